/*
 * Reads and writes each book's saved reading state in the bookreaderlocalstate table. Every method
 * is a Kotlin suspend function in Java form: it takes the caller's Continuation and hands a
 * Callable to CoroutinesRoom.execute, which runs the callable away from the calling thread and
 * resumes the caller with its result or exception. Each of the two writes wraps its single
 * statement in a transaction. The read returns every matching row as a BookReaderLocalState, in
 * cursor order.
 */
package li.yapp.sdk.features.ebook.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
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
import kotlin.coroutines.Continuation;

/**
 * Room's generated implementation of BookReaderLocalStateDao (written by hand in the generated
 * form, since Room's annotation processor does not run in this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookReaderLocalStateDao_Impl implements BookReaderLocalStateDao {
    // Every statement in this class is compiled against this database and runs in its
    // transactions.
    private final RoomDatabase __db;

    public BookReaderLocalStateDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public Object insertBookLocalState(final String id, final long hash, final String initialPosition, final Continuation<? super Unit> $completion) {
        // The true argument asks CoroutinesRoom to run the callable as transactional work.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final String _sql = "INSERT INTO bookreaderlocalstate (id, hash, initialPosition) VALUES (?, ?, ?)";
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                // Arguments are bound by 1-based position, in the order of the ? marks.
                int _argIndex = 1;
                _stmt.bindString(_argIndex, id);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, hash);
                _argIndex = 3;
                _stmt.bindString(_argIndex, initialPosition);
                // If executeInsert throws, setTransactionSuccessful is skipped, endTransaction in
                // the finally block rolls the transaction back, and the exception reaches the
                // calling coroutine.
                __db.beginTransaction();
                try {
                    _stmt.executeInsert();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object updateBookLocalState(final String id, final long hash, final String initialPosition, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The binds below follow the SQL, not the parameter order: initialPosition, then
                // hash, then id. Because id is matched with LIKE, SQLite's defaults ignore ASCII
                // case, and any % or _ inside id acts as a wildcard.
                final String _sql = "UPDATE bookreaderlocalstate SET initialPosition = ?, hash = ? WHERE id LIKE ?";
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                _stmt.bindString(_argIndex, initialPosition);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, hash);
                _argIndex = 3;
                _stmt.bindString(_argIndex, id);
                __db.beginTransaction();
                try {
                    // When no row matches, nothing changes and no error is raised.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object bookLocalState(final String id, final Continuation<? super List<BookReaderLocalState>> $completion) {
        final String _sql = "SELECT * FROM bookreaderlocalstate WHERE id LIKE ?";
        // Takes a pooled query with one argument slot; the release in the finally block returns it
        // to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, id);
        // The signal lets a cancelled caller stop the running query; false marks this as a read
        // outside a transaction.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BookReaderLocalState>>() {
            @Override
            @NonNull
            public List<BookReaderLocalState> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // If a column is missing from the table, this call throws instead of reading a
                    // wrong index.
                    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
                    final int _cursorIndexOfInitialPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "initialPosition");
                    // When nothing matches, the result is an empty list, never null.
                    final List<BookReaderLocalState> _result = new ArrayList<BookReaderLocalState>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BookReaderLocalState _item;
                        final int _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
                        final String _tmpId = _cursor.getString(_cursorIndexOfId);
                        final long _tmpHash = _cursor.getLong(_cursorIndexOfHash);
                        final int _tmpInitialPosition = _cursor.getInt(_cursorIndexOfInitialPosition);
                        _item = new BookReaderLocalState(_tmpLocalId, _tmpId, _tmpHash, _tmpInitialPosition);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Closing and releasing in finally covers both a normal return and an
                    // exception while reading.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, because every column maps to a plain Int, Long or String.
        return Collections.emptyList();
    }
}
