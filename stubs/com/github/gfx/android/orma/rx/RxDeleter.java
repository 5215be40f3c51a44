// A small stand-in for the Orma library (com.github.gfx.android.orma), which no registry serves: only the
// members this app calls, working over Android's SQLite (android.database.sqlite).
package com.github.gfx.android.orma.rx;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.internal.OrmaConditionBase;

import io.reactivex.Single;

/** DELETE of the rows that match the conditions (every row when there are none). */
public abstract class RxDeleter<Model, D extends RxDeleter<Model, ?>> extends OrmaConditionBase<Model, D> {
    public RxDeleter(OrmaConnection conn) {
        super(conn);
    }

    public RxDeleter(OrmaConditionBase<Model, ?> other) {
        super(other);
    }

    /** Returns the number of rows deleted. */
    public int execute() {
        return conn.delete(getSchema(), getWhereClause(), getBindArgs());
    }

    public Single<Integer> executeAsSingle() {
        return Single.fromCallable(this::execute);
    }
}
