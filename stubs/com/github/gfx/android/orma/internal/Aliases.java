// A small stand-in for the Orma library (com.github.gfx.android.orma), which no registry serves: only the
// members this app calls, working over Android's SQLite (android.database.sqlite).
package com.github.gfx.android.orma.internal;

/** Table aliases for joined queries; this app uses none, so only the path type is here. */
public class Aliases {
    /** The path of an associated column. */
    public static class ColumnPath {
    }
}
