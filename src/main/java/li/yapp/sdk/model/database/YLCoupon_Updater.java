/*
 * Builds and runs UPDATE statements on the YLCoupon table through Orma's Rx updater base class.
 * The condition methods add where, in and between clauses on id or coupon_id to choose the rows.
 * The setter methods record a new value for one column in the base class's contents, keyed by the
 * backquoted column name. Both kinds return a YLCoupon_Updater, so one call chain can name the
 * rows and the new values.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxUpdater;

import java.util.Arrays;
import java.util.Collection;

/**
 * A SQL Updater for {@link YLCoupon}.
 * This class has methods that perform UPDATE SQL statements.
 * <p>
 * You can perform a SQL like below
 * <pre>{@code UPDATE tablename SET key1 = value1, key2 = value2 WHERE condition }</pre>
 *
 * @see YLCoupon
 */

@SuppressWarnings({"unchecked", "Convert2Diamond", "Anonymous2MethodRef"})

public class YLCoupon_Updater extends RxUpdater<YLCoupon, YLCoupon_Updater> {

    // Column definitions used by the conditions; the setters below use literal column names
    // instead.
    public final YLCoupon_Schema schema;

    @Override
    public YLCoupon_Schema getSchema() {
        return this.schema;
    }

    // Copies through the copy constructor, sharing the schema.
    @Override
    public YLCoupon_Updater clone() {
        return new YLCoupon_Updater(this);
    }

    public YLCoupon_Updater(RxOrmaConnection connection, YLCoupon_Schema schema) {
        super(connection);
        this.schema = schema;
    }

    public YLCoupon_Updater(YLCoupon_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    public YLCoupon_Updater(YLCoupon_Updater other) {
        super(other);
        this.schema = other.getSchema();
    }

    public YLCoupon_Updater idEq(long value) {
        return where(schema.id, "=", value);
    }

    public YLCoupon_Updater idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public YLCoupon_Updater idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public YLCoupon_Updater idGt(long value) {
        return where(schema.id, ">", value);
    }

    public YLCoupon_Updater idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public YLCoupon_Updater idLt(long value) {
        return where(schema.id, "<", value);
    }

    // Passing false builds IN; the NotIn forms pass true for NOT IN.
    public YLCoupon_Updater idIn(Collection<Long> value) {
        return in(false, schema.id, value);
    }

    public final YLCoupon_Updater idIn(Long... value) {
        return idIn(Arrays.asList(value));
    }

    public YLCoupon_Updater idNotIn(Collection<Long> value) {
        return in(true, schema.id, value);
    }

    public final YLCoupon_Updater idNotIn(Long... value) {
        return idNotIn(Arrays.asList(value));
    }
    public YLCoupon_Updater idBetween(long lowerValue, long upperValue) {
        return whereBetween(schema.id, lowerValue, upperValue);
    }

    public YLCoupon_Updater couponIdEq(String value) {
        return where(schema.couponId, "=", value);
    }

    public YLCoupon_Updater couponIdNotEq(String value) {
        return where(schema.couponId, "<>", value);
    }

    public YLCoupon_Updater couponIdGe(String value) {
        return where(schema.couponId, ">=", value);
    }

    public YLCoupon_Updater couponIdGt(String value) {
        return where(schema.couponId, ">", value);
    }

    public YLCoupon_Updater couponIdLe(String value) {
        return where(schema.couponId, "<=", value);
    }

    public YLCoupon_Updater couponIdLt(String value) {
        return where(schema.couponId, "<", value);
    }

    // GLOB wildcards * and ? are case-sensitive in SQLite, while LIKE below ignores ASCII case by
    // default.
    public YLCoupon_Updater couponIdGlob(String value) {
        return where(schema.couponId, "GLOB", value);
    }

    public YLCoupon_Updater couponIdNotGlob(String value) {
        return where(schema.couponId, "NOT GLOB", value);
    }

    public YLCoupon_Updater couponIdLike(String value) {
        return where(schema.couponId, "LIKE", value);
    }

    public YLCoupon_Updater couponIdNotLike(String value) {
        return where(schema.couponId, "NOT LIKE", value);
    }

    public YLCoupon_Updater couponIdIn(Collection<String> values) {
        return in(false, schema.couponId, values);
    }

    public final YLCoupon_Updater couponIdIn(String... values) {
        return couponIdIn(Arrays.asList(values));
    }

    public YLCoupon_Updater couponIdNotIn(Collection<String> values) {
        return in(true, schema.couponId, values);
    }

    public final YLCoupon_Updater couponIdNotIn(String... values) {
        return couponIdNotIn(Arrays.asList(values));
    }

    // Keys carry backquotes, unlike the plain names used by the schema's convertToContentValues.
    public YLCoupon_Updater couponId(String couponId) {
        contents.put("`coupon_id`", couponId);
        return this;
    }

    // Stored as a Boolean here, whereas the schema's argument builders write used as 1 or 0.
    public YLCoupon_Updater used(boolean used) {
        contents.put("`used`", used);
        return this;
    }

    public YLCoupon_Updater lastUsedDate(long lastUsedDate) {
        contents.put("`last_used_date`", lastUsedDate);
        return this;
    }

    // Setters exist for the four non-key columns; each writes only its own column.
    public YLCoupon_Updater updatedDate(long updatedDate) {
        contents.put("`updated_date`", updatedDate);
        return this;
    }
}
