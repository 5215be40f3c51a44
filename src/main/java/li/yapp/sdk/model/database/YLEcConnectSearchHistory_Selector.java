/*
 * Builds a SELECT on the table behind YLEcConnectSearchHistory on top of the Orma RxSelector base
 * class. Condition methods add WHERE terms on keyword, updated_at and id through the inherited
 * where, in and whereBetween. The orderBy methods pass a column's ascending or descending term to
 * the inherited orderBy. Every method returns the builder, so filters and ordering chain before
 * rows are read through inherited methods such as value(), as YLFavorite_Relation does. The schema
 * field supplies the columns and their ordering terms.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxSelector;

import java.util.Arrays;
import java.util.Collection;

/**
 * SELECT of {@link YLEcConnectSearchHistory} rows.
 */
public class YLEcConnectSearchHistory_Selector extends RxSelector<YLEcConnectSearchHistory, YLEcConnectSearchHistory_Selector> {

    /**
     * Column definitions used both for conditions and for the ordering terms built by
     * orderInAscending() and orderInDescending().
     */
    public final YLEcConnectSearchHistory_Schema schema;

    /**
     * Starts a selector with no conditions on the given connection. The schema must describe the
     * YLEcConnectSearchHistory table.
     */
    public YLEcConnectSearchHistory_Selector(RxOrmaConnection conn, YLEcConnectSearchHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone(). It takes the schema from the source's getSchema().
     */
    public YLEcConnectSearchHistory_Selector(YLEcConnectSearchHistory_Selector other) {
        super(other);
        this.schema = other.getSchema();
    }

    /**
     * Lets a relation create a selector for its table. The schema comes from relation.getSchema().
     */
    public YLEcConnectSearchHistory_Selector(YLEcConnectSearchHistory_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public YLEcConnectSearchHistory_Schema getSchema() {
        return schema;
    }

    @Override
    public YLEcConnectSearchHistory_Selector clone() {
        return new YLEcConnectSearchHistory_Selector(this);
    }

    /**
     * keyword is the only column with null checks. This method passes null as the value with =,
     * and keywordIsNotNull passes it with <>.
     */
    public YLEcConnectSearchHistory_Selector keywordIsNull() {
        return where(schema.keyword, "=", null);
    }

    public YLEcConnectSearchHistory_Selector keywordIsNotNull() {
        return where(schema.keyword, "<>", null);
    }

    /**
     * keyword comparisons take a String. keywordEq("bag") keeps only rows whose keyword equals
     * "bag".
     */
    public YLEcConnectSearchHistory_Selector keywordEq(String value) {
        return where(schema.keyword, "=", value);
    }

    public YLEcConnectSearchHistory_Selector keywordNotEq(String value) {
        return where(schema.keyword, "<>", value);
    }

    public YLEcConnectSearchHistory_Selector keywordLt(String value) {
        return where(schema.keyword, "<", value);
    }

    public YLEcConnectSearchHistory_Selector keywordLe(String value) {
        return where(schema.keyword, "<=", value);
    }

    public YLEcConnectSearchHistory_Selector keywordGt(String value) {
        return where(schema.keyword, ">", value);
    }

    public YLEcConnectSearchHistory_Selector keywordGe(String value) {
        return where(schema.keyword, ">=", value);
    }

    /**
     * The false flag gives IN in the inherited in(). The NotIn methods pass true for NOT IN.
     */
    public YLEcConnectSearchHistory_Selector keywordIn(Collection<String> values) {
        return in(false, schema.keyword, values);
    }

    /**
     * The varargs form wraps the array with Arrays.asList. An explicit null array throws
     * NullPointerException there.
     */
    public final YLEcConnectSearchHistory_Selector keywordIn(String... values) {
        return keywordIn(Arrays.asList(values));
    }

    public YLEcConnectSearchHistory_Selector keywordNotIn(Collection<String> values) {
        return in(true, schema.keyword, values);
    }

    public final YLEcConnectSearchHistory_Selector keywordNotIn(String... values) {
        return keywordNotIn(Arrays.asList(values));
    }

    /**
     * updated_at conditions take a primitive long, so there is no null form.
     */
    public YLEcConnectSearchHistory_Selector updatedAtEq(long value) {
        return where(schema.updatedAt, "=", value);
    }

    public YLEcConnectSearchHistory_Selector updatedAtNotEq(long value) {
        return where(schema.updatedAt, "<>", value);
    }

    public YLEcConnectSearchHistory_Selector updatedAtLt(long value) {
        return where(schema.updatedAt, "<", value);
    }

    public YLEcConnectSearchHistory_Selector updatedAtLe(long value) {
        return where(schema.updatedAt, "<=", value);
    }

    public YLEcConnectSearchHistory_Selector updatedAtGt(long value) {
        return where(schema.updatedAt, ">", value);
    }

    public YLEcConnectSearchHistory_Selector updatedAtGe(long value) {
        return where(schema.updatedAt, ">=", value);
    }

    public YLEcConnectSearchHistory_Selector updatedAtIn(Collection<Long> values) {
        return in(false, schema.updatedAt, values);
    }

    public final YLEcConnectSearchHistory_Selector updatedAtIn(Long... values) {
        return updatedAtIn(Arrays.asList(values));
    }

    public YLEcConnectSearchHistory_Selector updatedAtNotIn(Collection<Long> values) {
        return in(true, schema.updatedAt, values);
    }

    public final YLEcConnectSearchHistory_Selector updatedAtNotIn(Long... values) {
        return updatedAtNotIn(Arrays.asList(values));
    }

    /**
     * Passes both bounds to the inherited whereBetween. SQL BETWEEN includes both ends, so
     * updatedAtBetween(100, 200) keeps 100 and 200.
     */
    public YLEcConnectSearchHistory_Selector updatedAtBetween(long min, long max) {
        return whereBetween(schema.updatedAt, min, max);
    }

    /**
     * id conditions take a primitive long. idGt(10) keeps ids from 11 upward.
     */
    public YLEcConnectSearchHistory_Selector idEq(long value) {
        return where(schema.id, "=", value);
    }

    public YLEcConnectSearchHistory_Selector idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public YLEcConnectSearchHistory_Selector idLt(long value) {
        return where(schema.id, "<", value);
    }

    public YLEcConnectSearchHistory_Selector idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public YLEcConnectSearchHistory_Selector idGt(long value) {
        return where(schema.id, ">", value);
    }

    public YLEcConnectSearchHistory_Selector idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public YLEcConnectSearchHistory_Selector idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public final YLEcConnectSearchHistory_Selector idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public YLEcConnectSearchHistory_Selector idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final YLEcConnectSearchHistory_Selector idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public YLEcConnectSearchHistory_Selector idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }

    /**
     * Uses the ascending term from schema.keyword. The Desc form below uses the descending term of
     * the same column.
     */
    public YLEcConnectSearchHistory_Selector orderByKeywordAsc() {
        return orderBy(schema.keyword.orderInAscending());
    }

    public YLEcConnectSearchHistory_Selector orderByKeywordDesc() {
        return orderBy(schema.keyword.orderInDescending());
    }

    public YLEcConnectSearchHistory_Selector orderByUpdatedAtAsc() {
        return orderBy(schema.updatedAt.orderInAscending());
    }

    /**
     * Newest updated_at first. For stored values 100, 300 and 200, rows come back as 300, 200,
     * 100.
     */
    public YLEcConnectSearchHistory_Selector orderByUpdatedAtDesc() {
        return orderBy(schema.updatedAt.orderInDescending());
    }

    /**
     * Ascending id order. For ids 3, 1 and 2, rows come back as 1, 2, 3.
     */
    public YLEcConnectSearchHistory_Selector orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    public YLEcConnectSearchHistory_Selector orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }

}
