/*
 * Describes the YLFavorite table to the Orma library: its three columns, the SQL that creates the
 * table and its index, and how a YLFavorite is turned into insert arguments and read back from a
 * cursor. The column order entry_id, updated_at, id is shared by getColumns, defaultResultColumns,
 * bindArgs, convertToArgs, newModelFromCursor and both insert statements, so adding or moving a
 * column means changing all of them together. A single instance is built when the class loads and
 * is registered in Schemas.map under YLFavorite.class.
 */
package li.yapp.sdk.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.core.DatabaseStatement;
import com.github.gfx.android.orma.internal.Aliases;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Arrays;
import java.util.List;

/**
 * Table schema for {@link YLFavorite}.
 */
public class YLFavorite_Schema implements Schema<YLFavorite> {

    /**
     * Shared instance, assigned and registered by the static block below.
     */
    public static final YLFavorite_Schema INSTANCE;

    /**
     * The only constructor that sets this assigns null, so the alias-based methods below return
     * null or the plain table name.
     */
    private final String alias;

    /**
     * Nullable, indexed text column; reading checks isNull first so a SQL NULL comes back as a
     * Java null.
     */
    public final ColumnDef<YLFavorite, String> entryId = new ColumnDef<YLFavorite, String>(this, "entry_id", String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {
        @Override
        public String get(YLFavorite model) {
            return model.getEntryId();
        }

        @Override
        public String getSerialized(YLFavorite model) {
            return model.getEntryId();
        }

        @Override
        public String getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
            return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
        }
    };

