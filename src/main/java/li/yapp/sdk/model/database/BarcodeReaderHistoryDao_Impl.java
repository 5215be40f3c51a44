/*
 * Implements the barcode reader history DAO on a Room database by wrapping each suspend-style call
 * in a Callable that CoroutinesRoom runs against the YLBarcodeReaderHistory table. Three helper
 * callables do the work: one inserts or deletes a single entity, one runs a prepared DELETE
 * statement, and one maps query rows into entities. Each write opens its own transaction on the
 * shared RoomDatabase. Each query releases its RoomSQLiteQuery after the cursor closes, so a query
 * object serves one call only. The adapters and shared statements are built once in the
 * constructor and reused by every later call.
 */
package li.yapp.sdk.model.database;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Room's generated implementation of BarcodeReaderHistoryDao (written by hand in the generated
 * form, since Room's annotation processor does not run in this build). Values are bound as
 * parameters.
 */
public final class BarcodeReaderHistoryDao_Impl implements BarcodeReaderHistoryDao {

    /**
     * Shared by every adapter, statement and callable below; all transactions begin and end on it.
     */
    private final RoomDatabase db;

    /**
     * Builds and binds the INSERT OR REPLACE statement used by insert.
     */
    private final EntityInsertionAdapter<YLBarcodeReaderHistory> insertAdapter;

    /**
     * Builds and binds the delete-by-id statement used by delete.
     */
    private final EntityDeletionOrUpdateAdapter<YLBarcodeReaderHistory> deleteAdapter;

    /**
     * Prepared once and reused; StatementCallable acquires it for each call and releases it
     * afterwards.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    private final SharedSQLiteStatement deleteOldestStatement;

    public BarcodeReaderHistoryDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new EntityInsertionAdapter<YLBarcodeReaderHistory>(database) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id to an
                // entity that has not been stored yet. A nonzero id replaces the row with that id,
                // because OR REPLACE resolves the primary key conflict by removing the old row.
                // Example: id 0 with url u inserts a fresh row, while id 7 overwrites row 7.
                return "INSERT OR REPLACE INTO `YLBarcodeReaderHistory` (`id`,`url`,`updatedAt`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, YLBarcodeReaderHistory entity) {
                // Parameter indexes 1 to 3 follow the column order id, url, updatedAt in the query
                // above.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getUrl());
                statement.bindLong(3, entity.getUpdatedAt());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<YLBarcodeReaderHistory>(database) {
            @Override
            protected String createQuery() {
                // Matches on id alone, so an entity whose id is not in the table deletes nothing.
                return "DELETE FROM `YLBarcodeReaderHistory` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, YLBarcodeReaderHistory entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM YLBarcodeReaderHistory";
            }
        };
        this.deleteOldestStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes at most one row: the subquery picks the id with the smallest updatedAt.
                // On an empty table the subquery yields NULL and no row matches.
                return "DELETE FROM YLBarcodeReaderHistory WHERE id = (SELECT id FROM YLBarcodeReaderHistory ORDER BY updatedAt ASC LIMIT 1)";
            }
        };
    }

    /**
     * Returns an empty list because every column is a long or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Writes one entity in a transaction: insert when delete is false, else delete.
     */
    private final class EntityWriteCallable implements Callable<Unit> {
        private final YLBarcodeReaderHistory entity;
        private final boolean delete;

        EntityWriteCallable(YLBarcodeReaderHistory entity, boolean delete) {
            this.entity = entity;
            this.delete = delete;
        }

        @Override
        public Unit call() throws Exception {
            // setTransactionSuccessful is reached only when the adapter call returns. If the call
            // throws, endTransaction in the finally block rolls the change back.
            db.beginTransaction();
            try {
                if (delete) {
                    deleteAdapter.handle(entity);
                } else {
                    insertAdapter.insert(entity);
                }
                db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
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
            // The statement is acquired before the transaction opens and is released in the outer
            // finally block. It is handed back even when beginTransaction or the update throws.
            final SupportSQLiteStatement _stmt = sharedStatement.acquire();
            try {
                db.beginTransaction();
                try {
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
    private final class QueryCallable implements Callable<List<YLBarcodeReaderHistory>> {
        private final RoomSQLiteQuery query;

        QueryCallable(RoomSQLiteQuery query) {
            this.query = query;
        }

        @Override
        public List<YLBarcodeReaderHistory> call() throws Exception {
            // The false flag tells DBUtil not to copy the cursor into memory.
            final Cursor _cursor = DBUtil.query(db, query, false, null);
            try {
                // Column indexes are looked up by name once, before the loop.
                // getColumnIndexOrThrow fails if SELECT * returned no column with that name.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                // Sized from the row count; a query with no rows yields an empty list, not null.
                final List<YLBarcodeReaderHistory> _result = new ArrayList<YLBarcodeReaderHistory>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final YLBarcodeReaderHistory _item = new YLBarcodeReaderHistory();
                    _item.setId(_cursor.getLong(_cursorIndexOfId));
                    _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
                    _item.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
                    _result.add(_item);
                }
                return _result;
            } finally {
                _cursor.close();
                // The query is released only after the cursor has closed, so the same
                // RoomSQLiteQuery must not be passed to a second callable.
                query.release();
            }
        }
    }

    @Override
    public Object getAll(Continuation<? super List<YLBarcodeReaderHistory>> continuation) {
        // Rows come back newest first by updatedAt. The false flag marks a read that needs no
        // transaction.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM YLBarcodeReaderHistory ORDER BY updatedAt DESC", 0);
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new QueryCallable(query), continuation);
    }

    @Override
    public Object getAllByUrl(String url, Continuation<? super List<YLBarcodeReaderHistory>> continuation) {
        // Exact match on url with no ORDER BY, so the rows come back in the order SQLite returns
        // them.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM YLBarcodeReaderHistory WHERE url = ?", 1);
        query.bindString(1, url);
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new QueryCallable(query), continuation);
    }

    @Override
    public Object insert(YLBarcodeReaderHistory history, Continuation<? super Unit> continuation) {
        // The true flag marks a write run in a transaction. Passing false as the delete argument
        // selects the insert branch of EntityWriteCallable.
        return CoroutinesRoom.execute(this.db, true, new EntityWriteCallable(history, false), continuation);
    }

    @Override
    public Object delete(YLBarcodeReaderHistory history, Continuation<? super Unit> continuation) {
        // Passing true as the delete argument selects the delete-by-id branch, so only the
        // entity's id matters.
        return CoroutinesRoom.execute(this.db, true, new EntityWriteCallable(history, true), continuation);
    }

    @Override
    public Object deleteOldest(Continuation<? super Unit> continuation) {
        // Removes the single row with the smallest updatedAt, as the statement built in the
        // constructor defines.
        return CoroutinesRoom.execute(this.db, true, new StatementCallable(this.deleteOldestStatement), continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // Empties the table through the shared DELETE statement, with no condition.
        return CoroutinesRoom.execute(this.db, true, new StatementCallable(this.deleteAllStatement), continuation);
    }

    @Override
    public Object getRecordCount(Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM YLBarcodeReaderHistory", 0);
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, query, false, null);
                try {
                    // COUNT(*) without GROUP BY returns one row. The 0 fallback covers a cursor
                    // that still has no first row.
                    return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
                } finally {
                    _cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
