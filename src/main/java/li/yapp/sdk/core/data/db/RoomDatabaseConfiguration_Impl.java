/*
 * Opens the database file through Room and hands out the DAO objects that work on it.
 * createOpenHelper wraps a delegate in RoomOpenHelper. On each open, RoomOpenHelper does one of
 * three things: it builds the schema (createAllTables, then onCreate), runs migrations between
 * onPreMigrate and onPostMigrate, or checks the stored tables with onValidateSchema. A successful
 * open ends in onOpen, where the invalidation tracker is attached to the connection. The four DAO
 * getters each create their DAO lazily, once per database object. A fifth table,
 * YappliAnalyticsData, is created, dropped and cleared here alongside the entity tables, but it is
 * neither compared in onValidateSchema nor watched by the invalidation tracker.
 */
package li.yapp.sdk.core.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao;
import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao_Impl;
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao;
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao_Impl;
import li.yapp.sdk.features.telretor.data.db.SearchBarHistoryDao;
import li.yapp.sdk.features.telretor.data.db.SearchBarHistoryDao_Impl;
import li.yapp.sdk.model.database.BarcodeReaderHistoryDao;
import li.yapp.sdk.model.database.BarcodeReaderHistoryDao_Impl;

/**
 * Room's generated implementation of RoomDatabaseConfiguration (written by hand in the generated
 * form, since Room's annotation processor does not run in this build). Room finds it by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDatabaseConfiguration_Impl extends RoomDatabaseConfiguration {
    // Cached DAO for searchBarHistoryDao, null until the first call. It is volatile so that a
    // thread reading it outside the lock sees a fully built object once another thread has set it.
    private volatile SearchBarHistoryDao _searchBarHistoryDao;

    // Cached by newsSearchHistoryDao with the same double-checked pattern; null until the first
    // call.
    private volatile NewsSearchHistoryDao _newsSearchHistoryDao;

    // Cached by bookReaderLocalStateDao. It is null until the first call, then holds the one
    // instance for this database object.
    private volatile BookReaderLocalStateDao _bookReaderLocalStateDao;

    // Cached by barcodeReaderHistoryDao; null until the first call.
    private volatile BarcodeReaderHistoryDao _barcodeReaderHistoryDao;

    // RoomDatabase calls this while the builder initialises the database. The helper returned here
    // is what clearAllTables later reaches through getOpenHelper().
    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The version 1 given to the delegate must equal the version in the @Database annotation.
        // Both hash strings passed after the delegate must equal the one written into
        // room_master_table in createAllTables. RoomOpenHelper compares the stored hash with them
        // on open and throws when they differ, so a schema change needs all of these to change
        // together.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // IF NOT EXISTS lets this run on a file that already holds some of the tables
                // without failing. An existing table is left as it is, so its shape is checked
                // only when onValidateSchema runs.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SearchBarHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `keyword` TEXT NOT NULL)");
                // link is the only column here without NOT NULL, matching the false notNull flag
                // given for it in onValidateSchema. A row may therefore store a NULL link, but not
                // a NULL url, title or imageURL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `NewsSearchHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `imageURL` TEXT NOT NULL, `link` TEXT)");
                // localId is the row key, while id is a TEXT column with no unique constraint, so
                // several rows may share the same id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `BookReaderLocalState` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `hash` INTEGER NOT NULL, `initialPosition` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `YLBarcodeReaderHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL)");
                // YappliAnalyticsData is created with the other tables although it is not among
                // the @Database entities. This lets the DAO that RoomModule builds on this
                // database find its table present.
                db.execSQL("CREATE TABLE IF NOT EXISTS `YappliAnalyticsData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dataJson` TEXT NOT NULL, `timestamp` TEXT NOT NULL)");
                // room_master_table is not in dropAllTables, so a destructive migration keeps it
                // and the following createAllTables replaces its row.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the identity hash into the fixed row with id 42. INSERT OR REPLACE makes
                // a repeated run overwrite that row instead of failing on the primary key.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d3c1a0e5b8f4c2a9e6d1b3f5a7c9e21')");
            }

            // RoomOpenHelper uses this for destructive migration. It drops every table
            // createAllTables made except room_master_table, then RoomOpenHelper rebuilds them
            // with createAllTables.
            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `SearchBarHistory`");
                db.execSQL("DROP TABLE IF EXISTS `NewsSearchHistory`");
                db.execSQL("DROP TABLE IF EXISTS `BookReaderLocalState`");
                db.execSQL("DROP TABLE IF EXISTS `YLBarcodeReaderHistory`");
                db.execSQL("DROP TABLE IF EXISTS `YappliAnalyticsData`");
                // mCallbacks holds the callbacks given to the database builder. It may be null
                // when none were added, hence the check before looping.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        // Callbacks hear of the wipe after the tables are gone and before
                        // createAllTables rebuilds them, so anything they run meets an emptied
                        // schema.
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            // RoomOpenHelper calls this only for a new file, after createAllTables has run and the
            // identity row is written. Builder callbacks can therefore fill the fresh tables.
            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            // Runs at the end of each successful open, whether it followed creation, migration or
            // the identity check.
            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // mDatabase is the connection RoomDatabase works through from now on. It is set
                // first so that the tracker setup and the callbacks below already find it.
                mDatabase = db;
                // Attaches the invalidation tracker to this connection, so writes to the tables
                // listed in createInvalidationTracker are noticed from this open onward.
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            // Removes Room's FTS content-sync triggers before the migration steps run;
            // onPostMigrate is called after them.
            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing needs restoring after migration, since createInvalidationTracker declares no
            // FTS shadow tables or views.
            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            // Checks the tables in order: SearchBarHistory, NewsSearchHistory,
            // BookReaderLocalState, YLBarcodeReaderHistory. At the first table whose live shape
            // differs from the description built here, it returns an invalid result with an
            // Expected/Found message, and RoomOpenHelper turns that into an exception naming the
            // table.
            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // The Column arguments are the name, SQL type, NOT NULL flag, position in the
                // primary key (0 when not part of it), default value and origin. For example, id
                // is INTEGER, NOT NULL and the first key column, so a file where id lacks NOT NULL
                // fails the comparison.
                final HashMap<String, TableInfo.Column> _columnsSearchBarHistory = new HashMap<String, TableInfo.Column>(3);
                _columnsSearchBarHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchBarHistory.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchBarHistory.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearchBarHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSearchBarHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSearchBarHistory = new TableInfo("SearchBarHistory", _columnsSearchBarHistory, _foreignKeysSearchBarHistory, _indicesSearchBarHistory);
                // TableInfo.read takes the table's current columns, foreign keys and indices from
                // the open file, and equals compares them with the expected description. A missing
                // table reads back with no columns and so never matches.
                final TableInfo _existingSearchBarHistory = TableInfo.read(db, "SearchBarHistory");
                if (!_infoSearchBarHistory.equals(_existingSearchBarHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "SearchBarHistory(li.yapp.sdk.features.telretor.data.db.SearchBarHistory).\n"
                            + " Expected:\n" + _infoSearchBarHistory + "\n"
                            + " Found:\n" + _existingSearchBarHistory);
                }
                final HashMap<String, TableInfo.Column> _columnsNewsSearchHistory = new HashMap<String, TableInfo.Column>(5);
                _columnsNewsSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSearchHistory.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSearchHistory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSearchHistory.put("imageURL", new TableInfo.Column("imageURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSearchHistory.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNewsSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNewsSearchHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNewsSearchHistory = new TableInfo("NewsSearchHistory", _columnsNewsSearchHistory, _foreignKeysNewsSearchHistory, _indicesNewsSearchHistory);
                final TableInfo _existingNewsSearchHistory = TableInfo.read(db, "NewsSearchHistory");
                if (!_infoNewsSearchHistory.equals(_existingNewsSearchHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "NewsSearchHistory(li.yapp.sdk.features.news.data.db.NewsSearchHistory).\n"
                            + " Expected:\n" + _infoNewsSearchHistory + "\n"
                            + " Found:\n" + _existingNewsSearchHistory);
                }
                // localId is key position 1 while id is an ordinary TEXT column, the same split as
                // in createAllTables.
                final HashMap<String, TableInfo.Column> _columnsBookReaderLocalState = new HashMap<String, TableInfo.Column>(4);
                _columnsBookReaderLocalState.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookReaderLocalState.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookReaderLocalState.put("hash", new TableInfo.Column("hash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookReaderLocalState.put("initialPosition", new TableInfo.Column("initialPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookReaderLocalState = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBookReaderLocalState = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBookReaderLocalState = new TableInfo("BookReaderLocalState", _columnsBookReaderLocalState, _foreignKeysBookReaderLocalState, _indicesBookReaderLocalState);
                final TableInfo _existingBookReaderLocalState = TableInfo.read(db, "BookReaderLocalState");
                if (!_infoBookReaderLocalState.equals(_existingBookReaderLocalState)) {
                    return new RoomOpenHelper.ValidationResult(false, "BookReaderLocalState(li.yapp.sdk.features.ebook.data.db.BookReaderLocalState).\n"
                            + " Expected:\n" + _infoBookReaderLocalState + "\n"
                            + " Found:\n" + _existingBookReaderLocalState);
                }
                final HashMap<String, TableInfo.Column> _columnsYLBarcodeReaderHistory = new HashMap<String, TableInfo.Column>(3);
                _columnsYLBarcodeReaderHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsYLBarcodeReaderHistory.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsYLBarcodeReaderHistory.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysYLBarcodeReaderHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesYLBarcodeReaderHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoYLBarcodeReaderHistory = new TableInfo("YLBarcodeReaderHistory", _columnsYLBarcodeReaderHistory, _foreignKeysYLBarcodeReaderHistory, _indicesYLBarcodeReaderHistory);
                final TableInfo _existingYLBarcodeReaderHistory = TableInfo.read(db, "YLBarcodeReaderHistory");
                if (!_infoYLBarcodeReaderHistory.equals(_existingYLBarcodeReaderHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "YLBarcodeReaderHistory(li.yapp.sdk.model.database.YLBarcodeReaderHistory).\n"
                            + " Expected:\n" + _infoYLBarcodeReaderHistory + "\n"
                            + " Found:\n" + _existingYLBarcodeReaderHistory);
                }
                // Reached only when all four comparisons matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "7d3c1a0e5b8f4c2a9e6d1b3f5a7c9e21", "7d3c1a0e5b8f4c2a9e6d1b3f5a7c9e21");
        // The file name and context come from the builder's configuration; a null name gives an
        // in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory is the one set on the builder, or Room's framework-backed factory when none
        // was set.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Listing the four entity tables lets observers of those tables be told of writes. The two
    // empty maps mean there are no FTS shadow tables or views to map onto base tables.
    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SearchBarHistory", "NewsSearchHistory", "BookReaderLocalState", "YLBarcodeReaderHistory");
    }

    // Deletes every row of all five tables that createAllTables makes, in one transaction, then
    // compacts the file.
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // This goes through super.beginTransaction rather than _db.beginTransaction. That way
            // RoomDatabase syncs the invalidation tracker first, and observers are told of the
            // deletes when the transaction ends.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `SearchBarHistory`");
            _db.execSQL("DELETE FROM `NewsSearchHistory`");
            _db.execSQL("DELETE FROM `BookReaderLocalState`");
            _db.execSQL("DELETE FROM `YLBarcodeReaderHistory`");
            _db.execSQL("DELETE FROM `YappliAnalyticsData`");
            // Without this mark, endTransaction rolls back every delete, so a failure on any one
            // table leaves all five unchanged.
            super.setTransactionSuccessful();
        } finally {
            // Runs even after an exception, so the transaction is closed on every path.
            super.endTransaction();
            // Checkpoints the write-ahead log into the main file so that the VACUUM below can
            // reclaim the cleared pages. The cursor is closed at once because only the side effect
            // matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. So it is skipped when clearAllTables was
            // called within an outer transaction that the endTransaction above left open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Tells Room which type-converter classes each DAO needs; Room checks these against the
    // converters given to the builder when it sets the database up.
    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(SearchBarHistoryDao.class, SearchBarHistoryDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(NewsSearchHistoryDao.class, NewsSearchHistoryDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(BookReaderLocalStateDao.class, BookReaderLocalStateDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(BarcodeReaderHistoryDao.class, BarcodeReaderHistoryDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    // No auto-migration specs are required, so the set is empty.
    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    // No auto-migrations are declared. A version change therefore needs migrations added to the
    // builder or destructive fallback allowed, or the open fails.
    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    // Double-checked lazy creation. The unlocked read serves every call after the first, and the
    // second check under the lock makes two threads that both saw null end with one DAO. For
    // example, thread A builds the DAO inside the lock; thread B, blocked meanwhile, re-reads the
    // field, finds it set and returns A's object.
    @Override
    public SearchBarHistoryDao searchBarHistoryDao() {
        if (_searchBarHistoryDao != null) {
            return _searchBarHistoryDao;
        } else {
            // Locks on the database object itself, so the four getters wait on one another while
            // any of them first creates its DAO.
            synchronized (this) {
                if (_searchBarHistoryDao == null) {
                    _searchBarHistoryDao = new SearchBarHistoryDao_Impl(this);
                }
                return _searchBarHistoryDao;
            }
        }
    }

    // Same pattern as searchBarHistoryDao, giving one NewsSearchHistoryDao_Impl per database
    // object.
    @Override
    public NewsSearchHistoryDao newsSearchHistoryDao() {
        if (_newsSearchHistoryDao != null) {
            return _newsSearchHistoryDao;
        } else {
            synchronized (this) {
                if (_newsSearchHistoryDao == null) {
                    _newsSearchHistoryDao = new NewsSearchHistoryDao_Impl(this);
                }
                return _newsSearchHistoryDao;
            }
        }
    }

    // Same pattern, giving one BookReaderLocalStateDao_Impl per database object.
    @Override
    public BookReaderLocalStateDao bookReaderLocalStateDao() {
        if (_bookReaderLocalStateDao != null) {
            return _bookReaderLocalStateDao;
        } else {
            synchronized (this) {
                if (_bookReaderLocalStateDao == null) {
                    _bookReaderLocalStateDao = new BookReaderLocalStateDao_Impl(this);
                }
                return _bookReaderLocalStateDao;
            }
        }
    }

    // Same pattern, giving one BarcodeReaderHistoryDao_Impl per database object.
    @Override
    public BarcodeReaderHistoryDao barcodeReaderHistoryDao() {
        if (_barcodeReaderHistoryDao != null) {
            return _barcodeReaderHistoryDao;
        } else {
            synchronized (this) {
                if (_barcodeReaderHistoryDao == null) {
                    _barcodeReaderHistoryDao = new BarcodeReaderHistoryDao_Impl(this);
                }
                return _barcodeReaderHistoryDao;
            }
        }
    }
}
