/*
 * Maps YLCoupon objects to and from the `YLCoupon` SQLite table for the Orma library. It holds one
 * ColumnDef per column, the SQL text for creating, dropping, indexing and inserting, and the code
 * that binds a model's fields as statement arguments or reads them back from a cursor. Every
 * conversion walks the columns in one fixed order: coupon_id, used, last_used_date, updated_date,
 * then id. bindArgs, convertToArgs, getInsertStatement, newModelFromCursor and
 * defaultResultColumns must keep that order in step. A shared INSTANCE is built and registered in
 * the library's schema map when the class is loaded.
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

/**
 * Table schema for {@link YLCoupon}.
 *
 * @see YLCoupon
 */

public class YLCoupon_Schema implements Schema<YLCoupon> {

    /**
     * Assigned and registered by the static initializer near the end of the class.
     */
    public static final YLCoupon_Schema INSTANCE;

    /**
     * Optional table alias; when non-null it is quoted by getEscapedTableAlias and appended with
     * AS by getSelectFromTableClause.
     */
    private final String alias;

    public final ColumnDef<YLCoupon, Long> id = new ColumnDef<YLCoupon, Long>(this,"id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT) {
        @Override
        public Long get(YLCoupon model) {
            return model.getId();
        }

        @Override
        public Long getSerialized(YLCoupon model) {
            return model.getId();
        }

        @Override
        public Long getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
            return (Long)cursor.getLong(columnIndex);
        }
    };

    /**
     * Flagged indexed and unique, matching the UNIQUE constraint and the coupon_id index created
     * below.
     */
    public final ColumnDef<YLCoupon, String> couponId = new ColumnDef<YLCoupon, String>(this,"coupon_id", String.class, "TEXT", ColumnDef.INDEXED | ColumnDef.UNIQUE) {
        @Override
        public String get(YLCoupon model) {
            return model.getCouponId();
        }

        @Override
        public String getSerialized(YLCoupon model) {
            return model.getCouponId();
        }

        @Override
        public String getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
            return (String)cursor.getString(columnIndex);
        }
    };

    /**
     * Stored as an integer: the argument builders write 1 for true and 0 for false.
     */
    public final ColumnDef<YLCoupon, Boolean> used = new ColumnDef<YLCoupon, Boolean>(this,"used", boolean.class, "BOOLEAN", 0) {
        @Override
        public Boolean get(YLCoupon model) {
            return model.getUsed();
        }

        @Override
        public Boolean getSerialized(YLCoupon model) {
            return model.getUsed();
        }

        @Override
        public Boolean getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
            // Any non-zero value reads as true, so 2 or -1 also give true; only 0 gives false.
            long value = cursor.getLong(columnIndex);
            return (boolean)(value != 0);
        }
    };

    public final ColumnDef<YLCoupon, Long> lastUsedDate = new ColumnDef<YLCoupon, Long>(this,"last_used_date", long.class, "INTEGER", 0) {
        @Override
        public Long get(YLCoupon model) {
            return model.getLastUsedDate();
        }

        @Override
        public Long getSerialized(YLCoupon model) {
            return model.getLastUsedDate();
        }

        @Override
        public Long getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
            return (Long)cursor.getLong(columnIndex);
        }
    };

    public final ColumnDef<YLCoupon, Long> updatedDate = new ColumnDef<YLCoupon, Long>(this,"updated_date", long.class, "INTEGER", 0) {
        @Override
        public Long get(YLCoupon model) {
            return model.getUpdatedDate();
        }

        @Override
        public Long getSerialized(YLCoupon model) {
            return model.getUpdatedDate();
        }

        @Override
        public Long getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
            return (Long)cursor.getLong(columnIndex);
        }
    };

    @Override
    public ColumnDef<YLCoupon, Long> getPrimaryKey() {
        return id;
    }

    /**
     * Same order as defaultResultColumns and the cursor offsets in newModelFromCursor, with id
     * last.
     */
    public List<ColumnDef<YLCoupon, ?>> getColumns() {
        return Arrays.<ColumnDef<YLCoupon, ?>>asList(
                 couponId
                ,used
                ,lastUsedDate
                ,updatedDate
                ,id
        );
    }

    @Override
    public Class<YLCoupon> getModelClass() {
        return YLCoupon.class;
    }

    @Override
    public String getTableName() {
        return "YLCoupon";
    }

    @Override
    public String getEscapedTableName() {
        return "`YLCoupon`";
    }

    public String getTableAlias() {
        return alias;
    }

    @Override
    public String getEscapedTableAlias() {
        if (alias != null) {
            return '`' + alias + '`';
        } else {
            return null;
        }
    }

    @Override
    public String getSelectFromTableClause() {
        // Without an alias this is just `YLCoupon`; with alias c it becomes `YLCoupon` AS `c`.
        return new StringBuilder().append("`YLCoupon`").append(alias != null ? " AS " + '`' + alias + '`' : "").toString();
    }

    /**
     * Qualified names of all five columns, filled in the constructor in the order
     * newModelFromCursor reads them.
     */
    private final String[] defaultResultColumns;

    @Override
    public String[] getDefaultResultColumns() {
        return defaultResultColumns;
    }

    @Override
    public String getCreateTableStatement() {
        // Every column is declared NOT NULL; convertToArgs checks couponId for null ahead of this.
        return "CREATE TABLE `YLCoupon` (`coupon_id` TEXT UNIQUE NOT NULL, `used` BOOLEAN NOT NULL, `last_used_date` INTEGER NOT NULL, `updated_date` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `YLCoupon`";
    }

    // single-column indexes
    @Override
    public List<String> getCreateIndexStatements() {
        // The one index is on coupon_id, the column the Selector and Updater couponId conditions
        // filter on.
        return Arrays.asList(
                "CREATE INDEX `index_coupon_id_on_YLCoupon` ON `YLCoupon` (`coupon_id`)"
        );
    }


    public YLCoupon_Schema() {
        this((Aliases.ColumnPath) null);
    }

    public YLCoupon_Schema(Aliases.ColumnPath aliases) {
        if (aliases != null) {
            throw new NullPointerException();
        } else {
            alias = null;
        }

        // Instance field initializers have already run here, so each ColumnDef exists and can
        // supply its qualified name.
        defaultResultColumns = new String[]{
                this.couponId.getQualifiedName()
                ,this.used.getQualifiedName()
                ,this.lastUsedDate.getQualifiedName()
                ,this.updatedDate.getQualifiedName()
                ,this.id.getQualifiedName()
        };
    }

    static {
        // Registering under YLCoupon.class makes this schema retrievable from the model class
        // alone.
        INSTANCE = new YLCoupon_Schema();
        Schemas.map.put(INSTANCE.getModelClass(), INSTANCE);
    }

    /**
     * Binds fields using 1-based positions (index + 1): coupon_id at 1, used at 2, last_used_date
     * at 3, updated_date at 4, and the id at 5 only when isInsert is false. The statement must be
     * a DefaultDatabaseStatement, or the cast throws ClassCastException.
     */
    @Override
    public void bindArgs(OrmaConnection conn, DatabaseStatement stmt, YLCoupon o, boolean isInsert) {
        DefaultDatabaseStatement statement = (DefaultDatabaseStatement) stmt;
        String couponId = o.getCouponId();
        statement.bindString(0 + 1, couponId);
        boolean used = o.getUsed();
        // used is written as 1 or 0, the form the used column's reader turns back into a boolean.
        statement.bindLong(1 + 1, used ? 1 : 0);
        long lastUsedDate = o.getLastUsedDate();
        statement.bindLong(2 + 1, lastUsedDate);
        long updatedDate = o.getUpdatedDate();
        statement.bindLong(3 + 1, updatedDate);
        if (!isInsert) {
            long _rowid_ = o.getId();
            statement.bindLong(4 + 1, _rowid_);
        }
    }

    /**
     * Builds the same values as bindArgs in a plain array: 4 entries when isInsert is true, 5
     * otherwise, with id in the last slot. For example, coupon "A", used, dates 10 and 20, id 7
     * with isInsert false gives ["A", 1, 10L, 20L, 7L].
     */
    @Override
    public Object[] convertToArgs(OrmaConnection conn, YLCoupon o, boolean isInsert) {
        Object[] args;
        if (isInsert) {
            args = new Object[4];
        }
        else {
            args = new Object[5];
        }

        int __index = 0;
        String couponId = o.getCouponId();
        // A null couponId fails here with IllegalArgumentException rather than at the NOT NULL
        // constraint.
        if (couponId == null) {
            throw new IllegalArgumentException("YLCoupon.couponId must not be null, or use @Nullable to declare it as NULL");
        }
        else {
            args[__index] = couponId;
        }
        __index++;
        boolean used = o.getUsed();
        args[__index] = used ? 1 : 0;
        __index++;
        long lastUsedDate = o.getLastUsedDate();
        args[__index] = lastUsedDate;
        __index++;
        long updatedDate = o.getUpdatedDate();
        args[__index] = updatedDate;
        // __index is advanced a fourth time only here, so for an insert it stops at 3 and the
        // 4-slot array is filled exactly.
        if (!isInsert) {
            __index++;
            long _rowid_ = o.getId();
            args[__index] = _rowid_;
        }
        return args;
    }

    /**
     * Unlike the argument builders, this uses unquoted column names and stores used as a Boolean;
     * withoutAutoId true omits id.
     */
    @Override
    public ContentValues convertToContentValues(OrmaConnection conn, YLCoupon o, boolean withoutAutoId) {
        ContentValues values = new ContentValues();
        values.put("coupon_id", o.getCouponId());
        values.put("used", o.getUsed());
        values.put("last_used_date", o.getLastUsedDate());
        values.put("updated_date", o.getUpdatedDate());
        if (!withoutAutoId) {
            values.put("id", o.getId());
        }
        return values;
    }

    /**
     * Reads five consecutive columns starting at columnOffset, in the order of
     * defaultResultColumns; offset 3 reads coupon_id from column 3 and id from column 7.
     */
    @Override
    public YLCoupon newModelFromCursor(OrmaConnection conn, Cursor cursor, int columnOffset) {
        YLCoupon o = new YLCoupon();
        o.setCouponId((String)cursor.getString(columnOffset + 0));
        o.setUsed((boolean)(cursor.getLong(columnOffset + 1) != 0));
        o.setLastUsedDate((Long)cursor.getLong(columnOffset + 2));
        o.setUpdatedDate((Long)cursor.getLong(columnOffset + 3));
        o.setId((long) cursor.getLong(columnOffset + 4));
        return o;
    }

    /**
     * algorithm selects the conflict clause: 0 none, 1 ROLLBACK, 2 ABORT, 3 FAIL, 4 IGNORE, 5
     * REPLACE; any other value throws. For example, 4 with withoutAutoId true gives INSERT OR
     * IGNORE INTO `YLCoupon` (`coupon_id`,`used`,`last_used_date`,`updated_date`) VALUES
     * (?,?,?,?).
     */
    @Override
    public String getInsertStatement(int algorithm, boolean withoutAutoId) {
        StringBuilder sql = new StringBuilder("INSERT");
        switch (algorithm) {
            case 1: {
                sql.append(" OR ROLLBACK");
                break;
            }
            case 2: {
                sql.append(" OR ABORT");
                break;
            }
            case 3: {
                sql.append(" OR FAIL");
                break;
            }
            case 5: {
                sql.append(" OR REPLACE");
                break;
            }
            case 4: {
                sql.append(" OR IGNORE");
                break;
            }
            case 0: {
                break;
            }
            default: {
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + algorithm);
            }
        }

        // The four-placeholder form lines up with the four arguments produced when isInsert is
        // true.
        if (withoutAutoId) {
            sql.append(" INTO `YLCoupon` (`coupon_id`,`used`,`last_used_date`,`updated_date`) VALUES (?,?,?,?)");
        }
        else {
            sql.append(" INTO `YLCoupon` (`coupon_id`,`used`,`last_used_date`,`updated_date`,`id`) VALUES (?,?,?,?,?)");
        }
        return sql.toString();
    }
}
