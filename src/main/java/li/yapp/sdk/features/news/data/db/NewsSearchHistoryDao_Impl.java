package li.yapp.sdk.features.news.data.db;

import coroutines.Continuation;

import statements.SharedStatement;

import adapters.DeletionAdapter;
import adapters.InsertionAdapter;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;

import tasks.DeleteCallable;
import tasks.HistoryCallable;
import tasks.QueryCallable;

import runtime.Unit;

/**
 * Room data-access implementation for search history; every operation runs through CoroutinesRoom
 * against the one database passed to the constructor.
 */
public final class NewsSearchHistoryDao_Impl implements NewsSearchHistoryDao {
    public final RoomDatabase __db;
    public final InsertionAdapter __insertionAdapterOfNewsSearchHistory;
    public final DeletionAdapter __deletionAdapterOfNewsSearchHistory;
    public final SharedStatement __preparedStmtOfDeleteAll;
    public final SharedStatement __preparedStmtOfDeleteOldest;

    /**
     * Adapters and shared statements are built once here and reused by every call on this
     * instance.
     */
    public NewsSearchHistoryDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // The int argument selects the generated statement variant.
        this.__insertionAdapterOfNewsSearchHistory = new InsertionAdapter(roomDatabase, 8);
        this.__deletionAdapterOfNewsSearchHistory = new DeletionAdapter(roomDatabase, 1);
        this.__preparedStmtOfDeleteAll = new SharedStatement(roomDatabase, 15);
        this.__preparedStmtOfDeleteOldest = new SharedStatement(roomDatabase, 16);
    }

    @Override
    public Object insert(NewsSearchHistory newsSearchHistory, Continuation<? super Unit> continuation) {
        // The trailing int of HistoryCallable picks the action: 0 inserts, 1 deletes the given
        // record.
        return CoroutinesRoom.c(this.__db, new HistoryCallable(this, newsSearchHistory, 0), continuation);
    }

    @Override
    public Object delete(NewsSearchHistory newsSearchHistory, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.c(this.__db, new HistoryCallable(this, newsSearchHistory, 1), continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // DeleteCallable with 1 clears the whole table; deleteOldest passes 0 instead, so swapping
        // the numbers swaps the two operations.
        return CoroutinesRoom.c(this.__db, new DeleteCallable(this, 1), continuation);
    }

    @Override
    public Object deleteOldest(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.c(this.__db, new DeleteCallable(this, 0), continuation);
    }

    @Override
    public Object getAllByUrl(String str, Continuation<? super List<NewsSearchHistory>> continuation) {
        // Newest first: higher ids sort ahead, so index 0 of the result is the latest entry for
        // this url.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.a(1, "SELECT * FROM NewsSearchHistory WHERE url = ? ORDER BY id DESC");
        acquire.bindString(1, str);
        // A fresh CancellationSignal per call lets a cancelled coroutine abort only its own query.
        return CoroutinesRoom.b(this.__db, new CancellationSignal(), new QueryCallable(this, acquire, 2), continuation);
    }

    @Override
    public Object getAllByUrlAndTitle(String str, String str2, Continuation<? super List<NewsSearchHistory>> continuation) {
        // Both placeholders are bound below in order; the count passed to acquire must match the
        // number of ? marks.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.a(2, "SELECT * FROM NewsSearchHistory WHERE url = ? AND title = ?");
        acquire.bindString(1, str);
        acquire.bindString(2, str2);
        return CoroutinesRoom.b(this.__db, new CancellationSignal(), new QueryCallable(this, acquire, 0), continuation);
    }

    @Override
    public Object getRecordCount(Continuation<? super Integer> continuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.a(0, "SELECT Count(*) FROM NewsSearchHistory");
        // No arguments to bind, so the query is acquired with a count of 0.
        return CoroutinesRoom.b(this.__db, new CancellationSignal(), new QueryCallable(this, acquire, 1), continuation);
    }

    /**
     * No type converters are needed, so an empty list is returned.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
