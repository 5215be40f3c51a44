/*
 * Describes the YLEcConnectSearchHistory table to Orma. It holds the three columns, the SQL to
 * create, index and drop the table, and the conversions between a model object and a database row.
 * The single INSTANCE registers itself in Schemas.map under the model class when the class loads.
 * The column order keyword, updated_at, id is repeated in several places: the default result
 * columns, getColumns, the create and insert statements, bind positions 1 to 3, argument slots 0
 * to 2 and cursor offsets 0 to 2. A change to one of these must be matched in all of them. Table
 * aliasing is not supported, and the alias is always null.
 */
package li.yapp.sdk.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.core.DatabaseStatement;
import com.github.gfx.android.orma.core.DefaultDatabaseStatement;
import com.github.gfx.android.orma.internal.Aliases;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Arrays;
import java.util.List;

public class YLEcConnectSearchHistory_Schema implements Schema<YLEcConnectSearchHistory> {
    public static final YLEcConnectSearchHistory_Schema INSTANCE =
        new YLEcConnectSearchHistory_Schema();

    static {
        Schemas.map.put(INSTANCE.getModelClass(), INSTANCE);
    }

    private final String $alias;

    /**
     * keyword is NULLABLE and INDEXED; getFromCursor checks isNull first, so a stored NULL comes
     * back as a Java null instead of going through getString.
     */
    public final ColumnDef<YLEcConnectSearchHistory, String> keyword
            = new ColumnDef<YLEcConnectSearchHistory, String>(this, "keyword", String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {
        @Override
        public java.lang.String get(YLEcConnectSearchHistory model) {
            return model.getKeyword();
        }

        @Override
        public java.lang.String getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
            return cursor.isNull(index) ? null : cursor.getString(index);
        }

        @Override
        public java.lang.String getSerialized(YLEcConnectSearchHistory model) {
            return model.getKeyword();
        }
    };

    /**
     * updated_at is INDEXED but not NULLABLE, matching NOT NULL in the create statement; it maps
     * to a primitive long and is read with getLong without a null check.
     */
    public final ColumnDef<YLEcConnectSearchHistory, Long> updatedAt
            = new ColumnDef<YLEcConnectSearchHistory, Long>(this, "updated_at", long.class, "INTEGER", ColumnDef.INDEXED) {
        @Override
        public java.lang.Long get(YLEcConnectSearchHistory model) {
            return model.getUpdatedAt();
        }

        @Override
        public java.lang.Long getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
            return cursor.getLong(index);
        }

