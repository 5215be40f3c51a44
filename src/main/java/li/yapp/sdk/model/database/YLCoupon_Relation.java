/*
 * Root query object for the YLCoupon table. It creates the selector, updater and deleter for
 * coupons, offers the same id and couponId filters plus ordering on both columns, and implements
 * upsert. YLCouponManager reaches it through relationOfYLCoupon and calls selector or deleter on
 * it. upsertWithoutTransaction writes the four data columns by updating the row whose id matches
 * the model, falling back to an insert. It returns the row as read back from the database.
 */
package li.yapp.sdk.model.database;

import android.content.ContentValues;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxRelation;

import java.util.Arrays;
import java.util.Collection;

public class YLCoupon_Relation extends RxRelation<YLCoupon, YLCoupon_Relation> {

    /**
     * Column definitions shared with every selector, updater and deleter built from this relation.
     */
    public final YLCoupon_Schema schema;

    public YLCoupon_Relation(RxOrmaConnection conn, YLCoupon_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public YLCoupon_Relation(YLCoupon_Relation other) {
        super(other);
        this.schema = other.getSchema();
    }

    @Override
    public YLCoupon_Schema getSchema() {
        return schema;
    }

    @Override
    public YLCoupon_Relation clone() {
        return new YLCoupon_Relation(this);
    }

    @Override
    public YLCoupon_Selector selector() {
        // Each of selector, updater and deleter returns a new object constructed from this
        // relation on every call.
        return new YLCoupon_Selector(this);
    }

    @Override
    public YLCoupon_Updater updater() {
        return new YLCoupon_Updater(this);
    }

    @Override
    public YLCoupon_Deleter deleter() {
        return new YLCoupon_Deleter(this);
    }

    public YLCoupon_Relation idIn(Collection<Long> value) {
        // The flag passed to in is true only in the NotIn forms; the varargs overloads wrap their
        // arguments with Arrays.asList.
        return in(false, schema.id, value);
    }

    public final YLCoupon_Relation idIn(Long... value) {
        return idIn(Arrays.asList(value));
    }

    public YLCoupon_Relation idNotIn(Collection<Long> value) {
        return in(true, schema.id, value);
    }

    public final YLCoupon_Relation idNotIn(Long... value) {
        return idNotIn(Arrays.asList(value));
    }

    public YLCoupon_Relation idEq(long value) {
        return where(schema.id, "=", value);
    }

    public YLCoupon_Relation idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public YLCoupon_Relation idGt(long value) {
        return where(schema.id, ">", value);
    }

    public YLCoupon_Relation idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public YLCoupon_Relation idLt(long value) {
        return where(schema.id, "<", value);
    }

    public YLCoupon_Relation idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public YLCoupon_Relation idBetween(long lower, long upper) {
        return whereBetween(schema.id, lower, upper);
    }

    public YLCoupon_Relation couponIdIn(Collection<String> value) {
        return in(false, schema.couponId, value);
    }

    public final YLCoupon_Relation couponIdIn(String... value) {
        return couponIdIn(Arrays.asList(value));
    }

    public YLCoupon_Relation couponIdNotIn(Collection<String> value) {
        return in(true, schema.couponId, value);
    }

    public final YLCoupon_Relation couponIdNotIn(String... value) {
        return couponIdNotIn(Arrays.asList(value));
    }

    public YLCoupon_Relation couponIdEq(String value) {
        return where(schema.couponId, "=", value);
    }

    public YLCoupon_Relation couponIdNotEq(String value) {
        return where(schema.couponId, "<>", value);
    }

    public YLCoupon_Relation couponIdGt(String value) {
        return where(schema.couponId, ">", value);
    }

    public YLCoupon_Relation couponIdGe(String value) {
        return where(schema.couponId, ">=", value);
    }

    public YLCoupon_Relation couponIdLt(String value) {
        return where(schema.couponId, "<", value);
    }

    public YLCoupon_Relation couponIdLe(String value) {
        return where(schema.couponId, "<=", value);
    }

    public YLCoupon_Relation couponIdLike(String value) {
        return where(schema.couponId, "LIKE", value);
    }

    public YLCoupon_Relation couponIdNotLike(String value) {
        return where(schema.couponId, "NOT LIKE", value);
    }

    public YLCoupon_Relation couponIdGlob(String value) {
        return where(schema.couponId, "GLOB", value);
    }

    public YLCoupon_Relation couponIdNotGlob(String value) {
        return where(schema.couponId, "NOT GLOB", value);
    }

    public YLCoupon_Relation orderByIdAsc() {
        // orderBy receives the ascending or descending term the schema column builds for itself.
        return orderBy(schema.id.orderInAscending());
    }

    public YLCoupon_Relation orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }

    public YLCoupon_Relation orderByCouponIdAsc() {
        return orderBy(schema.couponId.orderInAscending());
    }

    public YLCoupon_Relation orderByCouponIdDesc() {
        return orderBy(schema.couponId.orderInDescending());
    }

    @Override
    public YLCoupon upsertWithoutTransaction(YLCoupon model) {
        // The id column is not among these values, so an update never changes a row's id and an
        // insert does not take the model's id.
        ContentValues values = new ContentValues();
        values.put("`coupon_id`", model.getCouponId());
        values.put("`used`", model.getUsed());
        values.put("`last_used_date`", model.getLastUsedDate());
        values.put("`updated_date`", model.getUpdatedDate());
        // An id of 0 skips the update and goes straight to insert; a non-zero id matching no row
        // updates 0 rows and also falls through, so model id 5 with no row 5 inserts a new row.
        if (model.getId() != 0) {
            long updatedRows = updater()
                    .idEq(model.getId())
                    .putAll(values)
                    .execute();
            if (updatedRows != 0) {
                // Reads the row back after updating, so the caller gets what the database holds
                // rather than the passed-in model.
                return selector()
                        .idEq(model.getId())
                        .value();
            }
        }
        // The row id returned by insert is used at once to fetch the stored row, which becomes the
        // result.
        long rowId = conn.insert(schema, values, 0);
        return conn.findByRowId(schema, rowId);
    }

    /**
     * Reloads the given model by its {@code id}.
     *
     * @param object the given model object
     * @return a new instance representing the model object
     */
    public YLCoupon reload(YLCoupon object) {
        return selector().idEq(object.getId()).value();
    }

}
