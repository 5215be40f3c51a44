// A small stand-in for the Orma library (com.github.gfx.android.orma), which no registry serves: only the
// members this app calls, working over Android's SQLite (android.database.sqlite).
package com.github.gfx.android.orma;

/** Thrown when a selector that must give one row finds none. */
public class NoValueException extends RuntimeException {
    public NoValueException(String message) {
        super(message);
    }
}
