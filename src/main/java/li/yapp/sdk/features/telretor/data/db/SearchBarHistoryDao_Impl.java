package li.yapp.sdk.features.telretor.data.db;

import Ba.d_2;

import android.os.CancellationSignal;

import androidx.room.q_2;
import androidx.room.s_2;

import java.util.Collections;
import java.util.List;

import roomdao.DeleteAdapter;
import roomdao.EntityWriteCallable;
import roomdao.InsertAdapter;
import roomdao.QueryCallable;
import roomdao.StatementCallable;

import roomstatement.SharedStatement;

import xa.r_2;

/**
 * Room DAO over the SearchBarHistory table. Writes go through androidx.room.d_2.c and reads
 * through d_2.b with a CancellationSignal, so a cancelled coroutine can abort a running query.
 */
public final class SearchBarHistoryDao_Impl implements SearchBarHistoryDao {

    public final q_2 db;

    public final InsertAdapter insertAdapter;

    public final DeleteAdapter deleteAdapter;

    public final SharedStatement deleteAllStatement;

    public final SharedStatement deleteOldestStatement;

    public SearchBarHistoryDao_Impl(q_2 database) {
        this.db = database;
        // The int passed to each adapter and statement picks which SQL it runs; changing one
        // without the others swaps the operations.
        this.insertAdapter = new InsertAdapter(database, 0);
        this.deleteAdapter = new DeleteAdapter(database, 0);
        this.deleteAllStatement = new SharedStatement(database, 2);
        this.deleteOldestStatement = new SharedStatement(database, 3);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // li.yapp.sdk.features.telretor.data.db.SearchBarHistoryDao
    public Object delete(SearchBarHistory searchBarHistory, d_2<? super r_2> continuation) {
        // EntityWriteCallable with 1 deletes the entity, while insert uses the same class with 0.
        return androidx.room.d_2.c(this.db, new EntityWriteCallable(this, searchBarHistory, 1), continuation);
    }

    @Override // li.yapp.sdk.features.telretor.data.db.SearchBarHistoryDao
    public Object deleteAll(d_2<? super r_2> continuation) {
        return androidx.room.d_2.c(this.db, new StatementCallable(this, 1), continuation);
    }

    @Override // li.yapp.sdk.features.telretor.data.db.SearchBarHistoryDao
    public Object deleteOldest(d_2<? super r_2> continuation) {
        // StatementCallable with 0 runs deleteOldestStatement and with 1 runs deleteAllStatement;
        // keep these in step with the constructor.
        return androidx.room.d_2.c(this.db, new StatementCallable(this, 0), continuation);
    }

    @Override // li.yapp.sdk.features.telretor.data.db.SearchBarHistoryDao
    public Object getAllByUrl(String url, d_2<? super List<SearchBarHistory>> continuation) {
        // Newest entries come first because ids descend. An url with no rows gives an empty list.
        s_2 query = s_2.a(1, "SELECT * FROM SearchBarHistory WHERE url = ? ORDER BY id DESC");
        // Binding indexes start at 1, and the count passed to s_2.a must equal the number of '?'
        // placeholders.
        query.r(1, url);
        return androidx.room.d_2.b(this.db, new CancellationSignal(), new QueryCallable(this, query, 2), continuation);
    }

    @Override // li.yapp.sdk.features.telretor.data.db.SearchBarHistoryDao
    public Object getAllByUrlAndKeyword(String url, String keyword, d_2<? super List<SearchBarHistory>> continuation) {
        // No ORDER BY here, so the row order is unspecified; callers should only check presence or
        // count.
        s_2 query = s_2.a(2, "SELECT * FROM SearchBarHistory WHERE url = ? AND keyword = ?");
        query.r(1, url);
        query.r(2, keyword);
        return androidx.room.d_2.b(this.db, new CancellationSignal(), new QueryCallable(this, query, 0), continuation);
    }

    @Override // li.yapp.sdk.features.telretor.data.db.SearchBarHistoryDao
    public Object getRecordCount(d_2<? super Integer> continuation) {
        // Counts rows across every url, not one page, so any limit it feeds applies to the whole
        // table.
        s_2 query = s_2.a(0, "SELECT Count(*) FROM SearchBarHistory");
        return androidx.room.d_2.b(this.db, new CancellationSignal(), new QueryCallable(this, query, 1), continuation);
    }

    @Override // li.yapp.sdk.features.telretor.data.db.SearchBarHistoryDao
    public Object insert(SearchBarHistory searchBarHistory, d_2<? super r_2> continuation) {
        return androidx.room.d_2.c(this.db, new EntityWriteCallable(this, searchBarHistory, 0), continuation);
    }
}
