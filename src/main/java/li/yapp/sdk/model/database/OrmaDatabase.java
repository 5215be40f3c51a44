package li.yapp.sdk.model.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;

import com.github.gfx.android.orma.ModelFactory;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.OrmaDatabaseBuilderBase;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.core.Database;
import com.github.gfx.android.orma.core.DefaultDatabase;
import com.github.gfx.android.orma.rx.RxInserter;
import com.github.gfx.android.orma.rx.RxOrmaConnection;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.internal.operators.single.SingleFromCallable;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public class OrmaDatabase {

    /**
     * The Builder reports this value as the schema hash of SCHEMAS. It must change whenever the
     * schema list or any table definition changes.
     */
    public static String SCHEMA_HASH = "573C813F59AA6C3E9801CE443FE0BEDBF008ACCC1174D9C191D1B118790551B0";

    /**
     * This is the fixed set of tables the connection is built with in Builder.build. Arrays.asList
     * gives a fixed-size list: elements can be replaced, but adding or removing throws.
     */
    public static final List<Schema<?>> SCHEMAS = Arrays.asList(
            YLBarcodeReaderHistory_Schema.INSTANCE,
            YLCoupon_Schema.INSTANCE,
            YLEcConnectSearchHistory_Schema.INSTANCE,
            YLFavorite_Schema.INSTANCE,
            YLPrSearchHistory_Schema.INSTANCE,
            YLSearchBarHistory_Schema.INSTANCE,
            YLYappliAnalyticsData_Schema.INSTANCE);

    private final RxOrmaConnection connection;

    /**
     * Every creator, selector, relation, updater, deleter and inserter below is bound to this one
     * connection.
     */
    public OrmaDatabase(RxOrmaConnection connection) {
        this.connection = connection;
    }

    public RxOrmaConnection getRxConnection() {
        return connection;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * Create a instance of YLBarcodeReaderHistory
     * @return YLBarcodeReaderHistory
     */
    public YLBarcodeReaderHistory createYLBarcodeReaderHistory(ModelFactory<YLBarcodeReaderHistory> factory) {
        // The factory is passed straight through with this table's schema. The returned model
        // comes from connection.a.
        return connection.createModel(YLBarcodeReaderHistory_Schema.INSTANCE, factory);
    }

    /**
     * Create a instance of YLCoupon
     * @return YLCoupon
     */
    public YLCoupon createYLCoupon(ModelFactory<YLCoupon> factory) {
        return connection.createModel(YLCoupon_Schema.INSTANCE, factory);
    }

    /**
     * Create a instance of YLEcConnectSearchHistory
     * @return YLEcConnectSearchHistory
     */
    public YLEcConnectSearchHistory createYLEcConnectSearchHistory(ModelFactory<YLEcConnectSearchHistory> factory) {
        return connection.createModel(YLEcConnectSearchHistory_Schema.INSTANCE, factory);
    }

    /**
     * Create a instance of YLFavorite
     * @return YLFavorite
     */
    public YLFavorite createYLFavorite(ModelFactory<YLFavorite> factory) {
        return connection.createModel(YLFavorite_Schema.INSTANCE, factory);
    }

    /**
     * Create a instance of YLPrSearchHistory
     * @return YLPrSearchHistory
     */
    public YLPrSearchHistory createYLPrSearchHistory(ModelFactory<YLPrSearchHistory> factory) {
        return connection.createModel(YLPrSearchHistory_Schema.INSTANCE, factory);
    }

    /**
     * Create a instance of YLSearchBarHistory
     * @return YLSearchBarHistory
     */
    public YLSearchBarHistory createYLSearchBarHistory(ModelFactory<YLSearchBarHistory> factory) {
        return connection.createModel(YLSearchBarHistory_Schema.INSTANCE, factory);
    }

    /**
     * Create a instance of YLYappliAnalyticsData
     * @return YLYappliAnalyticsData
     */
    public YLYappliAnalyticsData createYLYappliAnalyticsData(ModelFactory<YLYappliAnalyticsData> factory) {
        return connection.createModel(YLYappliAnalyticsData_Schema.INSTANCE, factory);
    }

    /**
     * Delete all rows of all tables.
     */
    public void deleteAll() {
        // The local variable shadows the field so the same connection is passed both as the
        // receiver and into OrmaConnection$1.
        OrmaConnection connection = this.connection;
        connection.deleteAll();
    }

    /**
     * Returns a deleter of YLBarcodeReaderHistory for DELETE.
     */
    public YLBarcodeReaderHistory_Deleter deleteFromYLBarcodeReaderHistory() {
        // Each call returns a new deleter bound to this connection, so conditions added to one do
        // not affect another.
        return new YLBarcodeReaderHistory_Deleter(connection, YLBarcodeReaderHistory_Schema.INSTANCE);
    }

    /**
     * Returns a deleter of YLCoupon for DELETE.
     */
    public YLCoupon_Deleter deleteFromYLCoupon() {
        return new YLCoupon_Deleter(connection, YLCoupon_Schema.INSTANCE);
    }

    /**
     * Returns a deleter of YLEcConnectSearchHistory for DELETE.
     */
    public YLEcConnectSearchHistory_Deleter deleteFromYLEcConnectSearchHistory() {
        return new YLEcConnectSearchHistory_Deleter(connection, YLEcConnectSearchHistory_Schema.INSTANCE);
    }

    /**
     * Returns a deleter of YLFavorite for DELETE.
     */
    public YLFavorite_Deleter deleteFromYLFavorite() {
        return new YLFavorite_Deleter(connection, YLFavorite_Schema.INSTANCE);
    }

    /**
     * Returns a deleter of YLPrSearchHistory for DELETE.
     */
    public YLPrSearchHistory_Deleter deleteFromYLPrSearchHistory() {
        return new YLPrSearchHistory_Deleter(connection, YLPrSearchHistory_Schema.INSTANCE);
    }

    /**
     * Returns a deleter of YLSearchBarHistory for DELETE.
     */
    public YLSearchBarHistory_Deleter deleteFromYLSearchBarHistory() {
        return new YLSearchBarHistory_Deleter(connection, YLSearchBarHistory_Schema.INSTANCE);
    }

    /**
     * Returns a deleter of YLYappliAnalyticsData for DELETE.
     */
    public YLYappliAnalyticsData_Deleter deleteFromYLYappliAnalyticsData() {
        return new YLYappliAnalyticsData_Deleter(connection, YLYappliAnalyticsData_Schema.INSTANCE);
    }

    /**
     * Returns the same Rx connection object, typed as the plain OrmaConnection.
     */
    public OrmaConnection getConnection() {
        return getRxConnection();
    }

    /**
     * Get a list of schema
     * @return List of Schema
     */
    public List<Schema<?>> getSchemas() {
        // Returns the shared static list itself, not a copy, so changes made through it are seen
        // by every caller.
        return SCHEMAS;
    }

    /**
     * Insert a row into YLBarcodeReaderHistory table
     * @param model A YLBarcodeReaderHistory object
     * @return inserted row id (or rowid)
     */
    public long insertIntoYLBarcodeReaderHistory(YLBarcodeReaderHistory model) {
        // Uses the defaults from the no-argument prepare method: conflict algorithm 0 and
        // withoutAutoId true.
        final RxInserter<YLBarcodeReaderHistory> inserter = prepareInsertIntoYLBarcodeReaderHistory();
        // The inserter is closed in finally, so its resources are released even when the insert
        // throws. Closing it means it cannot be reused after the call. For many rows, use one
        // prepared inserter instead.
        try {
            return inserter.execute(model);
        } finally {
            inserter.close();
        }
    }

    /**
     * Insert a row into YLCoupon table
     * @param model A YLCoupon object
     * @return inserted row id (or rowid)
     */
    public long insertIntoYLCoupon(YLCoupon model) {
        final RxInserter<YLCoupon> inserter = prepareInsertIntoYLCoupon();
        try {
            return inserter.execute(model);
        } finally {
            inserter.close();
        }
    }

    /**
     * Insert a row into YLEcConnectSearchHistory table
     * @param model A YLEcConnectSearchHistory object
     * @return inserted row id (or rowid)
     */
    public long insertIntoYLEcConnectSearchHistory(YLEcConnectSearchHistory model) {
        final RxInserter<YLEcConnectSearchHistory> inserter = prepareInsertIntoYLEcConnectSearchHistory();
        try {
            return inserter.execute(model);
        } finally {
            inserter.close();
        }
    }

    /**
     * Insert a row into YLFavorite table
     * @param model A YLFavorite object
     * @return inserted row id (or rowid)
     */
    public long insertIntoYLFavorite(YLFavorite model) {
        final RxInserter<YLFavorite> inserter = prepareInsertIntoYLFavorite();
        try {
            return inserter.execute(model);
        } finally {
            inserter.close();
        }
    }

    /**
     * Insert a row into YLPrSearchHistory table
     * @param model A YLPrSearchHistory object
     * @return inserted row id (or rowid)
     */
    public long insertIntoYLPrSearchHistory(YLPrSearchHistory model) {
        final RxInserter<YLPrSearchHistory> inserter = prepareInsertIntoYLPrSearchHistory();
        try {
            return inserter.execute(model);
        } finally {
            inserter.close();
        }
    }

    /**
     * Insert a row into YLSearchBarHistory table
     * @param model A YLSearchBarHistory object
     * @return inserted row id (or rowid)
     */
    public long insertIntoYLSearchBarHistory(YLSearchBarHistory model) {
        final RxInserter<YLSearchBarHistory> inserter = prepareInsertIntoYLSearchBarHistory();
        try {
            return inserter.execute(model);
        } finally {
            inserter.close();
        }
    }

    /**
     * Insert a row into YLYappliAnalyticsData table
     * @param model A YLYappliAnalyticsData object
     * @return inserted row id (or rowid)
     */
    public long insertIntoYLYappliAnalyticsData(YLYappliAnalyticsData model) {
        final RxInserter<YLYappliAnalyticsData> inserter = prepareInsertIntoYLYappliAnalyticsData();
        try {
            return inserter.execute(model);
        } finally {
            inserter.close();
        }
    }

    /**
     * Perform schema migration
     */
    public void migrate() throws SQLiteConstraintException {
        connection.migrate();
    }

    public YLBarcodeReaderHistory newYLBarcodeReaderHistoryFromCursor(Cursor cursor) {
        // The offset 0 means the model's columns are read starting from the cursor's first column.
        // The cursor must be positioned on a row, with columns in schema order.
        return YLBarcodeReaderHistory_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
    }

    public YLCoupon newYLCouponFromCursor(Cursor cursor) {
        return YLCoupon_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
    }

    public YLEcConnectSearchHistory newYLEcConnectSearchHistoryFromCursor(Cursor cursor) {
        return YLEcConnectSearchHistory_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
    }

    public YLFavorite newYLFavoriteFromCursor(Cursor cursor) {
        return YLFavorite_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
    }

    public YLPrSearchHistory newYLPrSearchHistoryFromCursor(Cursor cursor) {
        return YLPrSearchHistory_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
    }

    public YLSearchBarHistory newYLSearchBarHistoryFromCursor(Cursor cursor) {
        return YLSearchBarHistory_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
    }

    public YLYappliAnalyticsData newYLYappliAnalyticsDataFromCursor(Cursor cursor) {
        return YLYappliAnalyticsData_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
    }

    /**
     * Prepare an inserter of YLBarcodeReaderHistory
     */
    public RxInserter<YLBarcodeReaderHistory> prepareInsertIntoYLBarcodeReaderHistory() {
        // The defaults are conflict algorithm 0 and withoutAutoId true. Every insertInto method
        // inherits them.
        return prepareInsertIntoYLBarcodeReaderHistory(0, true);
    }

    /**
     * Prepare an inserter of YLBarcodeReaderHistory
     */
    public Single<RxInserter<YLBarcodeReaderHistory>> prepareInsertIntoYLBarcodeReaderHistoryAsSingle() {
        // Lazy counterpart of the synchronous prepare method, with the same defaults: 0 and true.
        return prepareInsertIntoYLBarcodeReaderHistoryAsSingle(0, true);
    }

    /**
     * Prepare an inserter of YLCoupon
     */
    public RxInserter<YLCoupon> prepareInsertIntoYLCoupon() {
        return prepareInsertIntoYLCoupon(0, true);
    }

    /**
     * Prepare an inserter of YLCoupon
     */
    public Single<RxInserter<YLCoupon>> prepareInsertIntoYLCouponAsSingle() {
        return prepareInsertIntoYLCouponAsSingle(0, true);
    }

    /**
     * Prepare an inserter of YLEcConnectSearchHistory
     */
    public RxInserter<YLEcConnectSearchHistory> prepareInsertIntoYLEcConnectSearchHistory() {
        return prepareInsertIntoYLEcConnectSearchHistory(0, true);
    }

    /**
     * Prepare an inserter of YLEcConnectSearchHistory
     */
    public Single<RxInserter<YLEcConnectSearchHistory>> prepareInsertIntoYLEcConnectSearchHistoryAsSingle() {
        return prepareInsertIntoYLEcConnectSearchHistoryAsSingle(0, true);
    }

    /**
     * Prepare an inserter of YLFavorite
     */
    public RxInserter<YLFavorite> prepareInsertIntoYLFavorite() {
        return prepareInsertIntoYLFavorite(0, true);
    }

    /**
     * Prepare an inserter of YLFavorite
     */
    public Single<RxInserter<YLFavorite>> prepareInsertIntoYLFavoriteAsSingle() {
        return prepareInsertIntoYLFavoriteAsSingle(0, true);
    }

    /**
     * Prepare an inserter of YLPrSearchHistory
     */
    public RxInserter<YLPrSearchHistory> prepareInsertIntoYLPrSearchHistory() {
        return prepareInsertIntoYLPrSearchHistory(0, true);
    }

    /**
     * Prepare an inserter of YLPrSearchHistory
     */
    public Single<RxInserter<YLPrSearchHistory>> prepareInsertIntoYLPrSearchHistoryAsSingle() {
        return prepareInsertIntoYLPrSearchHistoryAsSingle(0, true);
    }

    /**
     * Prepare an inserter of YLSearchBarHistory
     */
    public RxInserter<YLSearchBarHistory> prepareInsertIntoYLSearchBarHistory() {
        return prepareInsertIntoYLSearchBarHistory(0, true);
    }

    /**
     * Prepare an inserter of YLSearchBarHistory
     */
    public Single<RxInserter<YLSearchBarHistory>> prepareInsertIntoYLSearchBarHistoryAsSingle() {
        return prepareInsertIntoYLSearchBarHistoryAsSingle(0, true);
    }

    /**
     * Prepare an inserter of YLYappliAnalyticsData
     */
    public RxInserter<YLYappliAnalyticsData> prepareInsertIntoYLYappliAnalyticsData() {
        return prepareInsertIntoYLYappliAnalyticsData(0, true);
    }

    /**
     * Prepare an inserter of YLYappliAnalyticsData
     */
    public Single<RxInserter<YLYappliAnalyticsData>> prepareInsertIntoYLYappliAnalyticsDataAsSingle() {
        return prepareInsertIntoYLYappliAnalyticsDataAsSingle(0, true);
    }

    /**
     * Returns a relation of YLBarcodeReaderHistory
     */
    public YLBarcodeReaderHistory_Relation relationOfYLBarcodeReaderHistory() {
        // Each call returns a new relation, so conditions set on one are not shared with others.
        return new YLBarcodeReaderHistory_Relation(connection, YLBarcodeReaderHistory_Schema.INSTANCE);
    }

    /**
     * Returns a relation of YLCoupon
     */
    public YLCoupon_Relation relationOfYLCoupon() {
        return new YLCoupon_Relation(connection, YLCoupon_Schema.INSTANCE);
    }

    /**
     * Returns a relation of YLEcConnectSearchHistory
     */
    public YLEcConnectSearchHistory_Relation relationOfYLEcConnectSearchHistory() {
        return new YLEcConnectSearchHistory_Relation(connection, YLEcConnectSearchHistory_Schema.INSTANCE);
    }

    /**
     * Returns a relation of YLFavorite
     */
    public YLFavorite_Relation relationOfYLFavorite() {
        return new YLFavorite_Relation(connection, YLFavorite_Schema.INSTANCE);
    }

    /**
     * Returns a relation of YLPrSearchHistory
     */
    public YLPrSearchHistory_Relation relationOfYLPrSearchHistory() {
        return new YLPrSearchHistory_Relation(connection, YLPrSearchHistory_Schema.INSTANCE);
    }

    /**
     * Returns a relation of YLSearchBarHistory
     */
    public YLSearchBarHistory_Relation relationOfYLSearchBarHistory() {
        return new YLSearchBarHistory_Relation(connection, YLSearchBarHistory_Schema.INSTANCE);
    }

    /**
     * Returns a relation of YLYappliAnalyticsData
     */
    public YLYappliAnalyticsData_Relation relationOfYLYappliAnalyticsData() {
        return new YLYappliAnalyticsData_Relation(connection, YLYappliAnalyticsData_Schema.INSTANCE);
    }

    /**
     * Returns a selector for SELECT
     */
    public YLBarcodeReaderHistory_Selector selectFromYLBarcodeReaderHistory() {
        // Each call returns a new selector. Conditions added to it stay local to that query.
        return new YLBarcodeReaderHistory_Selector(connection, YLBarcodeReaderHistory_Schema.INSTANCE);
    }

    /**
     * Returns a selector for SELECT
     */
    public YLCoupon_Selector selectFromYLCoupon() {
        return new YLCoupon_Selector(connection, YLCoupon_Schema.INSTANCE);
    }

    /**
     * Returns a selector for SELECT
     */
    public YLEcConnectSearchHistory_Selector selectFromYLEcConnectSearchHistory() {
        return new YLEcConnectSearchHistory_Selector(connection, YLEcConnectSearchHistory_Schema.INSTANCE);
    }

    /**
     * Returns a selector for SELECT
     */
    public YLFavorite_Selector selectFromYLFavorite() {
        return new YLFavorite_Selector(connection, YLFavorite_Schema.INSTANCE);
    }

    /**
     * Returns a selector for SELECT
     */
    public YLPrSearchHistory_Selector selectFromYLPrSearchHistory() {
        return new YLPrSearchHistory_Selector(connection, YLPrSearchHistory_Schema.INSTANCE);
    }

    /**
     * Returns a selector for SELECT
     */
    public YLSearchBarHistory_Selector selectFromYLSearchBarHistory() {
        return new YLSearchBarHistory_Selector(connection, YLSearchBarHistory_Schema.INSTANCE);
    }

    /**
     * Returns a selector for SELECT
     */
    public YLYappliAnalyticsData_Selector selectFromYLYappliAnalyticsData() {
        return new YLYappliAnalyticsData_Selector(connection, YLYappliAnalyticsData_Schema.INSTANCE);
    }

    /**
     * A helper function of transaction
     * @param task Code that should be executed in transaction.
     */
    public Completable transactionAsCompletable(final Runnable task) {
        // Nothing runs when this method returns. The task executes only when the Completable is
        // subscribed, on the subscriber's scheduler, and again on each new subscription.
        final Runnable wrapper = new Runnable() {
            @Override
            public void run() {
                transactionSync(task);
            }
        };

        return new CompletableFromRunnable(wrapper);
    }

    /**
     * A helper function of transaction
     * @param task Code that should be executed in transaction.
     */
    public Completable transactionNonExclusiveAsCompletable(final Runnable task) {
        // Deferred like transactionAsCompletable: the non-exclusive transaction opens only on
        // subscription, and once per subscription.
        final Runnable wrapper = new Runnable() {
            @Override
            public void run() {
                transactionNonExclusiveSync(task);
            }
        };

        return new CompletableFromRunnable(wrapper);
    }

    /**
     * A helper function of transaction
     * @param task Code that should be executed in transaction.
     */
    public void transactionNonExclusiveSync(Runnable task) {
        // Runs the task on the calling thread inside a non-exclusive transaction. Other
        // connections can still read while it is open. An exception from the task reaches the
        // caller after the rollback.
        RxOrmaConnection connection = getRxConnection();
        Database db = connection.getWritableDatabase();
        // This is logged before the transaction begins, so the log shows a begin entry even if
        // beginTransactionNonExclusive itself throws.
        connection.trace("begin transaction (non exclusive)", null);
        DefaultDatabase defaultDb = (DefaultDatabase) db;
        // The cast to DefaultDatabase assumes the connection's database is that type. Any other
        // Database implementation makes this throw ClassCastException before a transaction is
        // opened.
        defaultDb.beginTransactionNonExclusive();
        // Mark the transaction successful only after the task returns. If the task throws, that
        // step is skipped, and endTransaction in the finally block rolls back everything the task
        // wrote.
        try {
            task.run();
            defaultDb.setTransactionSuccessful();
        } finally {
            // The finally block always ends the transaction, even when the task fails, so the
            // database is never left inside an open transaction. The matching log line and the
            // final call on connection.t follow it in that same order.
            defaultDb.endTransaction();
            connection.trace("end transaction (non exclusive)", null);
            connection.trigger.fireAll();
        }
    }

    /**
     * A helper function of transaction
     * @param task Code that should be executed in transaction.
     */
    public void transactionSync(Runnable task) {
        // This is a blocking call. The task runs before this method returns.
        connection.transactionSync(task);
    }

    /**
     * Returns a updater for UPDATE
     */
    public YLBarcodeReaderHistory_Updater updateYLBarcodeReaderHistory() {
        // Each call returns a new updater. Values and conditions set on it apply only to that
        // statement.
        return new YLBarcodeReaderHistory_Updater(connection, YLBarcodeReaderHistory_Schema.INSTANCE);
    }

    /**
     * Returns a updater for UPDATE
     */
    public YLCoupon_Updater updateYLCoupon() {
        return new YLCoupon_Updater(connection, YLCoupon_Schema.INSTANCE);
    }

    /**
     * Returns a updater for UPDATE
     */
    public YLEcConnectSearchHistory_Updater updateYLEcConnectSearchHistory() {
        return new YLEcConnectSearchHistory_Updater(connection, YLEcConnectSearchHistory_Schema.INSTANCE);
    }

    /**
     * Returns a updater for UPDATE
     */
    public YLFavorite_Updater updateYLFavorite() {
        return new YLFavorite_Updater(connection, YLFavorite_Schema.INSTANCE);
    }

    /**
     * Returns a updater for UPDATE
     */
    public YLPrSearchHistory_Updater updateYLPrSearchHistory() {
        return new YLPrSearchHistory_Updater(connection, YLPrSearchHistory_Schema.INSTANCE);
    }

    /**
     * Returns a updater for UPDATE
     */
    public YLSearchBarHistory_Updater updateYLSearchBarHistory() {
        return new YLSearchBarHistory_Updater(connection, YLSearchBarHistory_Schema.INSTANCE);
    }

    /**
     * Returns a updater for UPDATE
     */
    public YLYappliAnalyticsData_Updater updateYLYappliAnalyticsData() {
        return new YLYappliAnalyticsData_Updater(connection, YLYappliAnalyticsData_Schema.INSTANCE);
    }

    /**
     * Prepare an inserter of YLBarcodeReaderHistory
     * @param onConflictAlgorithm a resolution algorithm on conflict
     */
    public RxInserter<YLBarcodeReaderHistory> prepareInsertIntoYLBarcodeReaderHistory(int onConflictAlgorithm) {
        // Keeps withoutAutoId true, so only the conflict handling differs from the default
        // inserter.
        return prepareInsertIntoYLBarcodeReaderHistory(onConflictAlgorithm, true);
    }

    /**
     * Prepare an inserter of YLBarcodeReaderHistory
     * @param onConflictAlgorithm a resolution algorithm on conflict
     */
    public Single<RxInserter<YLBarcodeReaderHistory>> prepareInsertIntoYLBarcodeReaderHistoryAsSingle(int onConflictAlgorithm) {
        return prepareInsertIntoYLBarcodeReaderHistoryAsSingle(onConflictAlgorithm, true);
    }

    /**
     * Prepare an inserter of YLCoupon
     * @param onConflictAlgorithm a resolution algorithm on conflict
     */
    public RxInserter<YLCoupon> prepareInsertIntoYLCoupon(int onConflictAlgorithm) {
        return prepareInsertIntoYLCoupon(onConflictAlgorithm, true);
    }

    /**
     * Prepare an inserter of YLCoupon
     * @param onConflictAlgorithm a resolution algorithm on conflict
     */
    public Single<RxInserter<YLCoupon>> prepareInsertIntoYLCouponAsSingle(int onConflictAlgorithm) {
        return prepareInsertIntoYLCouponAsSingle(onConflictAlgorithm, true);
    }

    /**
     * Prepare an inserter of YLEcConnectSearchHistory
     * @param onConflictAlgorithm a resolution algorithm on conflict
     */
    public RxInserter<YLEcConnectSearchHistory> prepareInsertIntoYLEcConnectSearchHistory(int onConflictAlgorithm) {
        return prepareInsertIntoYLEcConnectSearchHistory(onConflictAlgorithm, true);
    }

    /**
     * Prepare an inserter of YLEcConnectSearchHistory
     * @param onConflictAlgorithm a resolution algorithm on conflict
     */
    public Single<RxInserter<YLEcConnectSearchHistory>> prepareInsertIntoYLEcConnectSearchHistoryAsSingle(int onConflictAlgorithm) {
        return prepareInsertIntoYLEcConnectSearchHistoryAsSingle(onConflictAlgorithm, true);
    }

    /**
     * Prepare an inserter of YLFavorite
     * @param onConflictAlgorithm a resolution algorithm on conflict
     */
    public RxInserter<YLFavorite> prepareInsertIntoYLFavorite(int onConflictAlgorithm) {
        return prepareInsertIntoYLFavorite(onConflictAlgorithm, true);
    }

    /**
     * Prepare an inserter of YLFavorite
     * @param onConflictAlgorithm a resolution algorithm on conflict
     */
    public Single<RxInserter<YLFavorite>> prepareInsertIntoYLFavoriteAsSingle(int onConflictAlgorithm) {
        return prepareInsertIntoYLFavoriteAsSingle(onConflictAlgorithm, true);
    }

    /**
     * Prepare an inserter of YLPrSearchHistory
     * @param onConflictAlgorithm a resolution algorithm on conflict
     */
    public RxInserter<YLPrSearchHistory> prepareInsertIntoYLPrSearchHistory(int onConflictAlgorithm) {
        return prepareInsertIntoYLPrSearchHistory(onConflictAlgorithm, true);
    }

    /**
     * Prepare an inserter of YLPrSearchHistory
     * @param onConflictAlgorithm a resolution algorithm on conflict
     */
    public Single<RxInserter<YLPrSearchHistory>> prepareInsertIntoYLPrSearchHistoryAsSingle(int onConflictAlgorithm) {
        return prepareInsertIntoYLPrSearchHistoryAsSingle(onConflictAlgorithm, true);
    }

    /**
     * Prepare an inserter of YLSearchBarHistory
     * @param onConflictAlgorithm a resolution algorithm on conflict
     */
    public RxInserter<YLSearchBarHistory> prepareInsertIntoYLSearchBarHistory(int onConflictAlgorithm) {
        return prepareInsertIntoYLSearchBarHistory(onConflictAlgorithm, true);
    }

    /**
     * Prepare an inserter of YLSearchBarHistory
     * @param onConflictAlgorithm a resolution algorithm on conflict
     */
    public Single<RxInserter<YLSearchBarHistory>> prepareInsertIntoYLSearchBarHistoryAsSingle(int onConflictAlgorithm) {
        return prepareInsertIntoYLSearchBarHistoryAsSingle(onConflictAlgorithm, true);
    }

    /**
     * Prepare an inserter of YLYappliAnalyticsData
     * @param onConflictAlgorithm a resolution algorithm on conflict
     */
    public RxInserter<YLYappliAnalyticsData> prepareInsertIntoYLYappliAnalyticsData(int onConflictAlgorithm) {
        return prepareInsertIntoYLYappliAnalyticsData(onConflictAlgorithm, true);
    }

    /**
     * Prepare an inserter of YLYappliAnalyticsData
     * @param onConflictAlgorithm a resolution algorithm on conflict
     */
    public Single<RxInserter<YLYappliAnalyticsData>> prepareInsertIntoYLYappliAnalyticsDataAsSingle(int onConflictAlgorithm) {
        return prepareInsertIntoYLYappliAnalyticsDataAsSingle(onConflictAlgorithm, true);
    }

    /**
     * Prepare an inserter of YLBarcodeReaderHistory
     * @param onConflictAlgorithm a resolution algorithm on conflict
     * @param withoutAutoId whether to exclude primary key
     */
    public RxInserter<YLBarcodeReaderHistory> prepareInsertIntoYLBarcodeReaderHistory(int onConflictAlgorithm, boolean withoutAutoId) {
         // Each call builds a new inserter. The caller owns it and must close it.
         return new RxInserter<>(connection, YLBarcodeReaderHistory_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
    }

    /**
     * Prepare an inserter of YLBarcodeReaderHistory
     * @param onConflictAlgorithm a resolution algorithm on conflict
     * @param withoutAutoId whether to exclude primary key
     */
    public Single<RxInserter<YLBarcodeReaderHistory>> prepareInsertIntoYLBarcodeReaderHistoryAsSingle(final int onConflictAlgorithm, final boolean withoutAutoId) {
        // The inserter is built inside the callable, so construction happens at subscription time
        // and on the subscriber's scheduler, not when this method is called. Each subscription
        // yields a separate inserter, and each one must be closed.
        final Callable<RxInserter<YLBarcodeReaderHistory>> callable = new Callable<RxInserter<YLBarcodeReaderHistory>>() {
            @Override
            public RxInserter<YLBarcodeReaderHistory> call() throws Exception {
                return new RxInserter<>(connection, YLBarcodeReaderHistory_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
            }
        };
        return new SingleFromCallable<>(callable);
    }

    /**
     * Prepare an inserter of YLCoupon
     * @param onConflictAlgorithm a resolution algorithm on conflict
     * @param withoutAutoId whether to exclude primary key
     */
    public RxInserter<YLCoupon> prepareInsertIntoYLCoupon(int onConflictAlgorithm, boolean withoutAutoId) {
         return new RxInserter<>(connection, YLCoupon_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
    }

    /**
     * Prepare an inserter of YLCoupon
     * @param onConflictAlgorithm a resolution algorithm on conflict
     * @param withoutAutoId whether to exclude primary key
     */
    public Single<RxInserter<YLCoupon>> prepareInsertIntoYLCouponAsSingle(final int onConflictAlgorithm, final boolean withoutAutoId) {
        final Callable<RxInserter<YLCoupon>> callable = new Callable<RxInserter<YLCoupon>>() {
            @Override
            public RxInserter<YLCoupon> call() throws Exception {
                return new RxInserter<>(connection, YLCoupon_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
            }
        };
        return new SingleFromCallable<>(callable);
    }

    /**
     * Prepare an inserter of YLEcConnectSearchHistory
     * @param onConflictAlgorithm a resolution algorithm on conflict
     * @param withoutAutoId whether to exclude primary key
     */
    public RxInserter<YLEcConnectSearchHistory> prepareInsertIntoYLEcConnectSearchHistory(int onConflictAlgorithm, boolean withoutAutoId) {
         return new RxInserter<>(connection, YLEcConnectSearchHistory_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
    }

    /**
     * Prepare an inserter of YLEcConnectSearchHistory
     * @param onConflictAlgorithm a resolution algorithm on conflict
     * @param withoutAutoId whether to exclude primary key
     */
    public Single<RxInserter<YLEcConnectSearchHistory>> prepareInsertIntoYLEcConnectSearchHistoryAsSingle(final int onConflictAlgorithm, final boolean withoutAutoId) {
        final Callable<RxInserter<YLEcConnectSearchHistory>> callable = new Callable<RxInserter<YLEcConnectSearchHistory>>() {
            @Override
            public RxInserter<YLEcConnectSearchHistory> call() throws Exception {
                return new RxInserter<>(connection, YLEcConnectSearchHistory_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
            }
        };
        return new SingleFromCallable<>(callable);
    }

    /**
     * Prepare an inserter of YLFavorite
     * @param onConflictAlgorithm a resolution algorithm on conflict
     * @param withoutAutoId whether to exclude primary key
     */
    public RxInserter<YLFavorite> prepareInsertIntoYLFavorite(int onConflictAlgorithm, boolean withoutAutoId) {
         return new RxInserter<>(connection, YLFavorite_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
    }

    /**
     * Prepare an inserter of YLFavorite
     * @param onConflictAlgorithm a resolution algorithm on conflict
     * @param withoutAutoId whether to exclude primary key
     */
    public Single<RxInserter<YLFavorite>> prepareInsertIntoYLFavoriteAsSingle(final int onConflictAlgorithm, final boolean withoutAutoId) {
        final Callable<RxInserter<YLFavorite>> callable = new Callable<RxInserter<YLFavorite>>() {
            @Override
            public RxInserter<YLFavorite> call() throws Exception {
                return new RxInserter<>(connection, YLFavorite_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
            }
        };
        return new SingleFromCallable<>(callable);
    }

    /**
     * Prepare an inserter of YLPrSearchHistory
     * @param onConflictAlgorithm a resolution algorithm on conflict
     * @param withoutAutoId whether to exclude primary key
     */
    public RxInserter<YLPrSearchHistory> prepareInsertIntoYLPrSearchHistory(int onConflictAlgorithm, boolean withoutAutoId) {
         return new RxInserter<>(connection, YLPrSearchHistory_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
    }

    /**
     * Prepare an inserter of YLPrSearchHistory
     * @param onConflictAlgorithm a resolution algorithm on conflict
     * @param withoutAutoId whether to exclude primary key
     */
    public Single<RxInserter<YLPrSearchHistory>> prepareInsertIntoYLPrSearchHistoryAsSingle(final int onConflictAlgorithm, final boolean withoutAutoId) {
        final Callable<RxInserter<YLPrSearchHistory>> callable = new Callable<RxInserter<YLPrSearchHistory>>() {
            @Override
            public RxInserter<YLPrSearchHistory> call() throws Exception {
                return new RxInserter<>(connection, YLPrSearchHistory_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
            }
        };
        return new SingleFromCallable<>(callable);
    }

    /**
     * Prepare an inserter of YLSearchBarHistory
     * @param onConflictAlgorithm a resolution algorithm on conflict
     * @param withoutAutoId whether to exclude primary key
     */
    public RxInserter<YLSearchBarHistory> prepareInsertIntoYLSearchBarHistory(int onConflictAlgorithm, boolean withoutAutoId) {
         return new RxInserter<>(connection, YLSearchBarHistory_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
    }

    /**
     * Prepare an inserter of YLSearchBarHistory
     * @param onConflictAlgorithm a resolution algorithm on conflict
     * @param withoutAutoId whether to exclude primary key
     */
    public Single<RxInserter<YLSearchBarHistory>> prepareInsertIntoYLSearchBarHistoryAsSingle(final int onConflictAlgorithm, final boolean withoutAutoId) {
        final Callable<RxInserter<YLSearchBarHistory>> callable = new Callable<RxInserter<YLSearchBarHistory>>() {
            @Override
            public RxInserter<YLSearchBarHistory> call() throws Exception {
                return new RxInserter<>(connection, YLSearchBarHistory_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
            }
        };
        return new SingleFromCallable<>(callable);
    }

    /**
     * Prepare an inserter of YLYappliAnalyticsData
     * @param onConflictAlgorithm a resolution algorithm on conflict
     * @param withoutAutoId whether to exclude primary key
     */
    public RxInserter<YLYappliAnalyticsData> prepareInsertIntoYLYappliAnalyticsData(int onConflictAlgorithm, boolean withoutAutoId) {
         return new RxInserter<>(connection, YLYappliAnalyticsData_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
    }

    /**
     * Prepare an inserter of YLYappliAnalyticsData
     * @param onConflictAlgorithm a resolution algorithm on conflict
     * @param withoutAutoId whether to exclude primary key
     */
    public Single<RxInserter<YLYappliAnalyticsData>> prepareInsertIntoYLYappliAnalyticsDataAsSingle(final int onConflictAlgorithm, final boolean withoutAutoId) {
        final Callable<RxInserter<YLYappliAnalyticsData>> callable = new Callable<RxInserter<YLYappliAnalyticsData>>() {
            @Override
            public RxInserter<YLYappliAnalyticsData> call() throws Exception {
                return new RxInserter<>(connection, YLYappliAnalyticsData_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
            }
        };
        return new SingleFromCallable<>(callable);
    }

    /**
     * Builds an OrmaDatabase whose connection covers exactly SCHEMAS and is checked against
     * SCHEMA_HASH.
     */
    public static class Builder extends OrmaDatabaseBuilderBase<Builder> {
        public Builder(Context context) {
            super(context);
        }

        @Override
        public String getSchemaHash() {
            return SCHEMA_HASH;
        }

        public OrmaDatabase build() {
            // fillDefaults() supplies the settings the caller left unset, before the connection is
            // created from SCHEMAS.
            return new OrmaDatabase(new RxOrmaConnection(fillDefaults(), OrmaDatabase.SCHEMAS));
        }
    }

}
