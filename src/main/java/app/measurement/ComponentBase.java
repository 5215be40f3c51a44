/*
 * Base for components that share one AppContext: the constructor hands the context's tag to
 * TaggedHolder and keeps the context. Each getter reads the current helper, database or store from
 * that context at call time and passes it through AppContext.requireNonNull before returning it.
 */
package app.measurement;

import analytics.TaggedHolder;

/**
 * A base class for components.
 */
public abstract class ComponentBase extends TaggedHolder {

    public final AppContext app;
    
    /**
     * Constructor.
     *
     * @param app The app context.
     */
    public ComponentBase(AppContext app) {
        super(app.tag);
        this.app = app;
    }

    public final Helper getHelper() {
        Helper helper = app.helper;
        AppContext.requireNonNull(helper);
        return helper;
    }

    public final Database getDatabase() {
        Database database = app.database;
        AppContext.requireNonNull(database);
        return database;
    }

    public final MeasurementStore getMetadata() {
        MeasurementStore metadata = app.store;
        AppContext.requireNonNull(metadata);
        return metadata;
    }
}
