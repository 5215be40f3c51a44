// A small stand-in for the Orma library (com.github.gfx.android.orma), which no registry serves: only the
// members this app calls, working over Android's SQLite (android.database.sqlite).
package com.github.gfx.android.orma;

import android.database.Cursor;

/** One column of a table: its name, SQL type and flags, and how a model's value is read and written. */
public abstract class ColumnDef<Model, T> {
    public static final int PRIMARY_KEY = 1;
    public static final int AUTO_VALUE = 1 << 1;
    public static final int AUTOINCREMENT = 1 << 2;
    public static final int NULLABLE = 1 << 3;
    public static final int INDEXED = 1 << 4;
    public static final int UNIQUE = 1 << 5;

    public final Schema<Model> schema;
    public final String name;
    public final Class<?> type;
    public final String storageType;
    public final int flags;

    public ColumnDef(Schema<Model> schema, String name, Class<?> type, String storageType, int flags) {
        this.schema = schema;
        this.name = name;
        this.type = type;
        this.storageType = storageType;
        this.flags = flags;
    }

    public abstract T get(Model model);

    public abstract Object getSerialized(Model model);

    public abstract T getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex);

    public String getEscapedName() {
        return '`' + name + '`';
    }

    /** The column name qualified by the table alias when the schema has one. */
    public String getQualifiedName() {
        String alias = schema.getEscapedTableAlias();
        return alias != null ? alias + "." + getEscapedName() : getEscapedName();
    }

    public String orderInAscending() {
        return getQualifiedName() + " ASC";
    }

    public String orderInDescending() {
        return getQualifiedName() + " DESC";
    }

    /** An SQL call on this column, e.g. MAX(`col`). */
    public String buildCallExpr(String function) {
        return function + "(" + getQualifiedName() + ")";
    }

    @Override
    public String toString() {
        return getQualifiedName();
    }
}
