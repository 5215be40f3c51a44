/*
 * Room data-access implementation for the NewsSearchHistory table. Writes go through adapters and
 * shared statements built once in the constructor, and reads go through pooled RoomSQLiteQuery
 * objects. Each public operation hands a Callable to CoroutinesRoom.execute with the caller's
 * Continuation. Writes pass true so Room runs them as a transaction, and reads pass false with a
 * fresh CancellationSignal. The two private callables hold the common plumbing: one acquires, runs
 * and releases a shared DELETE statement inside its own transaction, and the other maps each
 * cursor row to a NewsSearchHistory and then returns its query to the pool.
 */
package li.yapp.sdk.features.news.data.db;

import kotlin.coroutines.Continuation;

import androidx.room.SharedSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class NewsSearchHistoryDao_Impl implements NewsSearchHistoryDao {
    public final RoomDatabase __db;
    /**
     * Built once per DAO and reused by every insert call, so the INSERT text is compiled only when
     * the adapter's statement is not already in use.
     */
    public final EntityInsertionAdapter<NewsSearchHistory> __insertionAdapterOfNewsSearchHistory;
    public final EntityDeletionOrUpdateAdapter<NewsSearchHistory> __deletionAdapterOfNewsSearchHistory;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final SharedSQLiteStatement __preparedStmtOfDeleteOldest;

    public NewsSearchHistoryDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // The int argument selects the generated statement variant.
        this.__insertionAdapterOfNewsSearchHistory = new EntityInsertionAdapter<NewsSearchHistory>(roomDatabase) {
            @Override
            protected String createQuery() {
                // nullif turns a bound id of 0 into NULL, so a new entity with id 0 is written
                // without that id. OR REPLACE makes a row that clashes on a unique key be replaced
                // rather than fail the insert.
                return "INSERT OR REPLACE INTO `NewsSearchHistory` (`id`,`url`,`title`,`imageURL`,`link`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, NewsSearchHistory entity) {
                // Bind positions 1 to 5 must follow the column order in the INSERT text above;
                // reordering either side silently swaps columns.
                statement.bindLong(1, entity.getId());
                // url, title and imageURL are bound with no null check, unlike link, which is the
                // only column that may be written as NULL.
                statement.bindString(2, entity.getUrl());
                statement.bindString(3, entity.getTitle());
                statement.bindString(4, entity.getImageURL());
                if (entity.getLink() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLink());
                }
            }
        };
        // Deletion matches on id alone, so the other fields of the passed entity play no part in
        // which row is removed.
        this.__deletionAdapterOfNewsSearchHistory = new EntityDeletionOrUpdateAdapter<NewsSearchHistory>(roomDatabase) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `NewsSearchHistory` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, NewsSearchHistory entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM NewsSearchHistory";
            }
        };
        this.__preparedStmtOfDeleteOldest = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Removes the row with the smallest id. For ids 3, 7 and 9, row 3 goes. On an
                // empty table MIN(id) is NULL, and `id = NULL` matches nothing, so no row is
                // deleted and no error is raised.
                return "DELETE FROM NewsSearchHistory WHERE id = (SELECT MIN(id) FROM NewsSearchHistory)";
            }
        };
    }

    @Override
    public Object insert(final NewsSearchHistory newsSearchHistory, Continuation<? super Unit> continuation) {
        // The explicit begin/end pair wraps the adapter's insert; if insert throws,
        // setTransactionSuccessful is skipped and endTransaction in the finally rolls the write
        // back.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfNewsSearchHistory.insert(newsSearchHistory);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final NewsSearchHistory newsSearchHistory, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle returns the number of rows removed, which is dropped here; an entity
                    // whose id is not in the table simply deletes nothing.
                    __deletionAdapterOfNewsSearchHistory.handle(newsSearchHistory);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // Both delete-all and delete-oldest share SharedStatementCallable, differing only in which
        // prepared statement they pass.
        return CoroutinesRoom.execute(this.__db, true, new SharedStatementCallable(__preparedStmtOfDeleteAll), continuation);
    }

    @Override
    public Object deleteOldest(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new SharedStatementCallable(__preparedStmtOfDeleteOldest), continuation);
    }

    @Override
    public Object getAllByUrl(String str, Continuation<? super List<NewsSearchHistory>> continuation) {
        // The query is taken from Room's pool with one argument slot; ORDER BY id DESC returns the
        // highest id first.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM NewsSearchHistory WHERE url = ? ORDER BY id DESC", 1);
        acquire.bindString(1, str);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new HistoryListCallable(acquire), continuation);
    }

    @Override
    public Object getAllByUrlAndTitle(String str, String str2, Continuation<? super List<NewsSearchHistory>> continuation) {
        // No ORDER BY here, so the row order of the returned list is whatever SQLite produces.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM NewsSearchHistory WHERE url = ? AND title = ?", 2);
        acquire.bindString(1, str);
        acquire.bindString(2, str2);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new HistoryListCallable(acquire), continuation);
    }

    @Override
    public Object getRecordCount(Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT Count(*) FROM NewsSearchHistory", 0);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, acquire, false, null);
                try {
                    final Integer _result;
                    // Count(*) yields one row, so an empty table gives 0 rather than null; null is
                    // returned only if the cursor has no row or the value is NULL.
                    if (_cursor.moveToFirst()) {
                        _result = _cursor.isNull(0) ? null : _cursor.getInt(0);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the query sit in finally so the pooled
                    // query goes back even when reading throws.
                    _cursor.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Runs one shared statement in a transaction and hands it back for reuse.
     */
    private final class SharedStatementCallable implements Callable<Unit> {
        private final SharedSQLiteStatement sharedStatement;

        SharedStatementCallable(SharedSQLiteStatement sharedStatement) {
            this.sharedStatement = sharedStatement;
        }

        @Override
        public Unit call() throws Exception {
            // The statement is released in the outer finally, so it returns to the shared slot
            // even if beginTransaction itself fails.
            final SupportSQLiteStatement _stmt = sharedStatement.acquire();
            try {
                __db.beginTransaction();
                try {
                    // The affected-row count is ignored; deleting from an empty table is not an
                    // error.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            } finally {
                sharedStatement.release(_stmt);
            }
        }
    }

    /**
     * Reads every column of the rows the query selects, in cursor order.
     */
    private final class HistoryListCallable implements Callable<List<NewsSearchHistory>> {
        private final RoomSQLiteQuery query;

        HistoryListCallable(RoomSQLiteQuery query) {
            this.query = query;
        }

        @Override
        public List<NewsSearchHistory> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, query, false, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "imageURL");
                final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                // Presized to the cursor's row count so the list does not grow while filling.
                final List<NewsSearchHistory> _result = new ArrayList<NewsSearchHistory>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    // Constructor arguments follow id, url, title, imageURL, link; only link is
                    // checked for NULL and kept as null.
                    _result.add(new NewsSearchHistory(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfUrl), _cursor.getString(_cursorIndexOfTitle), _cursor.getString(_cursorIndexOfImageURL), _cursor.isNull(_cursorIndexOfLink) ? null : _cursor.getString(_cursorIndexOfLink)));
                }
                return _result;
            } finally {
                _cursor.close();
                // Each callable releases its query after one run, so every acquired query needs
                // its own HistoryListCallable.
                query.release();
            }
        }
    }
}
