/*
 * Builds DELETE statements on the YLBarcodeReaderHistory table through the Orma Rx deleter. Each
 * condition method adds one WHERE term on the url, updated_at or id column and returns the
 * deleter, so calls chain and each term joins the ones added before it. The column definitions
 * every term refers to come from the held schema. That schema is supplied by the caller, copied
 * from another deleter, or taken from the relation that creates the deleter.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxDeleter;

import java.util.Arrays;
import java.util.Collection;

/**
 * DELETE of {@link YLBarcodeReaderHistory} rows.
 */
public class YLBarcodeReaderHistory_Deleter extends RxDeleter<YLBarcodeReaderHistory, YLBarcodeReaderHistory_Deleter> {

    /**
     * Supplies the ColumnDef objects that all condition methods pass to where, in and
     * whereBetween. It is set once at construction.
     */
    public final YLBarcodeReaderHistory_Schema schema;

    public YLBarcodeReaderHistory_Deleter(RxOrmaConnection conn, YLBarcodeReaderHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor behind clone; the schema is taken from the source deleter.
     */
    public YLBarcodeReaderHistory_Deleter(YLBarcodeReaderHistory_Deleter other) {
        super(other);
        this.schema = other.getSchema();
    }

    /**
     * Used by the relation's deleter method; the schema is taken from that relation.
     */
    public YLBarcodeReaderHistory_Deleter(YLBarcodeReaderHistory_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public YLBarcodeReaderHistory_Schema getSchema() {
        return schema;
    }

    @Override
    public YLBarcodeReaderHistory_Deleter clone() {
        // Returns a new deleter built by the copy constructor, so it has the same schema object.
        return new YLBarcodeReaderHistory_Deleter(this);
    }

    public YLBarcodeReaderHistory_Deleter urlEq(String value) {
        // url terms compare TEXT values, so Lt, Le, Gt and Ge follow SQLite's text ordering, not
        // numeric ordering.
        return where(schema.url, "=", value);
    }

    public YLBarcodeReaderHistory_Deleter urlNotEq(String value) {
        return where(schema.url, "<>", value);
    }

    public YLBarcodeReaderHistory_Deleter urlLt(String value) {
        return where(schema.url, "<", value);
    }

    public YLBarcodeReaderHistory_Deleter urlLe(String value) {
        return where(schema.url, "<=", value);
    }

    public YLBarcodeReaderHistory_Deleter urlGt(String value) {
        return where(schema.url, ">", value);
    }

    public YLBarcodeReaderHistory_Deleter urlGe(String value) {
        return where(schema.url, ">=", value);
    }

    public YLBarcodeReaderHistory_Deleter urlIn(Collection<String> values) {
        // The false flag builds an IN term; urlNotIn passes true to build NOT IN.
        return in(false, schema.url, values);
    }

    public final YLBarcodeReaderHistory_Deleter urlIn(String... values) {
        // The varargs overload wraps the array with Arrays.asList and delegates to the Collection
        // form.
        return urlIn(Arrays.asList(values));
    }

    public YLBarcodeReaderHistory_Deleter urlNotIn(Collection<String> values) {
        return in(true, schema.url, values);
    }

    public final YLBarcodeReaderHistory_Deleter urlNotIn(String... values) {
        return urlNotIn(Arrays.asList(values));
    }

    public YLBarcodeReaderHistory_Deleter updatedAtEq(long value) {
        // The updatedAt terms address the column the schema names updated_at.
        return where(schema.updatedAt, "=", value);
    }

    public YLBarcodeReaderHistory_Deleter updatedAtNotEq(long value) {
        return where(schema.updatedAt, "<>", value);
    }

    public YLBarcodeReaderHistory_Deleter updatedAtLt(long value) {
        return where(schema.updatedAt, "<", value);
    }

    public YLBarcodeReaderHistory_Deleter updatedAtLe(long value) {
        return where(schema.updatedAt, "<=", value);
    }

    public YLBarcodeReaderHistory_Deleter updatedAtGt(long value) {
        return where(schema.updatedAt, ">", value);
    }

    public YLBarcodeReaderHistory_Deleter updatedAtGe(long value) {
        return where(schema.updatedAt, ">=", value);
    }

    public YLBarcodeReaderHistory_Deleter updatedAtIn(Collection<Long> values) {
        // Same IN and NOT IN scheme as the url terms, here on updated_at.
        return in(false, schema.updatedAt, values);
    }

    public final YLBarcodeReaderHistory_Deleter updatedAtIn(Long... values) {
        return updatedAtIn(Arrays.asList(values));
    }

    public YLBarcodeReaderHistory_Deleter updatedAtNotIn(Collection<Long> values) {
        return in(true, schema.updatedAt, values);
    }

    public final YLBarcodeReaderHistory_Deleter updatedAtNotIn(Long... values) {
        return updatedAtNotIn(Arrays.asList(values));
    }

    public YLBarcodeReaderHistory_Deleter updatedAtBetween(long min, long max) {
        // whereBetween produces a BETWEEN term, which includes both ends. Example: min 10 and max
        // 20 match updated_at values of 10, 15 and 20.
        return whereBetween(schema.updatedAt, min, max);
    }

    public YLBarcodeReaderHistory_Deleter idEq(long value) {
        // id is the autoincrement primary key, so idEq deletes at most one row.
        return where(schema.id, "=", value);
    }

    public YLBarcodeReaderHistory_Deleter idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public YLBarcodeReaderHistory_Deleter idLt(long value) {
        return where(schema.id, "<", value);
    }

    public YLBarcodeReaderHistory_Deleter idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public YLBarcodeReaderHistory_Deleter idGt(long value) {
        return where(schema.id, ">", value);
    }

    public YLBarcodeReaderHistory_Deleter idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public YLBarcodeReaderHistory_Deleter idIn(Collection<Long> values) {
        // Matches any of the given ids. Duplicates in the collection do not change which rows
        // match.
        return in(false, schema.id, values);
    }

    public final YLBarcodeReaderHistory_Deleter idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public YLBarcodeReaderHistory_Deleter idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final YLBarcodeReaderHistory_Deleter idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public YLBarcodeReaderHistory_Deleter idBetween(long min, long max) {
        // Inclusive on both ends, as in updatedAtBetween. Example: idBetween(3, 5) deletes rows 3,
        // 4 and 5 if they exist.
        return whereBetween(schema.id, min, max);
    }

}
