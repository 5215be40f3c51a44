/*
 * Describes the YLYappliAnalyticsData table to Orma and converts between that model and SQL. It
 * covers the three columns, the table's SQL text, how a model is bound to insert statements, and
 * how a model is rebuilt from a cursor row. The column order dataJson, timestamp, id is shared by
 * getColumns, defaultResultColumns, the bind indexes 1–3, the argument array, the cursor offsets
 * 0–2 and both insert statements, so changing one means changing all. The static block registers
 * the single INSTANCE under the model class in Schemas.map when the class is first initialized.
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
 * Table schema for {@link YLYappliAnalyticsData}.
 */
public class YLYappliAnalyticsData_Schema implements Schema<YLYappliAnalyticsData> {

    /**
     * Shared instance, created and registered in the static block at the end of the class.
     */
    public static final YLYappliAnalyticsData_Schema INSTANCE;

    /**
     * Stays null with both constructors, so the table is always used without an alias.
     */
    private final String alias;

    /**
     * Both the model value and the serialized value are the raw string, since TEXT needs no
     * conversion.
     */
    public final ColumnDef<YLYappliAnalyticsData, String> dataJson = new ColumnDef<YLYappliAnalyticsData, String>(this, "dataJson", String.class, "TEXT", 0) {
        @Override
        public String get(YLYappliAnalyticsData model) {
            return model.getDataJson();
        }

        @Override
        public String getSerialized(YLYappliAnalyticsData model) {
            return model.getDataJson();
        }

        @Override
        public String getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
            return cursor.getString(columnIndex);
        }
    };

    public final ColumnDef<YLYappliAnalyticsData, String> timestamp = new ColumnDef<YLYappliAnalyticsData, String>(this, "timestamp", String.class, "TEXT", 0) {
        @Override
        public String get(YLYappliAnalyticsData model) {
            return model.getTimestamp();
        }

        @Override
        public String getSerialized(YLYappliAnalyticsData model) {
            return model.getTimestamp();
        }

        @Override
        public String getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
            return cursor.getString(columnIndex);
        }
    };

    /**
     * The flags mark the column as the primary key whose value SQLite assigns, which is why
     * bindArgs and the insert statements can leave it out.
     */
    public final ColumnDef<YLYappliAnalyticsData, Long> id = new ColumnDef<YLYappliAnalyticsData, Long>(this, "id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT) {
        @Override
        public Long get(YLYappliAnalyticsData model) {
            return model.getId();
        }

        @Override
        public Long getSerialized(YLYappliAnalyticsData model) {
            return model.getId();
        }

        @Override
        public Long getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
            return cursor.getLong(columnIndex);
        }
    };

    @Override
    public ColumnDef<YLYappliAnalyticsData, Long> getPrimaryKey() {
        return id;
    }

    @Override
    public List<ColumnDef<YLYappliAnalyticsData, ?>> getColumns() {
        // The order here must match the argument order used by bindArgs and newModelFromCursor.
        return Arrays.<ColumnDef<YLYappliAnalyticsData, ?>>asList(dataJson, timestamp, id);
    }

    @Override
    public Class<YLYappliAnalyticsData> getModelClass() {
        return YLYappliAnalyticsData.class;
    }

    @Override
    public String getTableName() {
        return "YLYappliAnalyticsData";
    }

    @Override
    public String getEscapedTableName() {
        return "`YLYappliAnalyticsData`";
    }

    @Override
    public String getTableAlias() {
        return alias;
    }

    @Override
    public String getEscapedTableAlias() {
        // Backticks quote the alias so it can be used as an identifier in SQL.
        return alias != null ? '`' + alias + '`' : null;
    }

    @Override
    public String getSelectFromTableClause() {
        // With the alias always null, this gives just the quoted table name.
        return "`YLYappliAnalyticsData`" + (alias != null ? " AS `" + alias + "`" : "");
    }

    private final String[] defaultResultColumns;

    @Override
    public String[] getDefaultResultColumns() {
        return defaultResultColumns;
    }

    @Override
    public String getCreateTableStatement() {
        // The NOT NULL on dataJson and timestamp is why convertToArgs rejects null values for
        // them.
        return "CREATE TABLE `YLYappliAnalyticsData` (`dataJson` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    @Override
    public List<String> getCreateIndexStatements() {
        // The table has no indexes, so the list is empty.
        return Arrays.<String>asList();
    }

    public YLYappliAnalyticsData_Schema() {
        this((Aliases.ColumnPath) null);
    }

    public YLYappliAnalyticsData_Schema(Aliases.ColumnPath aliases) {
        alias = null;
        // Field initializers run before this body, so the three column definitions already exist
        // when their qualified names are read here.
        defaultResultColumns = new String[]{this.dataJson.getQualifiedName(), this.timestamp.getQualifiedName(), this.id.getQualifiedName()};
    }

    static {
        INSTANCE = new YLYappliAnalyticsData_Schema();
        // Registering under the model class lets Orma look this schema up from the model type.
        Schemas.map.put(INSTANCE.getModelClass(), INSTANCE);
    }

    @Override
    public void bindArgs(OrmaConnection conn, DatabaseStatement statement, YLYappliAnalyticsData o, boolean withoutAutoId) {
        statement.bindString(1, o.getDataJson());
        statement.bindString(2, o.getTimestamp());
        // When withoutAutoId is true, only placeholders 1 and 2 exist, matching the two-column
        // insert from getInsertStatement, and SQLite assigns the id.
        if (!withoutAutoId) {
            statement.bindLong(3, o.getId());
        }
    }

    @Override
    public Object[] convertToArgs(OrmaConnection conn, YLYappliAnalyticsData o, boolean withoutAutoId) {
        // Two slots without the id, three with it.
        Object[] args = new Object[withoutAutoId ? 2 : 3];
        // A null here would only fail later against the NOT NULL column, so it is rejected up
        // front with the field named.
        if (o.getDataJson() == null) {
            throw new IllegalArgumentException("YLYappliAnalyticsData.dataJson must not be null, or use @Nullable to declare it as NULL");
        }
        args[0] = o.getDataJson();
        if (o.getTimestamp() == null) {
            throw new IllegalArgumentException("YLYappliAnalyticsData.timestamp must not be null, or use @Nullable to declare it as NULL");
        }
        args[1] = o.getTimestamp();
        if (!withoutAutoId) {
            args[2] = o.getId();
        }
        return args;
    }

    @Override
    public ContentValues convertToContentValues(OrmaConnection conn, YLYappliAnalyticsData o, boolean withoutAutoId) {
        ContentValues values = new ContentValues();
        // The keys are quoted column names, so they line up with the backticked names in the SQL.
        values.put("`dataJson`", o.getDataJson());
        values.put("`timestamp`", o.getTimestamp());
        if (!withoutAutoId) {
            values.put("`id`", o.getId());
        }
        return values;
    }

    @Override
    public YLYappliAnalyticsData newModelFromCursor(OrmaConnection conn, Cursor cursor, int offset) {
        YLYappliAnalyticsData o = new YLYappliAnalyticsData();
        // The columns are read from the given offset, so the same row layout works inside a wider
        // result; with offset 3, dataJson is read at 3, timestamp at 4 and id at 5.
        o.setDataJson(dataJson.getFromCursor(conn, cursor, offset + 0));
        o.setTimestamp(timestamp.getFromCursor(conn, cursor, offset + 1));
        o.setId(id.getFromCursor(conn, cursor, offset + 2));
        return o;
    }

    @Override
    public String getInsertStatement(int algorithm, boolean withoutAutoId) {
        StringBuilder sql = new StringBuilder("INSERT");
        // Codes 0 to 5 choose the conflict clause, and any other code throws. For example,
        // getInsertStatement(5, true) builds "INSERT OR REPLACE INTO `YLYappliAnalyticsData`
        // (`dataJson`,`timestamp`) VALUES (?,?)".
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
            sql.append(" INTO `YLYappliAnalyticsData` (`dataJson`,`timestamp`) VALUES (?,?)");
        } else {
            sql.append(" INTO `YLYappliAnalyticsData` (`dataJson`,`timestamp`,`id`) VALUES (?,?,?)");
        }
        return sql.toString();
    }
}
