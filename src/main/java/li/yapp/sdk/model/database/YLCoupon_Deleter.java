/*
 * Narrows a delete of YLCoupon rows with the same id and couponId filters the condition and
 * relation classes offer, built on Orma's Rx deleter. Filters chain through the inherited where,
 * whereBetween and in helpers with the schema's columns. The delete itself runs through the
 * inherited execute. YLCouponManager calls execute after couponIdEq and compares the result with
 * the number of rows it read first.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.rx.RxDeleter;
import com.github.gfx.android.orma.rx.RxOrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class YLCoupon_Deleter extends RxDeleter<YLCoupon, YLCoupon_Deleter> {

    /**
     * Shared column definitions; the relation constructor and the copy constructor both take them
     * from their source.
     */
    public final YLCoupon_Schema schema;

    public YLCoupon_Deleter(RxOrmaConnection conn, YLCoupon_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public YLCoupon_Deleter(YLCoupon_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    public YLCoupon_Deleter(YLCoupon_Deleter deleter) {
        super(deleter);
        this.schema = deleter.getSchema();
    }

    @Override
    public YLCoupon_Schema getSchema() {
        return schema;
    }

    @Override
    public YLCoupon_Deleter clone() {
        // clone goes through the copy constructor, which hands this deleter to the base class copy
        // and reuses its schema.
        return new YLCoupon_Deleter(this);
    }

    public YLCoupon_Deleter idIn(Collection<Long> value) {
        // in(false, ...) gives IN and in(true, ...) the NotIn form; the varargs overloads wrap
        // their arguments in a list first.
        return in(false, schema.id, value);
    }

    public final YLCoupon_Deleter idIn(Long... value) {
        return idIn(Arrays.asList(value));
    }

    public YLCoupon_Deleter idNotIn(Collection<Long> value) {
        return in(true, schema.id, value);
    }

    public final YLCoupon_Deleter idNotIn(Long... value) {
        return idNotIn(Arrays.asList(value));
    }

    public YLCoupon_Deleter idEq(long value) {
        return where(schema.id, "=", value);
    }

    public YLCoupon_Deleter idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public YLCoupon_Deleter idGt(long value) {
        return where(schema.id, ">", value);
    }

    public YLCoupon_Deleter idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public YLCoupon_Deleter idLt(long value) {
        return where(schema.id, "<", value);
    }

    public YLCoupon_Deleter idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public YLCoupon_Deleter idBetween(long lower, long upper) {
        return whereBetween(schema.id, lower, upper);
    }

    public YLCoupon_Deleter couponIdIn(Collection<String> value) {
        return in(false, schema.couponId, value);
    }

    public final YLCoupon_Deleter couponIdIn(String... value) {
        return couponIdIn(Arrays.asList(value));
    }

    public YLCoupon_Deleter couponIdNotIn(Collection<String> value) {
        return in(true, schema.couponId, value);
    }

    public final YLCoupon_Deleter couponIdNotIn(String... value) {
        return couponIdNotIn(Arrays.asList(value));
    }

    public YLCoupon_Deleter couponIdEq(String value) {
        // Equality on couponId is what the coupon manager's deletion uses; every row sharing that
        // id is removed, not just the first.
        return where(schema.couponId, "=", value);
    }

    public YLCoupon_Deleter couponIdNotEq(String value) {
        return where(schema.couponId, "<>", value);
    }

    public YLCoupon_Deleter couponIdGt(String value) {
        return where(schema.couponId, ">", value);
    }

    public YLCoupon_Deleter couponIdGe(String value) {
        return where(schema.couponId, ">=", value);
    }

    public YLCoupon_Deleter couponIdLt(String value) {
        return where(schema.couponId, "<", value);
    }

    public YLCoupon_Deleter couponIdLe(String value) {
        return where(schema.couponId, "<=", value);
    }

    public YLCoupon_Deleter couponIdLike(String value) {
        // Pattern filters widen a delete: couponIdLike("A%") removes every id starting with A or
        // a, since LIKE ignores ASCII case.
        return where(schema.couponId, "LIKE", value);
    }

    public YLCoupon_Deleter couponIdNotLike(String value) {
        return where(schema.couponId, "NOT LIKE", value);
    }

    public YLCoupon_Deleter couponIdGlob(String value) {
        return where(schema.couponId, "GLOB", value);
    }

    public YLCoupon_Deleter couponIdNotGlob(String value) {
        return where(schema.couponId, "NOT GLOB", value);
    }

}
