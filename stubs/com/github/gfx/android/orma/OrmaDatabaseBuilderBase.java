// A small stand-in for the Orma library (com.github.gfx.android.orma), which no registry serves: only the
// members this app calls, working over Android's SQLite (android.database.sqlite).
package com.github.gfx.android.orma;

import android.content.Context;

/** Settings of a database: the Android context and the file name. */
public abstract class OrmaDatabaseBuilderBase<T extends OrmaDatabaseBuilderBase<?>> {
    protected final Context context;
    protected String name;

    public OrmaDatabaseBuilderBase(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public abstract String getSchemaHash();

    public Context getContext() {
        return context;
    }

    public String getName() {
        return name;
    }

    /** Fills the settings the caller left unset: the file is named after the package, as Orma does. */
    @SuppressWarnings("unchecked")
    protected T fillDefaults() {
        if (name == null) {
            name = context.getPackageName() + ".orma.db";
        }
        return (T) this;
    }
}