        @Override
        public java.lang.Long getSerialized(YLEcConnectSearchHistory model) {
            return model.getUpdatedAt();
        }
    };

    /**
     * id is the primary key with AUTO_VALUE and AUTOINCREMENT; statements built with withoutAutoId
     * true leave it out, so SQLite assigns it.
     */
    public final ColumnDef<YLEcConnectSearchHistory, Long> id
            = new ColumnDef<YLEcConnectSearchHistory, Long>(this, "id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT) {
        @Override
        public java.lang.Long get(YLEcConnectSearchHistory model) {
            return model.getId();
        }

        @Override
        public java.lang.Long getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
            return cursor.getLong(index);
        }

        @Override
        public java.lang.Long getSerialized(YLEcConnectSearchHistory model) {
            return model.getId();
        }
    };

    private final String[] $defaultResultColumns;

    public YLEcConnectSearchHistory_Schema() {
        this((Aliases.ColumnPath) null);
    }

    /**
     * Only a null container is accepted; any other value reaches throw null, which raises a
     * NullPointerException. The column fields are instance initializers that run before this body,
     * so they are already set when their qualified names are read into the default result columns.
     */
    public YLEcConnectSearchHistory_Schema(final Aliases.ColumnPath container) {
        if (container != null) {
            throw null;
        }
        $alias = null;
        $defaultResultColumns = new String[] {
            keyword.getQualifiedName(),
            updatedAt.getQualifiedName(),
            id.getQualifiedName()
        };
    }

    @Override
    public Class<YLEcConnectSearchHistory> getModelClass() {
        return YLEcConnectSearchHistory.class;
    }

    @Override
    public String getTableName() {
        return "YLEcConnectSearchHistory";
    }

    @Override
    public String getTableAlias() {
        return $alias;
    }

    @Override
    public String getEscapedTableAlias() {
        return $alias == null ? null : ('`' + $alias + '`');
    }

    /**
     * With the alias null, this yields just the backquoted table name, `YLEcConnectSearchHistory`,
     * with no AS part.
     */
    @Override
    public String getSelectFromTableClause() {
        return "`" + getTableName() + "`" +
               ($alias == null ? "" : (" AS `" + $alias + '`'));
    }

    @Override
    public String getEscapedTableName() {
        return "`" + getTableName() + "`";
    }

    @Override
    public String[] getDefaultResultColumns() {
        return $defaultResultColumns;
    }

    public List<ColumnDef<YLEcConnectSearchHistory, ?>> getColumns() {
        return Arrays.asList(keyword, updatedAt, id);
    }

    public ColumnDef<YLEcConnectSearchHistory, Long> getPrimaryKey() {
        return id;
    }

    /**
     * There is one index for each column flagged INDEXED, keyword and updated_at; id gets none
     * because it is the primary key.
     */
    public List<String> getCreateIndexStatements() {
        return Arrays.asList(
                "CREATE INDEX `index_keyword_on_YLEcConnectSearchHistory` ON `YLEcConnectSearchHistory` (`keyword`)",
                "CREATE INDEX `index_updated_at_on_YLEcConnectSearchHistory` ON `YLEcConnectSearchHistory` (`updated_at`)"
        );
    }

    @Override
    public String getCreateTableStatement() {
        return "CREATE TABLE `YLEcConnectSearchHistory`" +
               " (" +
               "`keyword` TEXT " +
               ", " +
               "`updated_at` INTEGER NOT NULL" +
               ", " +
               "`id` INTEGER PRIMARY KEY AUTOINCREMENT" +
               ")";
    }

    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `YLEcConnectSearchHistory`";
    }

    @Override
    public void bindArgs(OrmaConnection conn, DatabaseStatement stmt, YLEcConnectSearchHistory model, boolean withoutAutoId) {
        if (model.getKeyword() == null) {
            ((DefaultDatabaseStatement) stmt).bindNull(1);
        }
        else {
            final java.lang.String value = model.getKeyword();
            ((DefaultDatabaseStatement) stmt).bindString(1, value);
        }
        {
            final long value = model.getUpdatedAt();
            ((DefaultDatabaseStatement) stmt).bindLong(2, value);
        }
        if (!withoutAutoId) {
            final long value = model.getId();
            ((DefaultDatabaseStatement) stmt).bindLong(3, value);
        }
    }

    @Override
    public Object[] convertToArgs(OrmaConnection conn, YLEcConnectSearchHistory model, boolean withoutAutoId) {
        // The array length follows withoutAutoId: 2 without the id, 3 with it. A null keyword
        // leaves slot 0 at the array's default null, since that branch assigns nothing.
        final Object[] result = new Object[withoutAutoId ? 2 : 3];
        if (model.getKeyword() == null) {
        }
        else {
            final java.lang.String value = model.getKeyword();
            result[0] = value;
        }
        {
            final long value = model.getUpdatedAt();
            result[1] = value;
        }
        if (!withoutAutoId) {
            final long value = model.getId();
            result[2] = value;
        }
        return result;
    }

    @Override
    public String getInsertStatement(int onConflict, boolean withoutAutoId) {
        final StringBuilder sql = new StringBuilder();
        sql.append("INSERT");
        switch (onConflict) {
            case 0:
                break;
            case 1:
                sql.append(" OR ROLLBACK");
                break;
            case 2:
                sql.append(" OR ABORT");
                break;
            case 3:
                sql.append(" OR FAIL");
                break;
            case 4:
                sql.append(" OR IGNORE");
                break;
            case 5:
                sql.append(" OR REPLACE");
                break;
            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }
        if (withoutAutoId) {
            sql.append(" " + "INTO `YLEcConnectSearchHistory` (`keyword`,`updated_at`) VALUES (?,?)");
        }
        else {
            sql.append(" " + "INTO `YLEcConnectSearchHistory` (`keyword`,`updated_at`,`id`) VALUES (?,?,?)");
        }
        return sql.toString();
    }

    @Override
    public ContentValues convertToContentValues(OrmaConnection conn, YLEcConnectSearchHistory model, boolean withoutAutoId) {
        // Keys here are bare column names without backquotes. A null keyword is stored with
        // putNull, so the key is present either way.
        ContentValues result = new ContentValues();
        if (model.getKeyword() == null) {
            result.putNull("keyword");
        }
        else {
            result.put("keyword", model.getKeyword());
        }
        result.put("updated_at", model.getUpdatedAt());
        if (!withoutAutoId) {
            result.put("id", model.getId());
        }
        return result;
    }

    /**
     * offset is where this table's columns begin in the cursor, so the reads at offset, offset
     * plus 1 and offset plus 2 depend on the keyword, updated_at, id order of the default result
     * columns. With offset 0, keyword is column 0 and id is column 2; with offset 3, they are
     * columns 3 and 5.
     */
    public YLEcConnectSearchHistory newModelFromCursor(OrmaConnection conn, Cursor cursor, int offset) {
        YLEcConnectSearchHistory model = new YLEcConnectSearchHistory();
        int $columnIndex;
        $columnIndex = offset + 0;
        model.setKeyword(cursor.isNull($columnIndex) ? null : cursor.getString($columnIndex));
        model.setUpdatedAt(cursor.getLong(offset + 1));
        model.setId(cursor.getLong(offset + 2));
        return model;
    }
}
