/*
 * Builds SELECT queries on the YLBarcodeReaderHistory table through the Orma Rx selector.
 * Condition methods add WHERE terms on the url, updated_at or id column, and orderBy methods add
 * sort terms; each returns the selector, so calls chain. The held schema supplies the ColumnDef
 * for every term. That schema is passed in by the caller, copied from another selector, or taken
 * from the relation whose selector method created this one.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxSelector;

import java.util.Arrays;
import java.util.Collection;

/**
 * SELECT of {@link YLBarcodeReaderHistory} rows.
 */
public class YLBarcodeReaderHistory_Selector extends RxSelector<YLBarcodeReaderHistory, YLBarcodeReaderHistory_Selector> {

    /**
     * Set once at construction; every condition and order method reads its ColumnDef objects.
     */
    public final YLBarcodeReaderHistory_Schema schema;

    public YLBarcodeReaderHistory_Selector(RxOrmaConnection conn, YLBarcodeReaderHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor behind clone; the schema is taken from the source selector.
     */
    public YLBarcodeReaderHistory_Selector(YLBarcodeReaderHistory_Selector other) {
        super(other);
        this.schema = other.getSchema();
    }

    /**
     * Used by the relation's selector method; the schema is taken from that relation.
     */
    public YLBarcodeReaderHistory_Selector(YLBarcodeReaderHistory_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public YLBarcodeReaderHistory_Schema getSchema() {
        return schema;
    }

    @Override
    public YLBarcodeReaderHistory_Selector clone() {
        // Returns a new selector built by the copy constructor, so it has the same schema object.
        return new YLBarcodeReaderHistory_Selector(this);
    }

    public YLBarcodeReaderHistory_Selector urlEq(String value) {
        // url terms compare TEXT values, so Lt, Le, Gt and Ge follow SQLite's text ordering, not
        // numeric ordering.
        return where(schema.url, "=", value);
    }

    public YLBarcodeReaderHistory_Selector urlNotEq(String value) {
        return where(schema.url, "<>", value);
    }

    public YLBarcodeReaderHistory_Selector urlLt(String value) {
        return where(schema.url, "<", value);
    }

    public YLBarcodeReaderHistory_Selector urlLe(String value) {
        return where(schema.url, "<=", value);
    }

    public YLBarcodeReaderHistory_Selector urlGt(String value) {
        return where(schema.url, ">", value);
    }

    public YLBarcodeReaderHistory_Selector urlGe(String value) {
        return where(schema.url, ">=", value);
    }

    public YLBarcodeReaderHistory_Selector urlIn(Collection<String> values) {
        // The false flag builds IN; urlNotIn passes true to build NOT IN.
        return in(false, schema.url, values);
    }

    public final YLBarcodeReaderHistory_Selector urlIn(String... values) {
        // The varargs overload wraps the array with Arrays.asList and delegates to the Collection
        // form.
        return urlIn(Arrays.asList(values));
    }

    public YLBarcodeReaderHistory_Selector urlNotIn(Collection<String> values) {
        return in(true, schema.url, values);
    }

    public final YLBarcodeReaderHistory_Selector urlNotIn(String... values) {
        return urlNotIn(Arrays.asList(values));
    }

    public YLBarcodeReaderHistory_Selector updatedAtEq(long value) {
        // The updatedAt terms address the column the schema names updated_at.
        return where(schema.updatedAt, "=", value);
    }

    public YLBarcodeReaderHistory_Selector updatedAtNotEq(long value) {
        return where(schema.updatedAt, "<>", value);
    }

    public YLBarcodeReaderHistory_Selector updatedAtLt(long value) {
        return where(schema.updatedAt, "<", value);
    }

    public YLBarcodeReaderHistory_Selector updatedAtLe(long value) {
        return where(schema.updatedAt, "<=", value);
    }

    public YLBarcodeReaderHistory_Selector updatedAtGt(long value) {
        return where(schema.updatedAt, ">", value);
    }

    public YLBarcodeReaderHistory_Selector updatedAtGe(long value) {
        return where(schema.updatedAt, ">=", value);
    }

    public YLBarcodeReaderHistory_Selector updatedAtIn(Collection<Long> values) {
        return in(false, schema.updatedAt, values);
    }

    public final YLBarcodeReaderHistory_Selector updatedAtIn(Long... values) {
        return updatedAtIn(Arrays.asList(values));
    }

    public YLBarcodeReaderHistory_Selector updatedAtNotIn(Collection<Long> values) {
        return in(true, schema.updatedAt, values);
    }

    public final YLBarcodeReaderHistory_Selector updatedAtNotIn(Long... values) {
        return updatedAtNotIn(Arrays.asList(values));
    }

    public YLBarcodeReaderHistory_Selector updatedAtBetween(long min, long max) {
        // Inclusive on both ends. Example: min 10 and max 20 select rows with updated_at 10, 15 or
        // 20.
        return whereBetween(schema.updatedAt, min, max);
    }

    public YLBarcodeReaderHistory_Selector idEq(long value) {
        // id is the autoincrement primary key, so idEq selects at most one row;
        // upsertWithoutTransaction uses it to read a row back after an update.
        return where(schema.id, "=", value);
    }

    public YLBarcodeReaderHistory_Selector idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public YLBarcodeReaderHistory_Selector idLt(long value) {
        return where(schema.id, "<", value);
    }

    public YLBarcodeReaderHistory_Selector idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public YLBarcodeReaderHistory_Selector idGt(long value) {
        return where(schema.id, ">", value);
    }

    public YLBarcodeReaderHistory_Selector idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public YLBarcodeReaderHistory_Selector idIn(Collection<Long> values) {
        // Selects rows whose id is in the collection. Duplicate ids in it do not repeat rows in
        // the result.
        return in(false, schema.id, values);
    }

    public final YLBarcodeReaderHistory_Selector idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public YLBarcodeReaderHistory_Selector idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final YLBarcodeReaderHistory_Selector idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public YLBarcodeReaderHistory_Selector idBetween(long min, long max) {
        // Inclusive on both ends, as in updatedAtBetween. Example: idBetween(3, 5) selects rows 3,
        // 4 and 5 where they exist.
        return whereBetween(schema.id, min, max);
    }

    public YLBarcodeReaderHistory_Selector orderByUrlAsc() {
        return orderBy(schema.url.orderInAscending());
    }

    public YLBarcodeReaderHistory_Selector orderByUrlDesc() {
        return orderBy(schema.url.orderInDescending());
    }

    public YLBarcodeReaderHistory_Selector orderByUpdatedAtAsc() {
        // Ascending updated_at returns the oldest entries first.
        return orderBy(schema.updatedAt.orderInAscending());
    }

    public YLBarcodeReaderHistory_Selector orderByUpdatedAtDesc() {
        // Descending updated_at returns the newest entries first.
        return orderBy(schema.updatedAt.orderInDescending());
    }

    public YLBarcodeReaderHistory_Selector orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    public YLBarcodeReaderHistory_Selector orderByIdDesc() {
        // Descending id returns the most recently inserted rows first, since AUTOINCREMENT never
        // reuses ids.
        return orderBy(schema.id.orderInDescending());
    }

}
