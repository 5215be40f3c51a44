// A small stand-in for the Orma library (com.github.gfx.android.orma), which no registry serves: only the
// members this app calls, working over Android's SQLite (android.database.sqlite).
package com.github.gfx.android.orma.rx;

import android.content.ContentValues;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.internal.OrmaConditionBase;

import io.reactivex.Single;

/** UPDATE of the rows that match the conditions, with the values put into contents. */
public abstract class RxUpdater<Model, U extends RxUpdater<Model, ?>> extends OrmaConditionBase<Model, U> {
    protected final ContentValues contents = new ContentValues();

    public RxUpdater(OrmaConnection conn) {
        super(conn);
    }

    public RxUpdater(OrmaConditionBase<Model, ?> other) {
        super(other);
        if (other instanceof RxUpdater) {
            contents.putAll(((RxUpdater<Model, ?>) other).contents);
        }
    }

    @SuppressWarnings("unchecked")
    public U putAll(ContentValues values) {
        contents.putAll(values);
        return (U) this;
    }

    /** Returns the number of rows changed. */
    public int execute() {
        return conn.update(getSchema(), contents, getWhereClause(), getBindArgs());
    }

    public Single<Integer> executeAsSingle() {
        return Single.fromCallable(this::execute);
    }
}
