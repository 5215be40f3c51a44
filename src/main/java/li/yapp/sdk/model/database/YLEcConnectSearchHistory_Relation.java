/*
 * Builds and runs queries over the YLEcConnectSearchHistory table on top of Orma's Rx relation
 * base, using the schema passed in for its column definitions. Each filter method passes a column
 * from that schema, an operator and a value to the inherited where, in or whereBetween. Each
 * ordering method passes a column's ascending or descending term to orderBy. All of them return
 * this relation type, so calls can be chained. selector, updater and deleter pass the current
 * relation to a new Selector, Updater or Deleter, and reload and upsertWithoutTransaction are
 * built from idEq and those objects.
 */
package li.yapp.sdk.model.database;

import android.content.ContentValues;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxRelation;

import java.util.Arrays;
import java.util.Collection;

public class YLEcConnectSearchHistory_Relation
        extends RxRelation<YLEcConnectSearchHistory, YLEcConnectSearchHistory_Relation> {
    /**
     * Source of the keyword, updated_at and id column definitions that every filter and ordering
     * method reads; it is also the schema handed to conn.insert and conn.findByRowId when an
     * upsert falls back to inserting.
     */
    public final YLEcConnectSearchHistory_Schema schema;

    public YLEcConnectSearchHistory_Relation(
        RxOrmaConnection conn,
        YLEcConnectSearchHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor that clone relies on; it takes the schema from the source relation through
     * getSchema, so the copy queries the same table definition.
     */
    public YLEcConnectSearchHistory_Relation(YLEcConnectSearchHistory_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public YLEcConnectSearchHistory_Schema getSchema() {
        return schema;
    }

    @Override
    public YLEcConnectSearchHistory_Relation clone() {
        return new YLEcConnectSearchHistory_Relation(this);
    }

    /**
     * Fetches the row again by matching only the model's id; the keyword and updated_at on the
     * passed model play no part in finding it.
     */
    public YLEcConnectSearchHistory reload(final YLEcConnectSearchHistory model) {
        return selector().idEq(model.getId()).value();
    }

    @Override
    public YLEcConnectSearchHistory_Selector selector() {
        return new YLEcConnectSearchHistory_Selector(this);
    }

    @Override
    public YLEcConnectSearchHistory upsertWithoutTransaction(
            final YLEcConnectSearchHistory model) {
        // Only keyword and updated_at go into the values, never id, so an update leaves the key
        // alone and an insert lets the AUTOINCREMENT id be assigned.
        final ContentValues values = new ContentValues();
        values.put("`keyword`", model.getKeyword());
        values.put("`updated_at`", model.getUpdatedAt());
        // An id of 0 is taken as never stored and goes straight to insert. A non-zero id is tried
        // as an update first; if that changes no rows, the code falls through to insert. Because
        // id is not among the values, the new row then gets a fresh id rather than the model's.
        // Example: a model with id 5 and no row 5 in the table is stored under the next
        // auto-assigned id.
        if (model.getId() != 0 &&
            updater().idEq(model.getId()).putAll(values).execute() != 0) {
            // After a successful update, the row is read back by id so the returned object
            // reflects what the table now holds rather than the passed model.
            return selector().idEq(model.getId()).value();
        }
        else {
            // The value returned by the insert is passed to findByRowId so that the stored row,
            // including its newly assigned id, is what comes back.
            long rowId = conn.insert(schema, values, 0);
            return conn.findByRowId(schema, rowId);
        }
    }

    @Override
    public YLEcConnectSearchHistory_Updater updater() {
        return new YLEcConnectSearchHistory_Updater(this);
    }

    @Override
    public YLEcConnectSearchHistory_Deleter deleter() {
        return new YLEcConnectSearchHistory_Deleter(this);
    }

    public YLEcConnectSearchHistory_Relation keywordEq(java.lang.String value) {
        return where(schema.keyword, "=", value);
    }

    public YLEcConnectSearchHistory_Relation keywordNotEq(java.lang.String value) {
        return where(schema.keyword, "<>", value);
    }

    public YLEcConnectSearchHistory_Relation keywordLt(java.lang.String value) {
        return where(schema.keyword, "<", value);
    }

    public YLEcConnectSearchHistory_Relation keywordGt(java.lang.String value) {
        return where(schema.keyword, ">", value);
    }

    public YLEcConnectSearchHistory_Relation keywordLe(java.lang.String value) {
        return where(schema.keyword, "<=", value);
    }

    public YLEcConnectSearchHistory_Relation keywordGe(java.lang.String value) {
        return where(schema.keyword, ">=", value);
    }

    /**
     * updated_at and id comparisons take a primitive long, while their In and NotIn forms below
     * take boxed Long values.
     */
    public YLEcConnectSearchHistory_Relation updatedAtEq(long value) {
        return where(schema.updatedAt, "=", value);
    }

    public YLEcConnectSearchHistory_Relation updatedAtNotEq(long value) {
        return where(schema.updatedAt, "<>", value);
    }

    public YLEcConnectSearchHistory_Relation updatedAtLt(long value) {
        return where(schema.updatedAt, "<", value);
    }

    public YLEcConnectSearchHistory_Relation updatedAtGt(long value) {
        return where(schema.updatedAt, ">", value);
    }

    public YLEcConnectSearchHistory_Relation updatedAtLe(long value) {
        return where(schema.updatedAt, "<=", value);
    }

    public YLEcConnectSearchHistory_Relation updatedAtGe(long value) {
        return where(schema.updatedAt, ">=", value);
    }

    public YLEcConnectSearchHistory_Relation idEq(long value) {
        return where(schema.id, "=", value);
    }

    public YLEcConnectSearchHistory_Relation idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public YLEcConnectSearchHistory_Relation idLt(long value) {
        return where(schema.id, "<", value);
    }

    public YLEcConnectSearchHistory_Relation idGt(long value) {
        return where(schema.id, ">", value);
    }

    public YLEcConnectSearchHistory_Relation idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public YLEcConnectSearchHistory_Relation idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public YLEcConnectSearchHistory_Relation orderByKeywordAsc() {
        return orderBy(schema.keyword.orderInAscending());
    }

    public YLEcConnectSearchHistory_Relation orderByKeywordDesc() {
        return orderBy(schema.keyword.orderInDescending());
    }

    public YLEcConnectSearchHistory_Relation orderByUpdatedAtAsc() {
        return orderBy(schema.updatedAt.orderInAscending());
    }

    public YLEcConnectSearchHistory_Relation orderByUpdatedAtDesc() {
        return orderBy(schema.updatedAt.orderInDescending());
    }

    public YLEcConnectSearchHistory_Relation orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    public YLEcConnectSearchHistory_Relation orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }

    /**
     * These two take no value: the operator text starts with a space and has no placeholder, so
     * null tests are written as IS NULL and IS NOT NULL rather than as a comparison with = NULL.
     */
    public YLEcConnectSearchHistory_Relation keywordIsNull() {
        return where(schema.keyword, " IS NULL");
    }

    public YLEcConnectSearchHistory_Relation keywordIsNotNull() {
        return where(schema.keyword, " IS NOT NULL");
    }

    public YLEcConnectSearchHistory_Relation keywordIn(
            Collection<java.lang.String> values) {
        return in(false, schema.keyword, values);
    }

    /**
     * The varargs form wraps its arguments with Arrays.asList and delegates to the Collection
     * overload, so both build the same condition; the NotIn variants pass true as the first
     * argument to in, where In passes false.
     */
    public final YLEcConnectSearchHistory_Relation keywordIn(
            java.lang.String... values) {
        return keywordIn(Arrays.asList(values));
    }

    public YLEcConnectSearchHistory_Relation keywordNotIn(
            Collection<java.lang.String> values) {
        return in(true, schema.keyword, values);
    }

    public final YLEcConnectSearchHistory_Relation keywordNotIn(
            java.lang.String... values) {
        return keywordNotIn(Arrays.asList(values));
    }

    /**
     * LIKE and GLOB go to SQLite as given: LIKE uses % and _ and ignores ASCII case by default,
     * while GLOB uses * and ? and is case-sensitive, so keywordGlob("a*") does not match a keyword
     * starting with A.
     */
    public YLEcConnectSearchHistory_Relation keywordLike(java.lang.String value) {
        return where(schema.keyword, "LIKE", value);
    }

    public YLEcConnectSearchHistory_Relation keywordNotLike(java.lang.String value) {
        return where(schema.keyword, "NOT LIKE", value);
    }

    public YLEcConnectSearchHistory_Relation keywordGlob(java.lang.String value) {
        return where(schema.keyword, "GLOB", value);
    }

    public YLEcConnectSearchHistory_Relation keywordNotGlob(java.lang.String value) {
        return where(schema.keyword, "NOT GLOB", value);
    }

    public YLEcConnectSearchHistory_Relation updatedAtIn(Collection<Long> values) {
        return in(false, schema.updatedAt, values);
    }

    public final YLEcConnectSearchHistory_Relation updatedAtIn(Long... values) {
        return updatedAtIn(Arrays.asList(values));
    }

    public YLEcConnectSearchHistory_Relation updatedAtNotIn(Collection<Long> values) {
        return in(true, schema.updatedAt, values);
    }

    public final YLEcConnectSearchHistory_Relation updatedAtNotIn(Long... values) {
        return updatedAtNotIn(Arrays.asList(values));
    }

    /**
     * Range filtering exists only for updated_at and id, not keyword; start and end reach
     * whereBetween in the order the caller gives them.
     */
    public YLEcConnectSearchHistory_Relation updatedAtBetween(long start, long end) {
        return whereBetween(schema.updatedAt, start, end);
    }

    public YLEcConnectSearchHistory_Relation idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public final YLEcConnectSearchHistory_Relation idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public YLEcConnectSearchHistory_Relation idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final YLEcConnectSearchHistory_Relation idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public YLEcConnectSearchHistory_Relation idBetween(long start, long end) {
        return whereBetween(schema.id, start, end);
    }
}
