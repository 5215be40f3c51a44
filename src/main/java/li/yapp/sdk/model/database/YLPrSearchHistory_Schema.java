/*
 * Describes the YLPrSearchHistory table to Orma: its five columns, the SQL to create, index, drop
 * and insert into it, and the conversions between model objects and SQL arguments, ContentValues
 * and cursor rows. One shared instance is created when the class loads and is registered by model
 * class; the relation, deleter and updater read their column definitions from a schema of this
 * type. Every conversion uses the same column order (url, title, imageURL, link, id), so the
 * insert placeholders, the default result columns and the cursor offsets in newModelFromCursor
 * line up. Changing the order in one place means changing it in all of them.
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

@SuppressWarnings("all")
public class YLPrSearchHistory_Schema implements Schema<YLPrSearchHistory> {

    /**
     * Registered in Schemas.map under YLPrSearchHistory.class as soon as the class loads, so
     * lookups by model class find this instance.
     */
    public static final YLPrSearchHistory_Schema INSTANCE;
    static {
        INSTANCE = new YLPrSearchHistory_Schema();
        Schemas.map.put(INSTANCE.getModelClass(), INSTANCE);
    }

    /**
     * Primary key whose value is assigned automatically with AUTOINCREMENT; cursors are read with
     * getInt, so ids are held as int.
     */
    public final ColumnDef<YLPrSearchHistory, Integer> id = new ColumnDef<YLPrSearchHistory, Integer>(this, "id", int.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT) {
        @Override
        public Integer get(YLPrSearchHistory obj_) {
            return obj_.getId();
        }

        @Override
        public Integer getFromCursor(OrmaConnection conn_, Cursor cursor, int columnIndex) {
            return cursor.getInt(columnIndex);
        }

        @Override
        public Integer getSerialized(YLPrSearchHistory obj_) {
            return obj_.getId();
        }
    };
    /**
     * INDEXED matches the title index in getCreateIndexStatements; title is NOT NULL in the table.
     */
    public final ColumnDef<YLPrSearchHistory, String> title = new ColumnDef<YLPrSearchHistory, String>(this, "title", String.class, "TEXT", ColumnDef.INDEXED) {
        @Override
        public String get(YLPrSearchHistory obj_) {
            return obj_.getTitle();
        }

        @Override
        public String getFromCursor(OrmaConnection conn_, Cursor cursor, int columnIndex) {
            return cursor.getString(columnIndex);
        }

        @Override
        public String getSerialized(YLPrSearchHistory obj_) {
            return obj_.getTitle();
        }
    };
    /**
     * Flags of 0 mean neither indexed nor nullable, so imageURL is NOT NULL in the table.
     */
    public final ColumnDef<YLPrSearchHistory, String> imageURL = new ColumnDef<YLPrSearchHistory, String>(this, "imageURL", String.class, "TEXT", 0) {
        @Override
        public String get(YLPrSearchHistory obj_) {
            return obj_.getImageURL();
        }

        @Override
        public String getFromCursor(OrmaConnection conn_, Cursor cursor, int columnIndex) {
            return cursor.getString(columnIndex);
        }

        @Override
        public String getSerialized(YLPrSearchHistory obj_) {
            return obj_.getImageURL();
        }
    };
    public final ColumnDef<YLPrSearchHistory, String> url = new ColumnDef<YLPrSearchHistory, String>(this, "url", String.class, "TEXT", ColumnDef.INDEXED) {
        @Override
        public String get(YLPrSearchHistory obj_) {
            return obj_.getUrl();
        }

        @Override
        public String getFromCursor(OrmaConnection conn_, Cursor cursor, int columnIndex) {
            return cursor.getString(columnIndex);
        }

        @Override
        public String getSerialized(YLPrSearchHistory obj_) {
            return obj_.getUrl();
        }
    };
    /**
     * The only NULLABLE column; its cursor reader checks isNull so that a NULL cell becomes a Java
     * null.
     */
    public final ColumnDef<YLPrSearchHistory, String> link = new ColumnDef<YLPrSearchHistory, String>(this, "link", String.class, "TEXT", ColumnDef.NULLABLE) {
        @Override
        public String get(YLPrSearchHistory obj_) {
            return obj_.getLink();
        }

        @Override
        public String getFromCursor(OrmaConnection conn_, Cursor cursor, int columnIndex) {
            return !cursor.isNull(columnIndex) ? cursor.getString(columnIndex) : null;
        }

        @Override
        public String getSerialized(YLPrSearchHistory obj_) {
            return obj_.getLink();
        }
    };
    /**
     * Always null once constructed, since the constructor rejects any alias; every alias branch
     * below therefore takes its null path.
     */
    private final String $alias;
    /**
     * Qualified names in the shared column order; newModelFromCursor relies on this order.
     */
    private final String[] $defaultResultColumns;

    public YLPrSearchHistory_Schema(Aliases.ColumnPath $alias) {
        // only the unaliased schema is supported
        if ($alias != null) {
            throw new NullPointerException();
        }
        this.$alias = null;
        // The column fields are already set here, because Java runs field initialisers before the
        // rest of the constructor body.
        $defaultResultColumns = new String[]{url.getQualifiedName(), title.getQualifiedName(), imageURL.getQualifiedName(), link.getQualifiedName(), id.getQualifiedName()};
    }
    public YLPrSearchHistory_Schema() {
        this(null);
    }

    /**
     * Builds a new list on each call, in the same order as the default result columns.
     */
    public List<ColumnDef<YLPrSearchHistory, ?>> getColumns() {
        return Arrays.asList((ColumnDef<YLPrSearchHistory, ?>) url, title, imageURL, link, id);
    }

    @Override
    public List<String> getCreateIndexStatements() {
        return Arrays.asList("CREATE INDEX `index_url_on_YLPrSearchHistory` ON `YLPrSearchHistory` (`url`)", "CREATE INDEX `index_title_on_YLPrSearchHistory` ON `YLPrSearchHistory` (`title`)");
    }

    @Override
    public String getCreateTableStatement() {
        // Columns without NULLABLE get NOT NULL; PRIMARY KEY AUTOINCREMENT on id makes SQLite
        // assign increasing ids when an insert gives none.
        return "CREATE TABLE `YLPrSearchHistory` (`url` TEXT NOT NULL, `title` TEXT NOT NULL, `imageURL` TEXT NOT NULL, `link` TEXT , `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `YLPrSearchHistory`";
    }

    @Override
    public String[] getDefaultResultColumns() {
        return $defaultResultColumns;
    }

    @Override
    public String getEscapedTableAlias() {
        // Returns null while $alias is null, which is always the case for this schema.
        return $alias != null ? '`' + $alias + '`' : null;
    }

    @Override
    public String getEscapedTableName() {
        return "`YLPrSearchHistory`";
    }

    @Override
    public String getInsertStatement(int onConflict, boolean excludePrimaryKey) {
        // Codes 0 to 5 map to no clause, ROLLBACK, ABORT, FAIL, IGNORE and REPLACE in that order;
        // any other code throws. Example: (4, true) gives INSERT OR IGNORE INTO
        // `YLPrSearchHistory` (`url`,`title`,`imageURL`,`link`) VALUES (?,?,?,?).
        StringBuilder sb = new StringBuilder("INSERT");
        switch (onConflict) {
            case 0:
                break;

            case 1:
                sb.append(" OR ROLLBACK");
                break;

            case 2:
                sb.append(" OR ABORT");
                break;

            case 3:
                sb.append(" OR FAIL");
                break;

            case 4:
                sb.append(" OR IGNORE");
                break;

            case 5:
                sb.append(" OR REPLACE");
                break;

            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }
        // Leaving id out lets SQLite assign it; the placeholder count, 4 or 5, must match what
        // bindArgs and convertToArgs supply for the same flag.
        if (excludePrimaryKey) {
            sb.append(" INTO `YLPrSearchHistory` (`url`,`title`,`imageURL`,`link`) VALUES (?,?,?,?)");
        } else {
            sb.append(" INTO `YLPrSearchHistory` (`url`,`title`,`imageURL`,`link`,`id`) VALUES (?,?,?,?,?)");
        }
        return sb.toString();
    }

    @Override
    public Class<YLPrSearchHistory> getModelClass() {
        return YLPrSearchHistory.class;
    }

    @Override
    public ColumnDef<YLPrSearchHistory, Integer> getPrimaryKey() {
        return id;
    }

    @Override
    public String getSelectFromTableClause() {
        StringBuilder sb = new StringBuilder("`YLPrSearchHistory`");
        if ($alias != null) {
            sb.append(" AS `").append($alias).append('`');
        }
        return sb.toString();
    }

    public String getTableAlias() {
        return $alias;
    }

    @Override
    public String getTableName() {
        return "YLPrSearchHistory";
    }

    @Override
    public void bindArgs(OrmaConnection conn_, DatabaseStatement stmt, YLPrSearchHistory obj_, boolean excludePrimaryKey) {
        // Binds values in insert-placeholder order, at indexes 1 to 5; link is the only value
        // bound as NULL when it is absent.
        String val_url = obj_.getUrl();
        ((DefaultDatabaseStatement) stmt).bindString(1, val_url);
        String val_title = obj_.getTitle();
        ((DefaultDatabaseStatement) stmt).bindString(2, val_title);
        String val_imageURL = obj_.getImageURL();
        ((DefaultDatabaseStatement) stmt).bindString(3, val_imageURL);
        if (obj_.getLink() != null) {
            String val_link = obj_.getLink();
            ((DefaultDatabaseStatement) stmt).bindString(4, val_link);
        } else {
            ((DefaultDatabaseStatement) stmt).bindNull(4);
        }
        if (!excludePrimaryKey) {
            // id is widened to long for bindLong, at index 5, only when the primary key is
            // included.
            long val_id = obj_.getId();
            ((DefaultDatabaseStatement) stmt).bindLong(5, val_id);
        }
    }

    @Override
    public Object[] convertToArgs(OrmaConnection conn_, YLPrSearchHistory obj_, boolean excludePrimaryKey) {
        // Sized 4 or 5 to match the placeholders getInsertStatement produces for the same flag. A
        // null url, title or imageURL throws IllegalArgumentException, checked in that order,
        // while a null link leaves slot 3 null.
        Object[] args_ = new Object[excludePrimaryKey ? 4 : 5];
        if (obj_.getUrl() != null) {
            args_[0] = obj_.getUrl();
        } else {
            throw new IllegalArgumentException("YLPrSearchHistory.url must not be null, or use @Nullable to declare it as NULL");
        }
        if (obj_.getTitle() != null) {
            args_[1] = obj_.getTitle();
        } else {
            throw new IllegalArgumentException("YLPrSearchHistory.title must not be null, or use @Nullable to declare it as NULL");
        }
        if (obj_.getImageURL() != null) {
            args_[2] = obj_.getImageURL();
        } else {
            throw new IllegalArgumentException("YLPrSearchHistory.imageURL must not be null, or use @Nullable to declare it as NULL");
        }
        if (obj_.getLink() != null) {
            args_[3] = obj_.getLink();
        }
        if (!excludePrimaryKey) {
            args_[4] = obj_.getId();
        }
        return args_;
    }

    @Override
    public ContentValues convertToContentValues(OrmaConnection conn_, YLPrSearchHistory obj_, boolean excludePrimaryKey) {
        // Unlike upsertWithoutTransaction, the keys here are unquoted column names, and id is
        // included unless it is excluded.
        ContentValues contentValues = new ContentValues();
        contentValues.put("url", obj_.getUrl());
        contentValues.put("title", obj_.getTitle());
        contentValues.put("imageURL", obj_.getImageURL());
        if (obj_.getLink() != null) {
            contentValues.put("link", obj_.getLink());
        } else {
            contentValues.putNull("link");
        }
        if (!excludePrimaryKey) {
            contentValues.put("id", obj_.getId());
        }
        return contentValues;
    }

    @Override
    public YLPrSearchHistory newModelFromCursor(OrmaConnection conn_, Cursor cursor, int offset) {
        // Reads five consecutive cursor columns starting at offset, in the default result order;
        // offset lets the model sit after other columns in a wider row. Example: offset 2 reads
        // url from column 2 and id from column 6.
        YLPrSearchHistory obj_ = new YLPrSearchHistory();
        obj_.setUrl(cursor.getString(offset + 0));
        obj_.setTitle(cursor.getString(offset + 1));
        obj_.setImageURL(cursor.getString(offset + 2));
        obj_.setLink(!cursor.isNull(offset + 3) ? cursor.getString(offset + 3) : null);
        obj_.setId(cursor.getInt(offset + 4));
        return obj_;
    }

}
