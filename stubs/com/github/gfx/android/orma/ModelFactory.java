// A small stand-in for the Orma library (com.github.gfx.android.orma), which no registry serves: only the
// members this app calls, working over Android's SQLite (android.database.sqlite).
package com.github.gfx.android.orma;

/** Makes a new model for OrmaConnection.createModel. */
public interface ModelFactory<T> {
    T call();
}
