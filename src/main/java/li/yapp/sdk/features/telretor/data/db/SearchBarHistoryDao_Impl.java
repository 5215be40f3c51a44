/*
 * Room implementation of the SearchBarHistory DAO. Every public method wraps its SQL in a Callable
 * and passes it to CoroutinesRoom.execute with the caller's Continuation. Writes run in a
 * transaction through two small Callable classes. Those classes reuse the adapters and shared
 * statements built once in the constructor. Reads acquire a RoomSQLiteQuery, bind its arguments
 * and map cursor rows to SearchBarHistory objects, or to a count. Each query, cursor and shared
 * statement is released in a finally block, so a failed call still returns them for reuse.
 */
package li.yapp.sdk.features.telretor.data.db;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;

import kotlin.Unit;

public final class SearchBarHistoryDao_Impl implements SearchBarHistoryDao {

    /**
     * The database that all adapters, statements and queries run against. The callables also use
     * it to open and close transactions.
     */
    public final RoomDatabase db;

    public final EntityInsertionAdapter<SearchBarHistory> insertAdapter;

    public final EntityDeletionOrUpdateAdapter<SearchBarHistory> deleteAdapter;

    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Shared statement used by deleteOldest. Like deleteAllStatement, it is acquired and released
     * per call in StatementCallable.
     */
    public final SharedSQLiteStatement deleteOldestStatement;

