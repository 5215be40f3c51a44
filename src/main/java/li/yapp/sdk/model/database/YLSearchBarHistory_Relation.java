/*
 * Holds the YLSearchBarHistory table together with the conditions and orderings added by its
 * filter and orderBy methods, and hands that state to a new selector, updater or deleter by
 * passing itself to their relation constructors. upsertWithoutTransaction uses those objects to
 * update a stored row by id or, failing that, insert a new one, and returns the row as read back
 * from the database. The schema field supplies the column definitions for every condition and is
 * shared with each object built from the relation.
 */
package li.yapp.sdk.model.database;

import android.content.ContentValues;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxRelation;

import java.util.Arrays;
import java.util.Collection;

/**
 * The table of {@link YLSearchBarHistory} with conditions; makes its selectors, updaters and deleters.
 */
public class YLSearchBarHistory_Relation extends RxRelation<YLSearchBarHistory, YLSearchBarHistory_Relation> {

    /**
     * Column definitions used by the filters and orderings, and passed on to each selector,
     * updater and deleter.
     */
    public final YLSearchBarHistory_Schema schema;

    public YLSearchBarHistory_Relation(RxOrmaConnection conn, YLSearchBarHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone; passes the original to the superclass and reuses its schema.
     */
    public YLSearchBarHistory_Relation(YLSearchBarHistory_Relation other) {
        super(other);
        this.schema = other.getSchema();
    }

    @Override
    public YLSearchBarHistory_Schema getSchema() {
        return schema;
    }

    @Override
    public YLSearchBarHistory_Relation clone() {
        return new YLSearchBarHistory_Relation(this);
    }

    /**
     * Each call builds a new selector from this relation, which takes its schema from here;
     * updater and deleter below work the same way.
     */
    @Override
    public YLSearchBarHistory_Selector selector() {
        return new YLSearchBarHistory_Selector(this);
    }

    @Override
    public YLSearchBarHistory_Updater updater() {
        return new YLSearchBarHistory_Updater(this);
    }

    @Override
    public YLSearchBarHistory_Deleter deleter() {
        return new YLSearchBarHistory_Deleter(this);
    }

    /**
     * The url comparison methods differ only in the operator string passed to where.
     */
    public YLSearchBarHistory_Relation urlEq(String value) {
        return where(schema.url, "=", value);
    }

    public YLSearchBarHistory_Relation urlNotEq(String value) {
        return where(schema.url, "<>", value);
    }

    public YLSearchBarHistory_Relation urlLt(String value) {
        return where(schema.url, "<", value);
    }

    public YLSearchBarHistory_Relation urlLe(String value) {
        return where(schema.url, "<=", value);
    }

    public YLSearchBarHistory_Relation urlGt(String value) {
        return where(schema.url, ">", value);
    }

    public YLSearchBarHistory_Relation urlGe(String value) {
        return where(schema.url, ">=", value);
    }

    /**
     * in receives false here and true in the NotIn variants.
     */
    public YLSearchBarHistory_Relation urlIn(Collection<String> values) {
        return in(false, schema.url, values);
    }

    /**
     * Final varargs form that wraps its arguments with Arrays.asList and delegates to the
     * Collection overload.
     */
    public final YLSearchBarHistory_Relation urlIn(String... values) {
        return urlIn(Arrays.asList(values));
    }

    public YLSearchBarHistory_Relation urlNotIn(Collection<String> values) {
        return in(true, schema.url, values);
    }

    public final YLSearchBarHistory_Relation urlNotIn(String... values) {
        return urlNotIn(Arrays.asList(values));
    }

    public YLSearchBarHistory_Relation keywordEq(String value) {
        return where(schema.keyword, "=", value);
    }

    public YLSearchBarHistory_Relation keywordNotEq(String value) {
        return where(schema.keyword, "<>", value);
    }

    public YLSearchBarHistory_Relation keywordLt(String value) {
        return where(schema.keyword, "<", value);
    }

    public YLSearchBarHistory_Relation keywordLe(String value) {
        return where(schema.keyword, "<=", value);
    }

    public YLSearchBarHistory_Relation keywordGt(String value) {
        return where(schema.keyword, ">", value);
    }

    public YLSearchBarHistory_Relation keywordGe(String value) {
        return where(schema.keyword, ">=", value);
    }

    public YLSearchBarHistory_Relation keywordIn(Collection<String> values) {
        return in(false, schema.keyword, values);
    }

    public final YLSearchBarHistory_Relation keywordIn(String... values) {
        return keywordIn(Arrays.asList(values));
    }

    public YLSearchBarHistory_Relation keywordNotIn(Collection<String> values) {
        return in(true, schema.keyword, values);
    }

    public final YLSearchBarHistory_Relation keywordNotIn(String... values) {
        return keywordNotIn(Arrays.asList(values));
    }

    /**
     * id filters take a primitive long; the In and NotIn variants take boxed Long values.
     */
    public YLSearchBarHistory_Relation idEq(long value) {
        return where(schema.id, "=", value);
    }

    public YLSearchBarHistory_Relation idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public YLSearchBarHistory_Relation idLt(long value) {
        return where(schema.id, "<", value);
    }

    public YLSearchBarHistory_Relation idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public YLSearchBarHistory_Relation idGt(long value) {
        return where(schema.id, ">", value);
    }

    public YLSearchBarHistory_Relation idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public YLSearchBarHistory_Relation idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public final YLSearchBarHistory_Relation idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public YLSearchBarHistory_Relation idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final YLSearchBarHistory_Relation idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    /**
     * Passes both bounds to whereBetween in the order min, max.
     */
    public YLSearchBarHistory_Relation idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }

    /**
     * Ordering helpers cover url, keyword and id; each passes that column's ordering to orderBy.
     */
    public YLSearchBarHistory_Relation orderByUrlAsc() {
        return orderBy(schema.url.orderInAscending());
    }

    public YLSearchBarHistory_Relation orderByUrlDesc() {
        return orderBy(schema.url.orderInDescending());
    }

    public YLSearchBarHistory_Relation orderByKeywordAsc() {
        return orderBy(schema.keyword.orderInAscending());
    }

    public YLSearchBarHistory_Relation orderByKeywordDesc() {
        return orderBy(schema.keyword.orderInDescending());
    }

    public YLSearchBarHistory_Relation orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    public YLSearchBarHistory_Relation orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }

    @Override
    public YLSearchBarHistory upsertWithoutTransaction(YLSearchBarHistory model) {
        // Only url and keyword go into the values, so the model's id is never written by either
        // branch.
        ContentValues values = new ContentValues();
        values.put("`url`", model.getUrl());
        values.put("`keyword`", model.getKeyword());
        // An id of 0, which is also the model's default, counts as not stored yet, so such a model
        // skips the update and goes straight to insert.
        if (model.getId() != 0) {
            // Updates the row whose id equals the model's; when at least one row changed, that row
            // is read back through a selector so the caller gets the stored values.
            int updatedRows = updater().idEq(model.getId()).putAll(values).execute();
            if (updatedRows != 0) {
                return selector().idEq(model.getId()).value();
            }
        }
        // Reached when the id is 0 or no row had that id; since id is not in the values, the
        // stored id is whatever the table assigns, so a model with id 7 and no row 7 is not stored
        // as row 7 here.
        long rowId = conn.insert(schema, values, 0);
        // Reads the inserted row back by the rowid that insert returned.
        return conn.findByRowId(schema, rowId);
    }

}
