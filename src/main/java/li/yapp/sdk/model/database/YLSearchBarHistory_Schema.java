/*
 * Describes the SQLite table behind YLSearchBarHistory for the Orma mapper. Three column
 * definitions (url, keyword, id) turn model fields into bound statement arguments or
 * ContentValues, and read them back from a Cursor. Fixed SQL strings create the table, its two
 * indexes and its insert statements. Every per-row conversion uses the same column order, url,
 * keyword, id, so insert parameter positions, default result columns and cursor offsets all line
 * up. One shared INSTANCE is built in the static initializer and registered by model class so the
 * library can find it.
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
 * Table schema for {@link YLSearchBarHistory}.
 */
public class YLSearchBarHistory_Schema implements Schema<YLSearchBarHistory> {

    /**
     * Shared schema object, assigned once in the static initializer below.
     */
    public static final YLSearchBarHistory_Schema INSTANCE;

    /**
     * Table alias; both constructors set it to null, so the alias getters return null and the FROM
     * clause carries no AS part.
     */
    private final String alias;

    /**
     * Text column marked INDEXED; get and getSerialized both return the model's url unchanged, and
     * reading back takes the string at the given cursor index.
     */
    public final ColumnDef<YLSearchBarHistory, String> url = new ColumnDef<YLSearchBarHistory, String>(this, "url", String.class, "TEXT", ColumnDef.INDEXED) {
        @Override
        public String get(YLSearchBarHistory model) {
            return model.getUrl();
        }

        @Override
        public String getSerialized(YLSearchBarHistory model) {
            return model.getUrl();
        }

        @Override
        public String getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
            return cursor.getString(columnIndex);
        }
    };

    public final ColumnDef<YLSearchBarHistory, String> keyword = new ColumnDef<YLSearchBarHistory, String>(this, "keyword", String.class, "TEXT", ColumnDef.INDEXED) {
        @Override
        public String get(YLSearchBarHistory model) {
            return model.getKeyword();
        }

        @Override
        public String getSerialized(YLSearchBarHistory model) {
            return model.getKeyword();
        }

        @Override
        public String getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
            return cursor.getString(columnIndex);
        }
    };

    /**
     * Primary key declared with long.class; AUTO_VALUE lets inserts leave it out (the
     * withoutAutoId paths below) so that SQLite's AUTOINCREMENT assigns it, and getFromCursor
     * boxes the cursor's long into a Long.
     */
    public final ColumnDef<YLSearchBarHistory, Long> id = new ColumnDef<YLSearchBarHistory, Long>(this, "id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT) {
        @Override
        public Long get(YLSearchBarHistory model) {
            return model.getId();
        }

        @Override
        public Long getSerialized(YLSearchBarHistory model) {
            return model.getId();
        }

        @Override
        public Long getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
            return cursor.getLong(columnIndex);
        }
    };

    @Override
    public ColumnDef<YLSearchBarHistory, Long> getPrimaryKey() {
        return id;
    }

    @Override
    public List<ColumnDef<YLSearchBarHistory, ?>> getColumns() {
        // Order here is url, keyword, id, matching the cursor offsets in newModelFromCursor and
        // the parameter positions in bindArgs.
        return Arrays.<ColumnDef<YLSearchBarHistory, ?>>asList(url, keyword, id);
    }

    @Override
    public Class<YLSearchBarHistory> getModelClass() {
        return YLSearchBarHistory.class;
    }

    @Override
    public String getTableName() {
        return "YLSearchBarHistory";
    }

    @Override
    public String getEscapedTableName() {
        return "`YLSearchBarHistory`";
    }

    @Override
    public String getTableAlias() {
        return alias;
    }

    @Override
    public String getEscapedTableAlias() {
        return alias != null ? '`' + alias + '`' : null;
    }

    @Override
    public String getSelectFromTableClause() {
        // With alias null this yields just the escaped table name.
        return "`YLSearchBarHistory`" + (alias != null ? " AS `" + alias + "`" : "");
    }

    /**
     * Qualified names of url, keyword and id, built once per instance in the constructor.
     */
    private final String[] defaultResultColumns;

    @Override
    public String[] getDefaultResultColumns() {
        return defaultResultColumns;
    }

    @Override
    public String getCreateTableStatement() {
        // url and keyword are NOT NULL, which is why convertToArgs rejects null values for them.
        return "CREATE TABLE `YLSearchBarHistory` (`url` TEXT NOT NULL, `keyword` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    @Override
    public List<String> getCreateIndexStatements() {
        return Arrays.<String>asList("CREATE INDEX `index_url_on_YLSearchBarHistory` ON `YLSearchBarHistory` (`url`)", "CREATE INDEX `index_keyword_on_YLSearchBarHistory` ON `YLSearchBarHistory` (`keyword`)");
    }

    public YLSearchBarHistory_Schema() {
        this((Aliases.ColumnPath) null);
    }

    public YLSearchBarHistory_Schema(Aliases.ColumnPath aliases) {
        alias = null;
        // Instance field initializers run before this constructor body, so url, keyword and id
        // already exist when their qualified names are taken.
        defaultResultColumns = new String[]{this.url.getQualifiedName(), this.keyword.getQualifiedName(), this.id.getQualifiedName()};
    }

    static {
        INSTANCE = new YLSearchBarHistory_Schema();
        // Registers the instance under YLSearchBarHistory.class so lookups by model class reach
        // this schema.
        Schemas.map.put(INSTANCE.getModelClass(), INSTANCE);
    }

    @Override
    public void bindArgs(OrmaConnection conn, DatabaseStatement statement, YLSearchBarHistory o, boolean withoutAutoId) {
        // Positions 1 to 3 are the placeholders of getInsertStatement; when withoutAutoId is true
        // only 1 and 2 are bound, matching the two-column form of the statement.
        statement.bindString(1, o.getUrl());
        statement.bindString(2, o.getKeyword());
        if (!withoutAutoId) {
            statement.bindLong(3, o.getId());
        }
    }

    @Override
    public Object[] convertToArgs(OrmaConnection conn, YLSearchBarHistory o, boolean withoutAutoId) {
        // Array length follows withoutAutoId: 2 slots for url and keyword, or 3 with id in slot 2.
        Object[] args = new Object[withoutAutoId ? 2 : 3];
        if (o.getUrl() == null) {
            throw new IllegalArgumentException("YLSearchBarHistory.url must not be null, or use @Nullable to declare it as NULL");
        }
        args[0] = o.getUrl();
        if (o.getKeyword() == null) {
            throw new IllegalArgumentException("YLSearchBarHistory.keyword must not be null, or use @Nullable to declare it as NULL");
        }
        args[1] = o.getKeyword();
        if (!withoutAutoId) {
            args[2] = o.getId();
        }
        return args;
    }

    @Override
    public ContentValues convertToContentValues(OrmaConnection conn, YLSearchBarHistory o, boolean withoutAutoId) {
        ContentValues values = new ContentValues();
        // Keys are the backquoted column names, the same form used in the SQL strings.
        values.put("`url`", o.getUrl());
        values.put("`keyword`", o.getKeyword());
        if (!withoutAutoId) {
            values.put("`id`", o.getId());
        }
        return values;
    }

    @Override
    public YLSearchBarHistory newModelFromCursor(OrmaConnection conn, Cursor cursor, int offset) {
        YLSearchBarHistory o = new YLSearchBarHistory();
        // Reads three consecutive columns starting at offset: offset 0 reads indexes 0, 1, 2,
        // while offset 3 reads 3, 4, 5.
        o.setUrl(url.getFromCursor(conn, cursor, offset + 0));
        o.setKeyword(keyword.getFromCursor(conn, cursor, offset + 1));
        o.setId(id.getFromCursor(conn, cursor, offset + 2));
        return o;
    }

    @Override
    public String getInsertStatement(int algorithm, boolean withoutAutoId) {
        StringBuilder sql = new StringBuilder("INSERT");
        // Cases 0 to 5 choose the conflict clause, 0 adds none and any other value throws.
        // Example: algorithm 4 with withoutAutoId true gives INSERT OR IGNORE INTO
        // `YLSearchBarHistory` (`url`,`keyword`) VALUES (?,?).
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
            sql.append(" INTO `YLSearchBarHistory` (`url`,`keyword`) VALUES (?,?)");
        } else {
            sql.append(" INTO `YLSearchBarHistory` (`url`,`keyword`,`id`) VALUES (?,?,?)");
        }
        return sql.toString();
    }
}
