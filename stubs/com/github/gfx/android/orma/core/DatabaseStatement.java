// A small stand-in for the Orma library (com.github.gfx.android.orma), which no registry serves: only the
// members this app calls, working over Android's SQLite (android.database.sqlite).
package com.github.gfx.android.orma.core;

/** A compiled statement with positional arguments (1-based). */
public interface DatabaseStatement {
    void bindString(int index, String value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void clearBindings();

    long executeInsert();

    void close();
}
