// A small stand-in for the Orma library (com.github.gfx.android.orma), which no registry serves: only the
// members this app calls, working over Android's SQLite (android.database.sqlite).
package com.github.gfx.android.orma.rx;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.internal.OrmaConditionBase;

/** A table with conditions, from which selectors, updaters, deleters and inserters are made. */
public abstract class RxRelation<Model, R extends RxRelation<Model, ?>> extends OrmaConditionBase<Model, R> {
    public RxRelation(OrmaConnection conn) {
        super(conn);
    }

    public RxRelation(OrmaConditionBase<Model, ?> other) {
        super(other);
    }

    @Override
    public R orderBy(String orderSpec) {
        return super.orderBy(orderSpec);
    }

    public abstract RxSelector<Model, ?> selector();

    public abstract RxUpdater<Model, ?> updater();

    public abstract RxDeleter<Model, ?> deleter();

    public RxInserter<Model> inserter() {
        return new RxInserter<>(conn, getSchema(), 0, true);
    }

    public int count() {
        return selector().count();
    }

    public boolean isEmpty() {
        return selector().isEmpty();
    }

    /** Updates the row of the model's primary key, or inserts it when there is none. */
    public abstract Model upsertWithoutTransaction(Model model);
}
