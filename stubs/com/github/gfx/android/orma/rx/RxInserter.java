// A small stand-in for the Orma library (com.github.gfx.android.orma), which no registry serves: only the
// members this app calls, working over Android's SQLite (android.database.sqlite).
package com.github.gfx.android.orma.rx;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.core.Database;
import com.github.gfx.android.orma.core.DatabaseStatement;

/** A prepared INSERT statement of one table; close it after use. */
public class RxInserter<Model> implements AutoCloseable {
    private final OrmaConnection conn;
    private final Schema<Model> schema;
    private final boolean withoutAutoId;
    private final DatabaseStatement statement;

    public RxInserter(OrmaConnection conn, Schema<Model> schema, int onConflictAlgorithm, boolean withoutAutoId) {
        this.conn = conn;
        this.schema = schema;
        this.withoutAutoId = withoutAutoId;
        Database db = conn.getWritableDatabase();
        String sql = schema.getInsertStatement(onConflictAlgorithm, withoutAutoId);
        conn.trace(sql, null);
        this.statement = db.compileStatement(sql);
    }

    /** Inserts the model and returns the new row id. */
    public long execute(Model model) {
        statement.clearBindings();
        schema.bindArgs(conn, statement, model, withoutAutoId);
        return statement.executeInsert();
    }

    @Override
    public void close() {
        statement.close();
    }
}
