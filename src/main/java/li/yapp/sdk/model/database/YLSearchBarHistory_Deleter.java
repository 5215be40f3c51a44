/*
 * Builds DELETE statements for YLSearchBarHistory rows: each filter method adds a condition on the
 * url, keyword or id column through the inherited where, in or whereBetween helpers, and returns
 * the deleter type so conditions chain. Columns come from the schema field, which every
 * constructor carries over, so clones and deleters made from a relation use the same table
 * definition.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxDeleter;

import java.util.Arrays;
import java.util.Collection;

/**
 * DELETE of {@link YLSearchBarHistory} rows.
 */
public class YLSearchBarHistory_Deleter extends RxDeleter<YLSearchBarHistory, YLSearchBarHistory_Deleter> {

    /**
     * Column definitions used by every filter; set once in each constructor.
     */
    public final YLSearchBarHistory_Schema schema;

    public YLSearchBarHistory_Deleter(RxOrmaConnection conn, YLSearchBarHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone; passes the original to the superclass and reuses its schema.
     */
    public YLSearchBarHistory_Deleter(YLSearchBarHistory_Deleter other) {
        super(other);
        this.schema = other.getSchema();
    }

    /**
     * Used by YLSearchBarHistory_Relation.deleter; takes the relation's schema.
     */
    public YLSearchBarHistory_Deleter(YLSearchBarHistory_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public YLSearchBarHistory_Schema getSchema() {
        return schema;
    }

    @Override
    public YLSearchBarHistory_Deleter clone() {
        return new YLSearchBarHistory_Deleter(this);
    }

    /**
     * The url comparison methods differ only in the operator string passed to where.
     */
    public YLSearchBarHistory_Deleter urlEq(String value) {
        return where(schema.url, "=", value);
    }

    public YLSearchBarHistory_Deleter urlNotEq(String value) {
        return where(schema.url, "<>", value);
    }

    public YLSearchBarHistory_Deleter urlLt(String value) {
        return where(schema.url, "<", value);
    }

    public YLSearchBarHistory_Deleter urlLe(String value) {
        return where(schema.url, "<=", value);
    }

    public YLSearchBarHistory_Deleter urlGt(String value) {
        return where(schema.url, ">", value);
    }

    public YLSearchBarHistory_Deleter urlGe(String value) {
        return where(schema.url, ">=", value);
    }

    /**
     * in receives false here and true in the NotIn variants; that flag is the only difference.
     */
    public YLSearchBarHistory_Deleter urlIn(Collection<String> values) {
        return in(false, schema.url, values);
    }

    /**
     * Final varargs form that wraps its arguments with Arrays.asList and delegates to the
     * Collection overload.
     */
    public final YLSearchBarHistory_Deleter urlIn(String... values) {
        return urlIn(Arrays.asList(values));
    }

    public YLSearchBarHistory_Deleter urlNotIn(Collection<String> values) {
        return in(true, schema.url, values);
    }

    public final YLSearchBarHistory_Deleter urlNotIn(String... values) {
        return urlNotIn(Arrays.asList(values));
    }

    /**
     * keyword filters mirror the url ones; neither column has null-check filters.
     */
    public YLSearchBarHistory_Deleter keywordEq(String value) {
        return where(schema.keyword, "=", value);
    }

    public YLSearchBarHistory_Deleter keywordNotEq(String value) {
        return where(schema.keyword, "<>", value);
    }

    public YLSearchBarHistory_Deleter keywordLt(String value) {
        return where(schema.keyword, "<", value);
    }

    public YLSearchBarHistory_Deleter keywordLe(String value) {
        return where(schema.keyword, "<=", value);
    }

    public YLSearchBarHistory_Deleter keywordGt(String value) {
        return where(schema.keyword, ">", value);
    }

    public YLSearchBarHistory_Deleter keywordGe(String value) {
        return where(schema.keyword, ">=", value);
    }

    public YLSearchBarHistory_Deleter keywordIn(Collection<String> values) {
        return in(false, schema.keyword, values);
    }

    public final YLSearchBarHistory_Deleter keywordIn(String... values) {
        return keywordIn(Arrays.asList(values));
    }

    public YLSearchBarHistory_Deleter keywordNotIn(Collection<String> values) {
        return in(true, schema.keyword, values);
    }

    public final YLSearchBarHistory_Deleter keywordNotIn(String... values) {
        return keywordNotIn(Arrays.asList(values));
    }

    /**
     * id filters take a primitive long; the In and NotIn variants take boxed Long values.
     */
    public YLSearchBarHistory_Deleter idEq(long value) {
        return where(schema.id, "=", value);
    }

    public YLSearchBarHistory_Deleter idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public YLSearchBarHistory_Deleter idLt(long value) {
        return where(schema.id, "<", value);
    }

    public YLSearchBarHistory_Deleter idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public YLSearchBarHistory_Deleter idGt(long value) {
        return where(schema.id, ">", value);
    }

    public YLSearchBarHistory_Deleter idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public YLSearchBarHistory_Deleter idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public final YLSearchBarHistory_Deleter idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public YLSearchBarHistory_Deleter idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final YLSearchBarHistory_Deleter idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    /**
     * Passes both bounds to whereBetween in the order min, max.
     */
    public YLSearchBarHistory_Deleter idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }

}
