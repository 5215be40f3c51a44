/*
 * Builds and runs SELECT queries over the YLCoupon table through Orma's Rx selector base class.
 * Each condition method turns a typed value into a where, in or between clause on one schema
 * column. The order methods add ascending or descending terms on id or coupon_id. Both kinds
 * return a YLCoupon_Selector, so calls can be chained. The aggregate methods run a single AVG,
 * MIN, SUM or MAX over the selected rows. They return null when SQL yields NULL, as it does when
 * no row matches.
 */
package li.yapp.sdk.model.database;

import android.database.Cursor;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxSelector;

import java.util.Arrays;
import java.util.Collection;

/**
 * A SQL Selector for {@link YLCoupon}.
 * This class has methods to perform SELECT SQL statement and retrieve the results.
 *
 * @see YLCoupon
 */

@SuppressWarnings({"unchecked", "Convert2Diamond", "Anonymous2MethodRef"})

public class YLCoupon_Selector extends RxSelector<YLCoupon, YLCoupon_Selector> {

    // Column definitions the conditions refer to; copies and selectors built from a relation take
    // it from their source.
    public final YLCoupon_Schema schema;

    @Override
    public YLCoupon_Schema getSchema() {
        return this.schema;
    }

    // Copies through the copy constructor, keeping the same schema object.
    @Override
    public YLCoupon_Selector clone() {
        return new YLCoupon_Selector(this);
    }

    public YLCoupon_Selector(RxOrmaConnection connection, YLCoupon_Schema schema) {
        super(connection);
        this.schema = schema;
    }

    public YLCoupon_Selector(YLCoupon_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    public YLCoupon_Selector(YLCoupon_Selector other) {
        super(other);
        this.schema = other.getSchema();
    }

    public YLCoupon_Selector idEq(long value) {
        return where(schema.id, "=", value);
    }

    public YLCoupon_Selector idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public YLCoupon_Selector idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public YLCoupon_Selector idGt(long value) {
        return where(schema.id, ">", value);
    }

    public YLCoupon_Selector idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public YLCoupon_Selector idLt(long value) {
        return where(schema.id, "<", value);
    }

    // Passing false builds IN; the NotIn forms pass true for NOT IN.
    public YLCoupon_Selector idIn(Collection<Long> ids) {
        return in(false, schema.id, ids);
    }

    // Varargs form wraps the array with Arrays.asList and delegates to the collection form.
    public final YLCoupon_Selector idIn(Long... ids) {
        return idIn(Arrays.asList(ids));
    }

    public YLCoupon_Selector idNotIn(Collection<Long> ids) {
        return in(true, schema.id, ids);
    }

    public final YLCoupon_Selector idNotIn(Long... ids) {
        return idNotIn(Arrays.asList(ids));
    }
    // Passes both bounds, lower first, to the base class's whereBetween.
    public YLCoupon_Selector idBetween(long lowerValue, long upperValue) {
        return whereBetween(schema.id, lowerValue, upperValue);
    }
    public YLCoupon_Selector orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    public YLCoupon_Selector orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }

    public YLCoupon_Selector couponIdEq(String value) {
        return where(schema.couponId, "=", value);
    }

    public YLCoupon_Selector couponIdNotEq(String value) {
        return where(schema.couponId, "<>", value);
    }

    // Text comparisons use the column's default binary collation, so "B" sorts before "a".
    public YLCoupon_Selector couponIdGe(String value) {
        return where(schema.couponId, ">=", value);
    }

    public YLCoupon_Selector couponIdGt(String value) {
        return where(schema.couponId, ">", value);
    }

    public YLCoupon_Selector couponIdLe(String value) {
        return where(schema.couponId, "<=", value);
    }

    public YLCoupon_Selector couponIdLt(String value) {
        return where(schema.couponId, "<", value);
    }

    // GLOB uses SQLite's case-sensitive * and ? wildcards, so "A*" matches "A12" but not "a12".
    public YLCoupon_Selector couponIdGlob(String value) {
        return where(schema.couponId, "GLOB", value);
    }

    public YLCoupon_Selector couponIdNotGlob(String value) {
        return where(schema.couponId, "NOT GLOB", value);
    }

    // LIKE uses % and _ and in SQLite ignores ASCII case by default, so "a%" also matches "A12".
    public YLCoupon_Selector couponIdLike(String value) {
        return where(schema.couponId, "LIKE", value);
    }