    public SearchBarHistoryDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new EntityInsertionAdapter<SearchBarHistory>(database) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) writes an id of 0 as NULL and any other id as given. OR REPLACE
                // makes a row that clashes on a unique constraint get replaced instead of failing
                // the insert.
                return "INSERT OR REPLACE INTO `SearchBarHistory` (`id`,`url`,`keyword`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SearchBarHistory entity) {
                statement.bindLong(1, entity.getId());
                // bindString does not accept null, so url and keyword must both be non-null on
                // every inserted entity.
                statement.bindString(2, entity.getUrl());
                statement.bindString(3, entity.getKeyword());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<SearchBarHistory>(database) {
            @Override
            protected String createQuery() {
                // Matches on id alone, so the url and keyword of the passed entity play no part.
                // An entity whose id matches no row deletes nothing.
                return "DELETE FROM `SearchBarHistory` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SearchBarHistory entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so every row in the table is removed.
                return "DELETE FROM SearchBarHistory";
            }
        };
        this.deleteOldestStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Deletes the single row with the smallest id. On an empty table MIN(id) is NULL,
                // and id = NULL matches nothing, so nothing is deleted. For example, with ids 4, 9
                // and 12 only row 4 goes.
                return "DELETE FROM SearchBarHistory WHERE id = (SELECT MIN(id) FROM SearchBarHistory)";
            }
        };
    }

    /**
     * This DAO binds only longs and strings, so it declares no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Writes one entity in a transaction: insert when delete is false, else delete.
     */
    private final class EntityWriteCallable implements Callable<Unit> {
        private final SearchBarHistory entity;
        private final boolean delete;

        EntityWriteCallable(SearchBarHistory entity, boolean delete) {
            this.entity = entity;
            this.delete = delete;
        }

        @Override
        public Unit call() throws Exception {
            // The write is wrapped so it commits as one unit. setTransactionSuccessful must run
            // before endTransaction, or the transaction rolls back.
            db.beginTransaction();
            try {
                if (delete) {
                    // handle returns the number of rows deleted. That count is dropped, so callers
                    // cannot tell whether a row matched.
                    deleteAdapter.handle(entity);
                } else {
                    insertAdapter.insert(entity);
                }
                db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // If the adapter threw, success was never marked and this rolls the write back.
                // The exception still propagates to the coroutine.
                db.endTransaction();
            }
        }
    }

    /**
     * Runs one shared statement in a transaction and hands it back for reuse.
     */
    private final class StatementCallable implements Callable<Unit> {
        private final SharedSQLiteStatement sharedStatement;

        StatementCallable(SharedSQLiteStatement sharedStatement) {
            this.sharedStatement = sharedStatement;
        }

        @Override
        public Unit call() throws Exception {
            // The statement may be one compiled instance shared between calls. The outer finally
            // hands it back on every path, including failure.
            final SupportSQLiteStatement _stmt = sharedStatement.acquire();
            try {
                db.beginTransaction();
                try {
                    // The affected-row count is discarded, so deleteAll and deleteOldest report
                    // nothing about how many rows went.
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            } finally {
                sharedStatement.release(_stmt);
            }
        }
    }

    /**
     * Reads every column of the rows the query selects, in cursor order.
     */
    private final class QueryCallable implements Callable<List<SearchBarHistory>> {
        private final RoomSQLiteQuery query;

        QueryCallable(RoomSQLiteQuery query) {
            this.query = query;
        }

        @Override
        public List<SearchBarHistory> call() throws Exception {
            // Runs the already-bound query on db without a cancellation signal.
            final Cursor _cursor = DBUtil.query(db, query, false, null);
            try {
                // Columns are found by name, so the column order of SELECT * does not matter. A
                // missing column throws IllegalArgumentException.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
                // Pre-sized to the row count, so the list does not grow while rows are added.
                final List<SearchBarHistory> _result = new ArrayList<SearchBarHistory>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    // Each row becomes a SearchBarHistory built from id, url and keyword, in the
                    // order the cursor returns them.
                    _result.add(new SearchBarHistory(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfUrl), _cursor.getString(_cursorIndexOfKeyword)));
                }
                return _result;
            } finally {
                _cursor.close();
                // Releasing puts the query back in Room's pool. A QueryCallable must therefore run
                // only once.
                query.release();
            }
        }
    }

    @Override // li.yapp.sdk.features.telretor.data.db.SearchBarHistoryDao
    public Object delete(SearchBarHistory searchBarHistory, Continuation<? super Unit> continuation) {
        // true marks this as transactional work for Room. EntityWriteCallable with delete set to
        // true routes to deleteAdapter.
        return CoroutinesRoom.execute(this.db, true, new EntityWriteCallable(searchBarHistory, true), continuation);
    }

    @Override // li.yapp.sdk.features.telretor.data.db.SearchBarHistoryDao
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // Clears the whole table through the shared statement.
        return CoroutinesRoom.execute(this.db, true, new StatementCallable(this.deleteAllStatement), continuation);
    }

    @Override // li.yapp.sdk.features.telretor.data.db.SearchBarHistoryDao
    public Object deleteOldest(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new StatementCallable(this.deleteOldestStatement), continuation);
    }

    @Override // li.yapp.sdk.features.telretor.data.db.SearchBarHistoryDao
    public Object getAllByUrl(String url, Continuation<? super List<SearchBarHistory>> continuation) {
        // Newest first by id. For example, rows for one url with ids 3, 7 and 5 come back as 7, 5,
        // 3. The 1 is the number of bind arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SearchBarHistory WHERE url = ? ORDER BY id DESC", 1);
        query.bindString(1, url);
        // false means the read is not run as a transaction. The CancellationSignal lets Room stop
        // the query if the coroutine is cancelled.
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new QueryCallable(query), continuation);
    }

    @Override // li.yapp.sdk.features.telretor.data.db.SearchBarHistoryDao
    public Object getAllByUrlAndKeyword(String url, String keyword, Continuation<? super List<SearchBarHistory>> continuation) {
        // Matches url and keyword exactly, with no ORDER BY, so the order of the results is not
        // fixed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SearchBarHistory WHERE url = ? AND keyword = ?", 2);
        query.bindString(1, url);
        query.bindString(2, keyword);
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new QueryCallable(query), continuation);
    }

    @Override // li.yapp.sdk.features.telretor.data.db.SearchBarHistoryDao
    public Object getRecordCount(Continuation<? super Integer> continuation) {
        // Takes no bind arguments, hence the 0.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT Count(*) FROM SearchBarHistory", 0);
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, query, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        // COUNT(*) returns one row even for an empty table, so an empty table
                        // yields 0 rather than null.
                        _result = _cursor.isNull(0) ? null : _cursor.getInt(0);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The cursor is closed before the query is released, on success and on failure
                    // alike.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // li.yapp.sdk.features.telretor.data.db.SearchBarHistoryDao
    public Object insert(SearchBarHistory searchBarHistory, Continuation<? super Unit> continuation) {
        // Goes through the same transactional path as delete, with delete set to false, so the
        // INSERT OR REPLACE adapter runs.
        return CoroutinesRoom.execute(this.db, true, new EntityWriteCallable(searchBarHistory, false), continuation);
    }
}
