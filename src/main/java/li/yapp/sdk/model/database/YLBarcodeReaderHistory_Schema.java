/*
 * Describes the YLBarcodeReaderHistory table to Orma: how each of its three columns is read from a
 * model and from a cursor, and the SQL that creates the table and its indexes. It also turns a
 * model into bound arguments, ContentValues or INSERT text. The column order url, updated_at, id
 * is shared by getColumns, defaultResultColumns, bindArgs, convertToArgs and newModelFromCursor,
 * so a change to one needs the same change in all. One instance is created when the class loads
 * and is registered in Schemas.map under the model class.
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
 * Table schema for {@link YLBarcodeReaderHistory}.
 */
public class YLBarcodeReaderHistory_Schema implements Schema<YLBarcodeReaderHistory> {

    /**
     * Created in the static block below and shared through Schemas.map.
     */
    public static final YLBarcodeReaderHistory_Schema INSTANCE;

    /**
     * Set to null by every constructor shown, so the alias getters return null and the FROM clause
     * has no AS part.
     */
    private final String alias;

    /**
     * The property url maps to the TEXT column url. Its index appears in getCreateIndexStatements.
     */
    public final ColumnDef<YLBarcodeReaderHistory, String> url = new ColumnDef<YLBarcodeReaderHistory, String>(this, "url", String.class, "TEXT", ColumnDef.INDEXED) {
        @Override
        public String get(YLBarcodeReaderHistory model) {
            return model.getUrl();
        }

        @Override
        public String getSerialized(YLBarcodeReaderHistory model) {
            return model.getUrl();
        }

        @Override
        public String getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
            return cursor.getString(columnIndex);
        }
    };

    /**
     * The property updatedAt is stored in the column named updated_at. The SQL text and
     * ContentValues keys in this class use that column name.
     */
    public final ColumnDef<YLBarcodeReaderHistory, Long> updatedAt = new ColumnDef<YLBarcodeReaderHistory, Long>(this, "updated_at", long.class, "INTEGER", ColumnDef.INDEXED) {
        @Override
        public Long get(YLBarcodeReaderHistory model) {
            return model.getUpdatedAt();
        }

        @Override
        public Long getSerialized(YLBarcodeReaderHistory model) {
            return model.getUpdatedAt();
        }

        @Override
        public Long getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
            return cursor.getLong(columnIndex);
        }
    };

    /**
     * Autoincrement primary key. The withoutAutoId flag in the conversion methods lets inserts
     * omit it so SQLite assigns it.
     */
    public final ColumnDef<YLBarcodeReaderHistory, Long> id = new ColumnDef<YLBarcodeReaderHistory, Long>(this, "id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT) {
        @Override
        public Long get(YLBarcodeReaderHistory model) {
            return model.getId();
        }

        @Override
        public Long getSerialized(YLBarcodeReaderHistory model) {
            return model.getId();
        }

        @Override
        public Long getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
            return cursor.getLong(columnIndex);
        }
    };

    @Override
    public ColumnDef<YLBarcodeReaderHistory, Long> getPrimaryKey() {
        return id;
    }

    @Override
    public List<ColumnDef<YLBarcodeReaderHistory, ?>> getColumns() {
        // This order matches defaultResultColumns and the offsets read in newModelFromCursor.
        return Arrays.<ColumnDef<YLBarcodeReaderHistory, ?>>asList(url, updatedAt, id);
    }

    @Override
    public Class<YLBarcodeReaderHistory> getModelClass() {
        return YLBarcodeReaderHistory.class;
    }

    @Override
    public String getTableName() {
        return "YLBarcodeReaderHistory";
    }

    @Override
    public String getEscapedTableName() {
        return "`YLBarcodeReaderHistory`";
    }

    @Override
    public String getTableAlias() {
        return alias;
    }

    @Override
    public String getEscapedTableAlias() {
        // Returns null rather than a quoted string when no alias is set.
        return alias != null ? '`' + alias + '`' : null;
    }

    @Override
    public String getSelectFromTableClause() {
        return "`YLBarcodeReaderHistory`" + (alias != null ? " AS `" + alias + "`" : "");
    }

    private final String[] defaultResultColumns;

    @Override
    public String[] getDefaultResultColumns() {
        return defaultResultColumns;
    }

    @Override
    public String getCreateTableStatement() {
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows. url and updated_at are
        // NOT NULL, and id may be left out on insert.
        return "CREATE TABLE `YLBarcodeReaderHistory` (`url` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    @Override
    public List<String> getCreateIndexStatements() {
        return Arrays.<String>asList("CREATE INDEX `index_url_on_YLBarcodeReaderHistory` ON `YLBarcodeReaderHistory` (`url`)", "CREATE INDEX `index_updated_at_on_YLBarcodeReaderHistory` ON `YLBarcodeReaderHistory` (`updated_at`)");
    }

    public YLBarcodeReaderHistory_Schema() {
        // The cast picks the ColumnPath overload for the null argument.
        this((Aliases.ColumnPath) null);
    }

    public YLBarcodeReaderHistory_Schema(Aliases.ColumnPath aliases) {
        alias = null;
        // Runs after the column field initializers, so url, updatedAt and id already exist when
        // their qualified names are read.
        defaultResultColumns = new String[]{this.url.getQualifiedName(), this.updatedAt.getQualifiedName(), this.id.getQualifiedName()};
    }

    static {
        // Runs once when the class loads, so Schemas.map holds this schema from the first use of
        // the class.
        INSTANCE = new YLBarcodeReaderHistory_Schema();
        Schemas.map.put(INSTANCE.getModelClass(), INSTANCE);
    }

    @Override
    public void bindArgs(OrmaConnection conn, DatabaseStatement statement, YLBarcodeReaderHistory o, boolean withoutAutoId) {
        // Parameter indexes follow getInsertStatement's column order. With withoutAutoId only
        // indexes 1 and 2 are bound, matching the two-placeholder INSERT.
        statement.bindString(1, o.getUrl());
        statement.bindLong(2, o.getUpdatedAt());
        if (!withoutAutoId) {
            statement.bindLong(3, o.getId());
        }
    }

    @Override
    public Object[] convertToArgs(OrmaConnection conn, YLBarcodeReaderHistory o, boolean withoutAutoId) {
        // The array length is 2 without the id and 3 with it, matching the placeholders of the
        // INSERT chosen by the same flag.
        Object[] args = new Object[withoutAutoId ? 2 : 3];
        // Rejects a null url before it reaches the NOT NULL column.
        if (o.getUrl() == null) {
            throw new IllegalArgumentException("YLBarcodeReaderHistory.url must not be null, or use @Nullable to declare it as NULL");
        }
        args[0] = o.getUrl();
        args[1] = o.getUpdatedAt();
        if (!withoutAutoId) {
            args[2] = o.getId();
        }
        return args;
    }

    @Override
    public ContentValues convertToContentValues(OrmaConnection conn, YLBarcodeReaderHistory o, boolean withoutAutoId) {
        ContentValues values = new ContentValues();
        values.put("`url`", o.getUrl());
        values.put("`updated_at`", o.getUpdatedAt());
        if (!withoutAutoId) {
            // Keys are backquoted, like the ones upsertWithoutTransaction builds.
            values.put("`id`", o.getId());
        }
        return values;
    }

    @Override
    public YLBarcodeReaderHistory newModelFromCursor(OrmaConnection conn, Cursor cursor, int offset) {
        YLBarcodeReaderHistory o = new YLBarcodeReaderHistory();
        // offset lets the model's columns start partway through a wider cursor row. Example:
        // offset 4 reads url at 4, updated_at at 5 and id at 6.
        o.setUrl(url.getFromCursor(conn, cursor, offset + 0));
        o.setUpdatedAt(updatedAt.getFromCursor(conn, cursor, offset + 1));
        o.setId(id.getFromCursor(conn, cursor, offset + 2));
        return o;
    }

    @Override
    public String getInsertStatement(int algorithm, boolean withoutAutoId) {
        StringBuilder sql = new StringBuilder("INSERT");
        // The algorithm number picks the conflict clause: 0 adds none, and 1 to 5 add ROLLBACK,
        // ABORT, FAIL, IGNORE or REPLACE; any other value throws. Example: 5 with withoutAutoId
        // true gives INSERT OR REPLACE INTO `YLBarcodeReaderHistory` (`url`,`updated_at`) VALUES
        // (?,?).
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
            sql.append(" INTO `YLBarcodeReaderHistory` (`url`,`updated_at`) VALUES (?,?)");
        } else {
            sql.append(" INTO `YLBarcodeReaderHistory` (`url`,`updated_at`,`id`) VALUES (?,?,?)");
        }
        return sql.toString();
    }
}
