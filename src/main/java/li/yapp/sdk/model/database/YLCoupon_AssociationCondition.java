/*
 * Builds filter conditions over YLCoupon rows for Orma's association queries, limited to the
 * columns id and couponId. Every filter method hands the schema's column object and an SQL
 * operator to the inherited where, whereBetween or in helpers. It returns the result typed as this
 * class so calls can chain. The schema travels through every constructor, including the copy used
 * by clone, so all filters refer to the same column definitions.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.AssociationCondition;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class YLCoupon_AssociationCondition extends AssociationCondition<YLCoupon, YLCoupon_AssociationCondition> {

    /**
     * Column definitions the filters refer to; the copy and relation constructors take them from
     * their source object.
     */
    public final YLCoupon_Schema schema;

    public YLCoupon_AssociationCondition(OrmaConnection conn, YLCoupon_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public YLCoupon_AssociationCondition(YLCoupon_AssociationCondition condition) {
        super(condition);
        this.schema = condition.getSchema();
    }

    public YLCoupon_AssociationCondition(YLCoupon_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public YLCoupon_Schema getSchema() {
        return schema;
    }

    @Override
    public YLCoupon_AssociationCondition clone() {
        // clone goes through the copy constructor, so the copy keeps this condition's schema.
        return new YLCoupon_AssociationCondition(this);
    }

    public YLCoupon_AssociationCondition idIn(Collection<Long> value) {
        // The boolean given to in is false for the In forms and true only for the NotIn forms,
        // selecting IN or NOT IN.
        return in(false, schema.id, value);
    }

    public final YLCoupon_AssociationCondition idIn(Long... value) {
        // The varargs form wraps its arguments with Arrays.asList and defers to the Collection
        // form, so both spellings build the same condition.
        return idIn(Arrays.asList(value));
    }

    public YLCoupon_AssociationCondition idNotIn(Collection<Long> value) {
        return in(true, schema.id, value);
    }

    public final YLCoupon_AssociationCondition idNotIn(Long... value) {
        return idNotIn(Arrays.asList(value));
    }

    public YLCoupon_AssociationCondition idEq(long value) {
        // Comparison filters pass the operator text verbatim to where, with the value as
        // right-hand operand, so idGt(10) keeps rows whose id exceeds 10.
        return where(schema.id, "=", value);
    }

    public YLCoupon_AssociationCondition idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public YLCoupon_AssociationCondition idGt(long value) {
        return where(schema.id, ">", value);
    }

    public YLCoupon_AssociationCondition idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public YLCoupon_AssociationCondition idLt(long value) {
        return where(schema.id, "<", value);
    }

    public YLCoupon_AssociationCondition idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public YLCoupon_AssociationCondition idBetween(long lower, long upper) {
        return whereBetween(schema.id, lower, upper);
    }

    public YLCoupon_AssociationCondition couponIdIn(Collection<String> value) {
        return in(false, schema.couponId, value);
    }

    public final YLCoupon_AssociationCondition couponIdIn(String... value) {
        return couponIdIn(Arrays.asList(value));
    }

    public YLCoupon_AssociationCondition couponIdNotIn(Collection<String> value) {
        return in(true, schema.couponId, value);
    }

    public final YLCoupon_AssociationCondition couponIdNotIn(String... value) {
        return couponIdNotIn(Arrays.asList(value));
    }

    public YLCoupon_AssociationCondition couponIdEq(String value) {
        return where(schema.couponId, "=", value);
    }

    public YLCoupon_AssociationCondition couponIdNotEq(String value) {
        return where(schema.couponId, "<>", value);
    }

    public YLCoupon_AssociationCondition couponIdGt(String value) {
        return where(schema.couponId, ">", value);
    }

    public YLCoupon_AssociationCondition couponIdGe(String value) {
        return where(schema.couponId, ">=", value);
    }

    public YLCoupon_AssociationCondition couponIdLt(String value) {
        return where(schema.couponId, "<", value);
    }

    public YLCoupon_AssociationCondition couponIdLe(String value) {
        return where(schema.couponId, "<=", value);
    }

    public YLCoupon_AssociationCondition couponIdLike(String value) {
        // LIKE and GLOB follow SQLite rules: LIKE uses % and _ wildcards and ignores ASCII case,
        // while GLOB uses * and ? and is case-sensitive.
        return where(schema.couponId, "LIKE", value);
    }

    public YLCoupon_AssociationCondition couponIdNotLike(String value) {
        return where(schema.couponId, "NOT LIKE", value);
    }

    public YLCoupon_AssociationCondition couponIdGlob(String value) {
        return where(schema.couponId, "GLOB", value);
    }

    public YLCoupon_AssociationCondition couponIdNotGlob(String value) {
        return where(schema.couponId, "NOT GLOB", value);
    }

}
