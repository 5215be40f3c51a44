/*
 * Represents the YLBarcodeReaderHistory table narrowed by WHERE terms and sort order, and creates
 * the selector, updater and deleter that act on it. Condition and orderBy methods return the
 * relation, so calls chain. upsertWithoutTransaction writes a model by first trying an UPDATE by
 * id. If nothing is updated, it falls back to an INSERT, then reads the stored row back. It opens
 * no transaction of its own.
 */
package li.yapp.sdk.model.database;

import android.content.ContentValues;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxRelation;

import java.util.Arrays;
import java.util.Collection;

/**
 * The table of {@link YLBarcodeReaderHistory} with conditions; makes its selectors, updaters and deleters.
 */
public class YLBarcodeReaderHistory_Relation extends RxRelation<YLBarcodeReaderHistory, YLBarcodeReaderHistory_Relation> {

    /**
     * Source of the ColumnDef objects for every condition and orderBy method, and of the table
     * passed to conn.insert and conn.findByRowId.
     */
    public final YLBarcodeReaderHistory_Schema schema;

    public YLBarcodeReaderHistory_Relation(RxOrmaConnection conn, YLBarcodeReaderHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor behind clone; the schema is taken from the source relation.
     */
    public YLBarcodeReaderHistory_Relation(YLBarcodeReaderHistory_Relation other) {
        super(other);
        this.schema = other.getSchema();
    }

    @Override
    public YLBarcodeReaderHistory_Schema getSchema() {
        return schema;
    }

    @Override
    public YLBarcodeReaderHistory_Relation clone() {
        return new YLBarcodeReaderHistory_Relation(this);
    }

    @Override
    public YLBarcodeReaderHistory_Selector selector() {
        // Each call builds a new selector from this relation through the selector's relation
        // constructor.
        return new YLBarcodeReaderHistory_Selector(this);
    }

    @Override
    public YLBarcodeReaderHistory_Updater updater() {
        // Builds a new updater from this relation; upsertWithoutTransaction uses it for the by-id
        // UPDATE.
        return new YLBarcodeReaderHistory_Updater(this);
    }

    @Override
    public YLBarcodeReaderHistory_Deleter deleter() {
        // Builds a new deleter from this relation through the deleter's relation constructor.
        return new YLBarcodeReaderHistory_Deleter(this);
    }

    public YLBarcodeReaderHistory_Relation urlEq(String value) {
        // url terms compare TEXT values, so the Lt and Gt variants follow SQLite's text ordering.
        return where(schema.url, "=", value);
    }

    public YLBarcodeReaderHistory_Relation urlNotEq(String value) {
        return where(schema.url, "<>", value);
    }

    public YLBarcodeReaderHistory_Relation urlLt(String value) {
        return where(schema.url, "<", value);
    }

    public YLBarcodeReaderHistory_Relation urlLe(String value) {
        return where(schema.url, "<=", value);
    }

    public YLBarcodeReaderHistory_Relation urlGt(String value) {
        return where(schema.url, ">", value);
    }

    public YLBarcodeReaderHistory_Relation urlGe(String value) {
        return where(schema.url, ">=", value);
    }

    public YLBarcodeReaderHistory_Relation urlIn(Collection<String> values) {
        // The false flag builds IN; the NotIn methods pass true for NOT IN. The varargs overloads
        // delegate to the Collection forms.
        return in(false, schema.url, values);
    }

    public final YLBarcodeReaderHistory_Relation urlIn(String... values) {
        return urlIn(Arrays.asList(values));
    }

    public YLBarcodeReaderHistory_Relation urlNotIn(Collection<String> values) {
        return in(true, schema.url, values);
    }

    public final YLBarcodeReaderHistory_Relation urlNotIn(String... values) {
        return urlNotIn(Arrays.asList(values));
    }

    public YLBarcodeReaderHistory_Relation updatedAtEq(long value) {
        return where(schema.updatedAt, "=", value);
    }

    public YLBarcodeReaderHistory_Relation updatedAtNotEq(long value) {
        return where(schema.updatedAt, "<>", value);
    }

    public YLBarcodeReaderHistory_Relation updatedAtLt(long value) {
        return where(schema.updatedAt, "<", value);
    }

    public YLBarcodeReaderHistory_Relation updatedAtLe(long value) {
        return where(schema.updatedAt, "<=", value);
    }

    public YLBarcodeReaderHistory_Relation updatedAtGt(long value) {
        return where(schema.updatedAt, ">", value);
    }

    public YLBarcodeReaderHistory_Relation updatedAtGe(long value) {
        return where(schema.updatedAt, ">=", value);
    }

    public YLBarcodeReaderHistory_Relation updatedAtIn(Collection<Long> values) {
        return in(false, schema.updatedAt, values);
    }

    public final YLBarcodeReaderHistory_Relation updatedAtIn(Long... values) {
        return updatedAtIn(Arrays.asList(values));
    }

    public YLBarcodeReaderHistory_Relation updatedAtNotIn(Collection<Long> values) {
        return in(true, schema.updatedAt, values);
    }

    public final YLBarcodeReaderHistory_Relation updatedAtNotIn(Long... values) {
        return updatedAtNotIn(Arrays.asList(values));
    }

    public YLBarcodeReaderHistory_Relation updatedAtBetween(long min, long max) {
        // whereBetween includes both ends, so min 10 and max 20 match 10 and 20 as well as the
        // values between them.
        return whereBetween(schema.updatedAt, min, max);
    }

    public YLBarcodeReaderHistory_Relation idEq(long value) {
        // id terms act on the autoincrement primary key, so idEq narrows the relation to at most
        // one row.
        return where(schema.id, "=", value);
    }

    public YLBarcodeReaderHistory_Relation idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public YLBarcodeReaderHistory_Relation idLt(long value) {
        return where(schema.id, "<", value);
    }

    public YLBarcodeReaderHistory_Relation idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public YLBarcodeReaderHistory_Relation idGt(long value) {
        return where(schema.id, ">", value);
    }

    public YLBarcodeReaderHistory_Relation idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public YLBarcodeReaderHistory_Relation idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public final YLBarcodeReaderHistory_Relation idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public YLBarcodeReaderHistory_Relation idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final YLBarcodeReaderHistory_Relation idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public YLBarcodeReaderHistory_Relation idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }

    public YLBarcodeReaderHistory_Relation orderByUrlAsc() {
        return orderBy(schema.url.orderInAscending());
    }

    public YLBarcodeReaderHistory_Relation orderByUrlDesc() {
        return orderBy(schema.url.orderInDescending());
    }

    public YLBarcodeReaderHistory_Relation orderByUpdatedAtAsc() {
        // Ascending updated_at puts the oldest entries first; orderByUpdatedAtDesc puts the newest
        // first.
        return orderBy(schema.updatedAt.orderInAscending());
    }

    public YLBarcodeReaderHistory_Relation orderByUpdatedAtDesc() {
        return orderBy(schema.updatedAt.orderInDescending());
    }

    public YLBarcodeReaderHistory_Relation orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    public YLBarcodeReaderHistory_Relation orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }

    @Override
    public YLBarcodeReaderHistory upsertWithoutTransaction(YLBarcodeReaderHistory model) {
        // Only url and updated_at are put. id is left out, so the insert path lets SQLite assign
        // the id.
        ContentValues values = new ContentValues();
        values.put("`url`", model.getUrl());
        values.put("`updated_at`", model.getUpdatedAt());
        // An id of 0 is treated as never stored: the UPDATE is skipped and the method goes
        // straight to INSERT.
        if (model.getId() != 0) {
            // When no row has this id, updatedRows is 0 and the code falls through to INSERT.
            // Example: a model with id 5 and no row 5 is inserted under a fresh id, not 5.
            int updatedRows = updater().idEq(model.getId()).putAll(values).execute();
            if (updatedRows != 0) {
                // Reads the row back, so the returned object holds the stored values rather than
                // the caller's model.
                return selector().idEq(model.getId()).value();
            }
        }
        // conn.insert returns the new row id, and findByRowId loads that row, including the id
        // SQLite assigned.
        long rowId = conn.insert(schema, values, 0);
        return conn.findByRowId(schema, rowId);
    }

}