    public YLCoupon_Selector couponIdNotLike(String value) {
        return where(schema.couponId, "NOT LIKE", value);
    }

    public YLCoupon_Selector couponIdIn(Collection<String> couponIds) {
        return in(false, schema.couponId, couponIds);
    }

    public final YLCoupon_Selector couponIdIn(String... couponIds) {
        return couponIdIn(Arrays.asList(couponIds));
    }

    public YLCoupon_Selector couponIdNotIn(Collection<String> couponIds) {
        return in(true, schema.couponId, couponIds);
    }

    public final YLCoupon_Selector couponIdNotIn(String... couponIds) {
        return couponIdNotIn(Arrays.asList(couponIds));
    }

    public YLCoupon_Selector orderByCouponIdAsc() {
        return orderBy(schema.couponId.orderInAscending());
    }

    public YLCoupon_Selector orderByCouponIdDesc() {
        return orderBy(schema.couponId.orderInDescending());
    }
    // Runs the AVG aggregate under the current conditions; over values 10 and 20 it returns 15.0,
    // and with no matching rows AVG is NULL, so the method returns null.
    public Double avgByLastUsedDate() {
        Cursor cursor = executeWithColumns(schema.lastUsedDate.buildCallExpr("AVG"));
        try {
            // The aggregate value is read from column 0 of the first row, so the cursor must be
            // moved there first.
            cursor.moveToFirst();
            if(cursor.isNull(0)) {
                return null;
            }
            else {
                return (Double)cursor.getDouble(0);
            }
        }
        finally {
            // Closed in finally, so the cursor is released on the null return and also if reading
            // throws.
            cursor.close();
        }
    }

    // MIN and MAX decode through the column's getFromCursor, the same path used for ordinary
    // reads; values 10 and 20 give 10 here and 20 in maxByLastUsedDate.
    public Long minByLastUsedDate() {
        Cursor cursor = executeWithColumns(schema.lastUsedDate.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            if(cursor.isNull(0)) {
                return null;
            }
            else {
                return (Long)schema.lastUsedDate.getFromCursor(conn, cursor, 0);
            }
        }
        finally {
            cursor.close();
        }
    }

    // SUM is read straight as a long: values 10 and 20 give 30, and no matching rows give null.
    public Long sumByLastUsedDate() {
        Cursor cursor = executeWithColumns(schema.lastUsedDate.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            if(cursor.isNull(0)) {
                return null;
            }
            else {
                return (Long)cursor.getLong(0);
            }
        }
        finally {
            cursor.close();
        }
    }

    public Long maxByLastUsedDate() {
        Cursor cursor = executeWithColumns(schema.lastUsedDate.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            if(cursor.isNull(0)) {
                return null;
            }
            else {
                return (Long)schema.lastUsedDate.getFromCursor(conn, cursor, 0);
            }
        }
        finally {
            cursor.close();
        }
    }

    // Same pattern as the last_used_date aggregates, applied to updated_date.
    public Double avgByUpdatedDate() {
        Cursor cursor = executeWithColumns(schema.updatedDate.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            if(cursor.isNull(0)) {
                return null;
            }
            else {
                return (Double)cursor.getDouble(0);
            }
        }
        finally {
            cursor.close();
        }
    }

    public Long minByUpdatedDate() {
        Cursor cursor = executeWithColumns(schema.updatedDate.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            if(cursor.isNull(0)) {
                return null;
            }
            else {
                return (Long)schema.updatedDate.getFromCursor(conn, cursor, 0);
            }
        }
        finally {
            cursor.close();
        }
    }

    // As with sumByLastUsedDate, the total is read with getLong, not through the column
    // definition.
    public Long sumByUpdatedDate() {
        Cursor cursor = executeWithColumns(schema.updatedDate.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            if(cursor.isNull(0)) {
                return null;
            }
            else {
                return (Long)cursor.getLong(0);
            }
        }
        finally {
            cursor.close();
        }
    }

    public Long maxByUpdatedDate() {
        Cursor cursor = executeWithColumns(schema.updatedDate.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            if(cursor.isNull(0)) {
                return null;
            }
            else {
                return (Long)schema.updatedDate.getFromCursor(conn, cursor, 0);
            }
        }
        finally {
            cursor.close();
        }
    }
}
