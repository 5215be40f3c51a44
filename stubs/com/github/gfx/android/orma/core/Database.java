// A small stand-in for the Orma library (com.github.gfx.android.orma), which no registry serves: only the
// members this app calls, working over Android's SQLite (android.database.sqlite).
package com.github.gfx.android.orma.core;

import android.content.ContentValues;
import android.database.Cursor;

/** The database operations the connection uses. */
public interface Database {
    void beginTransaction();

    void beginTransactionNonExclusive();

    void setTransactionSuccessful();

    void endTransaction();

    Cursor rawQuery(String sql, String[] bindArgs);

    long insertWithOnConflict(String table, ContentValues values, int conflictAlgorithm);

    int update(String table, ContentValues values, String whereClause, String[] whereArgs);

    int delete(String table, String whereClause, String[] whereArgs);

    DatabaseStatement compileStatement(String sql);
}
