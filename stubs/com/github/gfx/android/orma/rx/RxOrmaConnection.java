// A small stand-in for the Orma library (com.github.gfx.android.orma), which no registry serves: only the
// members this app calls, working over Android's SQLite (android.database.sqlite).
package com.github.gfx.android.orma.rx;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.OrmaDatabaseBuilderBase;
import com.github.gfx.android.orma.Schema;

import java.util.List;

/** The connection of the RxJava flavour of Orma. */
public class RxOrmaConnection extends OrmaConnection {
    /** Told when a write transaction ends. */
    public final DataSetChangedTrigger trigger = new DataSetChangedTrigger();

    public RxOrmaConnection(OrmaDatabaseBuilderBase<?> builder, List<Schema<?>> schemas) {
        super(builder, schemas);
    }
}
