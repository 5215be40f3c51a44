/*
 * Builds SELECT queries over the YLSearchBarHistory table as a chainable object. Each condition or
 * ordering method passes a column from the held schema to the RxSelector base and returns the
 * selector, so calls can be chained. For each of url, keyword and id there are comparison, IN and
 * NOT IN filters, plus a BETWEEN for id and ascending and descending orderings for all three. A
 * selector can be made from a connection and schema, copied from another selector, or made from a
 * relation, taking the schema from whichever it is given.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxSelector;

import java.util.Arrays;
import java.util.Collection;

/**
 * SELECT of {@link YLSearchBarHistory} rows.
 */
public class YLSearchBarHistory_Selector extends RxSelector<YLSearchBarHistory, YLSearchBarHistory_Selector> {

    /**
     * Source of the ColumnDef objects every filter and ordering uses; set once in each
     * constructor.
     */
    public final YLSearchBarHistory_Schema schema;

    public YLSearchBarHistory_Selector(RxOrmaConnection conn, YLSearchBarHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public YLSearchBarHistory_Selector(YLSearchBarHistory_Selector other) {
        super(other);
        // Schema is read through getSchema, the same object the copied selector holds.
        this.schema = other.getSchema();
    }

    public YLSearchBarHistory_Selector(YLSearchBarHistory_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public YLSearchBarHistory_Schema getSchema() {
        return schema;
    }

    @Override
    public YLSearchBarHistory_Selector clone() {
        // Copies through the copy constructor, so the clone keeps the same schema instance.
        return new YLSearchBarHistory_Selector(this);
    }

    public YLSearchBarHistory_Selector urlEq(String value) {
        // Operator strings are passed as given; urlNotEq uses the SQL form <> rather than !=.
        return where(schema.url, "=", value);
    }

    public YLSearchBarHistory_Selector urlNotEq(String value) {
        return where(schema.url, "<>", value);
    }

    public YLSearchBarHistory_Selector urlLt(String value) {
        return where(schema.url, "<", value);
    }

    public YLSearchBarHistory_Selector urlLe(String value) {
        return where(schema.url, "<=", value);
    }

    public YLSearchBarHistory_Selector urlGt(String value) {
        return where(schema.url, ">", value);
    }

    public YLSearchBarHistory_Selector urlGe(String value) {
        return where(schema.url, ">=", value);
    }

    public YLSearchBarHistory_Selector urlIn(Collection<String> values) {
        // The boolean picks IN when false and NOT IN when true, the same call urlNotIn makes
        // below.
        return in(false, schema.url, values);
    }

    public final YLSearchBarHistory_Selector urlIn(String... values) {
        // Varargs forms wrap the array with Arrays.asList and delegate to the Collection form, so
        // both overloads build the same condition.
        return urlIn(Arrays.asList(values));
    }

    public YLSearchBarHistory_Selector urlNotIn(Collection<String> values) {
        return in(true, schema.url, values);
    }

    public final YLSearchBarHistory_Selector urlNotIn(String... values) {
        return urlNotIn(Arrays.asList(values));
    }

    public YLSearchBarHistory_Selector keywordEq(String value) {
        return where(schema.keyword, "=", value);
    }

    public YLSearchBarHistory_Selector keywordNotEq(String value) {
        return where(schema.keyword, "<>", value);
    }

    public YLSearchBarHistory_Selector keywordLt(String value) {
        return where(schema.keyword, "<", value);
    }

    public YLSearchBarHistory_Selector keywordLe(String value) {
        return where(schema.keyword, "<=", value);
    }

    public YLSearchBarHistory_Selector keywordGt(String value) {
        return where(schema.keyword, ">", value);
    }

    public YLSearchBarHistory_Selector keywordGe(String value) {
        return where(schema.keyword, ">=", value);
    }

    public YLSearchBarHistory_Selector keywordIn(Collection<String> values) {
        return in(false, schema.keyword, values);
    }

    public final YLSearchBarHistory_Selector keywordIn(String... values) {
        return keywordIn(Arrays.asList(values));
    }

    public YLSearchBarHistory_Selector keywordNotIn(Collection<String> values) {
        return in(true, schema.keyword, values);
    }

    public final YLSearchBarHistory_Selector keywordNotIn(String... values) {
        return keywordNotIn(Arrays.asList(values));
    }

    /**
     * Id filters take a primitive long, so no null can reach them; the IN forms take boxed Long
     * values instead.
     */
    public YLSearchBarHistory_Selector idEq(long value) {
        return where(schema.id, "=", value);
    }

    public YLSearchBarHistory_Selector idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public YLSearchBarHistory_Selector idLt(long value) {
        return where(schema.id, "<", value);
    }

    public YLSearchBarHistory_Selector idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public YLSearchBarHistory_Selector idGt(long value) {
        return where(schema.id, ">", value);
    }

    public YLSearchBarHistory_Selector idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public YLSearchBarHistory_Selector idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public final YLSearchBarHistory_Selector idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public YLSearchBarHistory_Selector idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final YLSearchBarHistory_Selector idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public YLSearchBarHistory_Selector idBetween(long min, long max) {
        // Bounds are handed to the base in the order given, min first and max second.
        return whereBetween(schema.id, min, max);
    }

    public YLSearchBarHistory_Selector orderByUrlAsc() {
        // Ordering methods pass the column's ascending or descending term to the base orderBy.
        return orderBy(schema.url.orderInAscending());
    }

    public YLSearchBarHistory_Selector orderByUrlDesc() {
        return orderBy(schema.url.orderInDescending());
    }

    public YLSearchBarHistory_Selector orderByKeywordAsc() {
        return orderBy(schema.keyword.orderInAscending());
    }

    public YLSearchBarHistory_Selector orderByKeywordDesc() {
        return orderBy(schema.keyword.orderInDescending());
    }

    public YLSearchBarHistory_Selector orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    public YLSearchBarHistory_Selector orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }

}
