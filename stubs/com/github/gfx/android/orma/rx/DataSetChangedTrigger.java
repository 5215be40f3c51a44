// A small stand-in for the Orma library (com.github.gfx.android.orma), which no registry serves: only the
// members this app calls, working over Android's SQLite (android.database.sqlite).
package com.github.gfx.android.orma.rx;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Runs the registered listeners after a write transaction. */
public class DataSetChangedTrigger {
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    public void fireAll() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
