// A small stand-in for the Orma library (com.github.gfx.android.orma), which no registry serves: only the
// members this app calls, working over Android's SQLite (android.database.sqlite).
package com.github.gfx.android.orma.rx;

/**
 * Orma's Rx connection tells its observed queries here that a write transaction ended. This app observes
 * no query (it reads with executeAsObservable, which queries when subscribed), so there is nobody to tell.
 */
public class DataSetChangedTrigger {
    public void fireAll() {
    }
}