    /**
     * Flags are 0, matching the NOT NULL in the create statement, so the cursor value is read
     * without a null check.
     */
    public final ColumnDef<YLFavorite, String> updatedAt = new ColumnDef<YLFavorite, String>(this, "updated_at", String.class, "TEXT", 0) {
        @Override
        public String get(YLFavorite model) {
            return model.getUpdatedAt();
        }

        @Override
        public String getSerialized(YLFavorite model) {
            return model.getUpdatedAt();
        }

        @Override
        public String getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
            return cursor.getString(columnIndex);
        }
    };

    /**
     * Primary key the database fills in; when withoutAutoId is true the methods below leave it out
     * so SQLite assigns the value.
     */
    public final ColumnDef<YLFavorite, Long> id = new ColumnDef<YLFavorite, Long>(this, "id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT) {
        @Override
        public Long get(YLFavorite model) {
            return model.getId();
        }

        @Override
        public Long getSerialized(YLFavorite model) {
            return model.getId();
        }

        @Override
        public Long getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
            return cursor.getLong(columnIndex);
        }
    };

    @Override
    public ColumnDef<YLFavorite, Long> getPrimaryKey() {
        return id;
    }

    @Override
    public List<ColumnDef<YLFavorite, ?>> getColumns() {
        // This order must match the cursor positions in newModelFromCursor and the placeholders of
        // the insert statements.
        return Arrays.<ColumnDef<YLFavorite, ?>>asList(entryId, updatedAt, id);
    }

    @Override
    public Class<YLFavorite> getModelClass() {
        return YLFavorite.class;
    }

    @Override
    public String getTableName() {
        return "YLFavorite";
    }

    @Override
    public String getEscapedTableName() {
        return "`YLFavorite`";
    }

    @Override
    public String getTableAlias() {
        return alias;
    }

    @Override
    public String getEscapedTableAlias() {
        return alias != null ? '`' + alias + '`' : null;
    }

    /**
     * With alias always null this yields just `YLFavorite`, with no AS part.
     */
    @Override
    public String getSelectFromTableClause() {
        return "`YLFavorite`" + (alias != null ? " AS `" + alias + "`" : "");
    }

    private final String[] defaultResultColumns;

    @Override
    public String[] getDefaultResultColumns() {
        return defaultResultColumns;
    }

    @Override
    public String getCreateTableStatement() {
        return "CREATE TABLE `YLFavorite` (`entry_id` TEXT, `updated_at` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    @Override
    public List<String> getCreateIndexStatements() {
        return Arrays.<String>asList("CREATE INDEX `index_entry_id_on_YLFavorite` ON `YLFavorite` (`entry_id`)");
    }

    public YLFavorite_Schema() {
        this((Aliases.ColumnPath) null);
    }

    public YLFavorite_Schema(Aliases.ColumnPath aliases) {
        alias = null;
        // Runs after the column field initializers, so the three ColumnDef objects already exist
        // when their qualified names are collected.
        defaultResultColumns = new String[]{this.entryId.getQualifiedName(), this.updatedAt.getQualifiedName(), this.id.getQualifiedName()};
    }

    static {
        // Registering in Schemas.map lets code that holds only the model class look up this
        // schema; this happens once, when the class is initialized.
        INSTANCE = new YLFavorite_Schema();
        Schemas.map.put(INSTANCE.getModelClass(), INSTANCE);
    }

    /**
     * Binds 1-based positions matching the placeholders of getInsertStatement with the same flag:
     * entry_id at 1, or NULL when absent, updated_at at 2, and id at 3 only when withoutAutoId is
     * false.
     */
    @Override
    public void bindArgs(OrmaConnection conn, DatabaseStatement statement, YLFavorite o, boolean withoutAutoId) {
        if (o.getEntryId() != null) {
            statement.bindString(1, o.getEntryId());
        } else {
            statement.bindNull(1);
        }
        statement.bindString(2, o.getUpdatedAt());
        if (!withoutAutoId) {
            statement.bindLong(3, o.getId());
        }
    }

    @Override
    public Object[] convertToArgs(OrmaConnection conn, YLFavorite o, boolean withoutAutoId) {
        // Example: withoutAutoId true gives a two-slot array {entryId, updatedAt}; false adds the
        // id as a third slot.
        Object[] args = new Object[withoutAutoId ? 2 : 3];
        args[0] = o.getEntryId();
        // Rejects a null updatedAt here, before it can reach the NOT NULL column.
        if (o.getUpdatedAt() == null) {
            throw new IllegalArgumentException("YLFavorite.updatedAt must not be null, or use @Nullable to declare it as NULL");
        }
        args[1] = o.getUpdatedAt();
        if (!withoutAutoId) {
            args[2] = o.getId();
        }
        return args;
    }

    @Override
    public ContentValues convertToContentValues(OrmaConnection conn, YLFavorite o, boolean withoutAutoId) {
        ContentValues values = new ContentValues();
        // Keys are backtick-quoted column names, the same form YLFavorite_Updater uses for its
        // contents.
        values.put("`entry_id`", o.getEntryId());
        values.put("`updated_at`", o.getUpdatedAt());
        if (!withoutAutoId) {
            values.put("`id`", o.getId());
        }
        return values;
    }

    @Override
    public YLFavorite newModelFromCursor(OrmaConnection conn, Cursor cursor, int offset) {
        YLFavorite o = new YLFavorite();
        // Reads three consecutive columns from offset: with offset 3 it reads columns 3, 4 and 5
        // as entry_id, updated_at and id, so the cursor must list them in getColumns order.
        o.setEntryId(entryId.getFromCursor(conn, cursor, offset + 0));
        o.setUpdatedAt(updatedAt.getFromCursor(conn, cursor, offset + 1));
        o.setId(id.getFromCursor(conn, cursor, offset + 2));
        return o;
    }

    @Override
    public String getInsertStatement(int algorithm, boolean withoutAutoId) {
        StringBuilder sql = new StringBuilder("INSERT");
        // Codes 0 to 5 pick the conflict clause and any other value throws. Example: algorithm 4
        // with withoutAutoId true yields INSERT OR IGNORE INTO `YLFavorite`
        // (`entry_id`,`updated_at`) VALUES (?,?).
        switch (algorithm) {
            case 0: break;
            case 1: sql.append(" OR ROLLBACK"); break;
            case 2: sql.append(" OR ABORT"); break;
            case 3: sql.append(" OR FAIL"); break;
            case 4: sql.append(" OR IGNORE"); break;
            case 5: sql.append(" OR REPLACE"); break;
            default: throw new IllegalArgumentException("Invalid OnConflict algorithm: " + algorithm);
        }
        if (withoutAutoId) {
            sql.append(" INTO `YLFavorite` (`entry_id`,`updated_at`) VALUES (?,?)");
        } else {
            sql.append(" INTO `YLFavorite` (`entry_id`,`updated_at`,`id`) VALUES (?,?,?)");
        }
        return sql.toString();
    }
}
