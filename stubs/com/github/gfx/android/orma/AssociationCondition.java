// A small stand-in for the Orma library (com.github.gfx.android.orma), which no registry serves: only the
// members this app calls, working over Android's SQLite (android.database.sqlite).
package com.github.gfx.android.orma;

import com.github.gfx.android.orma.internal.OrmaConditionBase;

/** Conditions on an associated table. */
public abstract class AssociationCondition<Model, C extends AssociationCondition<Model, ?>> extends OrmaConditionBase<Model, C> {
    public AssociationCondition(OrmaConnection conn) {
        super(conn);
    }

    public AssociationCondition(OrmaConditionBase<Model, ?> other) {
        super(other);
    }
}
