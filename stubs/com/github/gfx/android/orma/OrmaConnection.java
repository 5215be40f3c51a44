// A small stand-in for the Orma library (com.github.gfx.android.orma), which no registry serves: only the
// members this app calls, working over Android's SQLite (android.database.sqlite).
package com.github.gfx.android.orma;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.github.gfx.android.orma.core.Database;
import com.github.gfx.android.orma.core.DefaultDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One SQLite database holding the tables of the given schemas. Every connection to the same file shares one
 * open helper, so the many OrmaDatabase objects the app builds write through one SQLite connection.
 */
public class OrmaConnection {
    private static final String TAG = "Orma";
    private static final Map<String, SQLiteOpenHelper> HELPERS = new HashMap<>();

    private final SQLiteOpenHelper helper;
    private final List<Schema<?>> schemas;

    public OrmaConnection(OrmaDatabaseBuilderBase<?> builder, List<Schema<?>> schemas) {
        this.schemas = schemas;
        this.helper = openHelper(builder.getContext(), builder.getName(), schemas);
    }

    private static SQLiteOpenHelper openHelper(Context context, String name, List<Schema<?>> schemas) {
        synchronized (HELPERS) {
            SQLiteOpenHelper helper = HELPERS.get(name);
            if (helper == null) {
                helper = new Helper(context, name, schemas);
                HELPERS.put(name, helper);
            }
            return helper;
        }
    }

    /** Creates every table and index of the schema list when the file is new. */
    private static class Helper extends SQLiteOpenHelper {
        private final List<Schema<?>> schemas;

        Helper(Context context, String name, List<Schema<?>> schemas) {
            super(context, name, null, 1);
            this.schemas = schemas;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (Schema<?> schema : schemas) {
                db.execSQL(schema.getCreateTableStatement());
                for (String index : schema.getCreateIndexStatements()) {
                    db.execSQL(index);
                }
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public Database getWritableDatabase() {
        return new DefaultDatabase(helper.getWritableDatabase());
    }

    public Database getReadableDatabase() {
        return new DefaultDatabase(helper.getReadableDatabase());
    }

    /** Logs an SQL statement or a transaction step. */
    public void trace(String sql, Object[] bindArgs) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, bindArgs == null ? sql : sql + " " + java.util.Arrays.toString(bindArgs));
        }
    }

    /** Opens the database, which creates the tables on first use. */
    public void migrate() {
        getWritableDatabase();
    }

    public void transactionSync(Runnable task) {
        Database db = getWritableDatabase();
        trace("begin transaction", null);
        db.beginTransaction();
        try {
            task.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            trace("end transaction", null);
        }
    }

    /** Deletes every row of every table in one transaction. */
    public void deleteAll() {
        transactionSync(() -> {
            Database db = getWritableDatabase();
            for (Schema<?> schema : schemas) {
                db.delete(schema.getEscapedTableName(), null, null);
            }
        });
    }

    /** Builds a model with the factory, inserts it and returns it as stored (with its new id). */
    public <T> T createModel(Schema<T> schema, ModelFactory<T> factory) {
        T model = factory.call();
        long rowId = insert(schema, schema.convertToContentValues(this, model, true), 0);
        return findByRowId(schema, rowId);
    }

    /** Inserts one row; the algorithm codes are Orma's (0 none, 1 rollback, 2 abort, 3 fail, 4 ignore, 5 replace). */
    public long insert(Schema<?> schema, ContentValues values, int onConflictAlgorithm) {
        trace("INSERT INTO " + schema.getEscapedTableName(), new Object[]{values});
        return getWritableDatabase().insertWithOnConflict(schema.getEscapedTableName(), values, onConflictAlgorithm);
    }

    public <T> T findByRowId(Schema<T> schema, long rowId) {
        String sql = "SELECT " + String.join(", ", schema.getDefaultResultColumns()) + " FROM "
                + schema.getSelectFromTableClause() + " WHERE _rowid_ = ?";
        Cursor cursor = rawQuery(sql, String.valueOf(rowId));
        try {
            if (!cursor.moveToFirst()) {
                throw new NoValueException("no row of " + schema.getTableName() + " has rowid " + rowId);
            }
            return schema.newModelFromCursor(this, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    public Cursor rawQuery(String sql, String... bindArgs) {
        trace(sql, bindArgs);
        return getReadableDatabase().rawQuery(sql, bindArgs);
    }

    public int update(Schema<?> schema, ContentValues values, String whereClause, String[] whereArgs) {
        trace("UPDATE " + schema.getEscapedTableName() + " WHERE " + whereClause, whereArgs);
        return getWritableDatabase().update(schema.getEscapedTableName(), values, whereClause, whereArgs);
    }

    public int delete(Schema<?> schema, String whereClause, String[] whereArgs) {
        trace("DELETE FROM " + schema.getEscapedTableName() + " WHERE " + whereClause, whereArgs);
        return getWritableDatabase().delete(schema.getEscapedTableName(), whereClause, whereArgs);
    }
}
