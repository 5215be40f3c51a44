// A small stand-in for the Orma library (com.github.gfx.android.orma), which no registry serves: only the
// members this app calls, working over Android's SQLite (android.database.sqlite).
package com.github.gfx.android.orma;

import android.content.ContentValues;
import android.database.Cursor;

import com.github.gfx.android.orma.core.DatabaseStatement;

import java.util.List;

/** The table description that the schema classes of the app give for each model. */
public interface Schema<Model> {
    Class<Model> getModelClass();

    String getTableName();

    String getEscapedTableName();

    String getTableAlias();

    String getEscapedTableAlias();

    String getSelectFromTableClause();

    String[] getDefaultResultColumns();

    ColumnDef<Model, ?> getPrimaryKey();

    List<ColumnDef<Model, ?>> getColumns();

    String getCreateTableStatement();

    List<String> getCreateIndexStatements();

    String getInsertStatement(int onConflictAlgorithm, boolean withoutAutoId);

    void bindArgs(OrmaConnection conn, DatabaseStatement statement, Model model, boolean withoutAutoId);

    Object[] convertToArgs(OrmaConnection conn, Model model, boolean withoutAutoId);

    ContentValues convertToContentValues(OrmaConnection conn, Model model, boolean withoutAutoId);

    Model newModelFromCursor(OrmaConnection conn, Cursor cursor, int offset);
}
