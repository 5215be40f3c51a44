// A small stand-in for the Orma library (com.github.gfx.android.orma), which no registry serves: only the
// members this app calls, working over Android's SQLite (android.database.sqlite).
package com.github.gfx.android.orma.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** A Database over an Android SQLiteDatabase. */
public class DefaultDatabase implements Database {
    private final SQLiteDatabase db;

    public DefaultDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public void beginTransaction() {
        db.beginTransaction();
    }

    @Override
    public void beginTransactionNonExclusive() {
        db.beginTransactionNonExclusive();
    }

    @Override
    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        db.endTransaction();
    }

    @Override
    public Cursor rawQuery(String sql, String[] bindArgs) {
        return db.rawQuery(sql, bindArgs);
    }

    @Override
    public long insertWithOnConflict(String table, ContentValues values, int conflictAlgorithm) {
        return db.insertWithOnConflict(table, null, values, conflictAlgorithm);
    }

    @Override
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return db.update(table, values, whereClause, whereArgs);
    }

    @Override
    public int delete(String table, String whereClause, String[] whereArgs) {
        return db.delete(table, whereClause, whereArgs);
    }

    @Override
    public DatabaseStatement compileStatement(String sql) {
        return new DefaultDatabaseStatement(db.compileStatement(sql));
    }
}
