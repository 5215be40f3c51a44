/*
 * Reads conditional user properties from the app's Database for a caller and returns whatever the
 * query returns, as an Object. kind picks the query: 0 and 2 call getConditionalUserProperties,
 * while 1 and any other value call getConditionalUserPropertiesForOrigin. Each path passes name,
 * origin and extra in that order. Every path first calls checkInitialized on the held AppContext
 * and passes the database through AppContext.requireNonNull.
 */
package app.measurement;

import java.util.concurrent.Callable;

/**
 * Callable to handle a database query task.
 */
public final class QueryTask implements Callable<Object> {
    public final ContextHolder holder;
    public final String name;
    
    public final String origin;
    public final String extra;
    public final int kind;

    public QueryTask(ContextHolder lookup, String name, String origin, String extra, int kind) {
        this.kind = kind;
        this.name = name;
        this.origin = origin;
        this.extra = extra;
        holder = lookup;
    }

    @Override
    public final Object call() {
    // Kinds 0 and 2 run the same query, as do kind 1 and every value other than 0, 1 or 2; kind
    // only chooses between the two Database methods.
    switch(kind)
        {
            case 0:
                AppContext app = holder.context;
                app.checkInitialized();
                Database dbHelper = app.database;
                AppContext.requireNonNull(dbHelper);
                return dbHelper.getConditionalUserProperties(name, origin, extra);
            case 1:
                AppContext app_QueryEvents = holder.context;
                app_QueryEvents.checkInitialized();
                Database dbHelper_QueryEvents = app_QueryEvents.database;
                AppContext.requireNonNull(dbHelper_QueryEvents);
                return dbHelper_QueryEvents.getConditionalUserPropertiesForOrigin(name, origin, extra);
            case 2:
                AppContext app_QueryUserProperties = holder.context;
                app_QueryUserProperties.checkInitialized();
                Database dbHelper_QueryUserProperties = app_QueryUserProperties.database;
                AppContext.requireNonNull(dbHelper_QueryUserProperties);
                return dbHelper_QueryUserProperties.getConditionalUserProperties(name, origin, extra);
            default:
                AppContext app_QueryUserProperty = holder.context;
                app_QueryUserProperty.checkInitialized();
                Database dbHelper_QueryUserProperty = app_QueryUserProperty.database;
                AppContext.requireNonNull(dbHelper_QueryUserProperty);
                return dbHelper_QueryUserProperty.getConditionalUserPropertiesForOrigin(name, origin, extra);
        }
    }
}
