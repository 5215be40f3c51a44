// A small stand-in for the Orma library (com.github.gfx.android.orma), which no registry serves: only the
// members this app calls, working over Android's SQLite (android.database.sqlite).
package com.github.gfx.android.orma.rx;

import android.database.Cursor;

import com.github.gfx.android.orma.NoValueException;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.internal.OrmaConditionBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;

/** SELECT over one table with the collected conditions and order. */
public abstract class RxSelector<Model, S extends RxSelector<Model, ?>> extends OrmaConditionBase<Model, S>
        implements Iterable<Model> {
    public RxSelector(OrmaConnection conn) {
        super(conn);
    }

    public RxSelector(OrmaConditionBase<Model, ?> other) {
        super(other);
    }

    @Override
    public S orderBy(String orderSpec) {
        return super.orderBy(orderSpec);
    }

    private String buildQuery(String[] columns, long limit) {
        Schema<Model> schema = getSchema();
        StringBuilder sql = new StringBuilder("SELECT ").append(String.join(", ", columns))
                .append(" FROM ").append(schema.getSelectFromTableClause());
        if (hasWhereClause()) {
            sql.append(" WHERE ").append(getWhereClause());
        }
        if (getOrderByClause() != null) {
            sql.append(" ORDER BY ").append(getOrderByClause());
        }
        if (limit >= 0) {
            sql.append(" LIMIT ").append(limit);
        }
        return sql.toString();
    }

    /** Runs the query for the given result columns. The caller closes the cursor. */
    public Cursor executeWithColumns(String... columns) {
        return conn.rawQuery(buildQuery(columns, -1), getBindArgs());
    }

    public Cursor execute() {
        return executeWithColumns(getSchema().getDefaultResultColumns());
    }

    private List<Model> read(long limit) {
        Cursor cursor = conn.rawQuery(buildQuery(getSchema().getDefaultResultColumns(), limit), getBindArgs());
        try {
            List<Model> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                list.add(getSchema().newModelFromCursor(conn, cursor, 0));
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    public List<Model> toList() {
        return read(-1);
    }

    @Override
    public Iterator<Model> iterator() {
        return toList().iterator();
    }

    public int count() {
        Cursor cursor = executeWithColumns("COUNT(*)");
        try {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            cursor.close();
        }
    }

    public boolean isEmpty() {
        return read(1).isEmpty();
    }

    /** The first row; throws NoValueException when there is none. */
    public Model value() {
        Model model = valueOrNull();
        if (model == null) {
            throw new NoValueException("no row of " + getSchema().getTableName() + " matches");
        }
        return model;
    }

    public Model valueOrNull() {
        List<Model> list = read(1);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Reads the rows when subscribed. */
    public Observable<Model> executeAsObservable() {
        return Observable.defer(() -> Observable.fromIterable(toList()));
    }
}
