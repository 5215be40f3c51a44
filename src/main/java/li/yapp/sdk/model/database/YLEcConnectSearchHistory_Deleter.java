/*
 * Builds a DELETE on the table behind YLEcConnectSearchHistory on top of the Orma RxDeleter base
 * class. Each condition method adds one WHERE term on keyword, updated_at or id through the
 * inherited where, in or whereBetween. Each returns the builder, so several conditions can be
 * chained before the statement runs. There are no value setters, because a delete needs only
 * conditions. The schema field supplies the column definitions that every condition uses.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxDeleter;

import java.util.Arrays;
import java.util.Collection;

/**
 * DELETE of {@link YLEcConnectSearchHistory} rows.
 */
public class YLEcConnectSearchHistory_Deleter extends RxDeleter<YLEcConnectSearchHistory, YLEcConnectSearchHistory_Deleter> {

    /**
     * Column definitions for keyword, updatedAt and id. The field is final and set by whichever
     * constructor built the deleter.
     */
    public final YLEcConnectSearchHistory_Schema schema;

    /**
     * Starts a deleter with no conditions on the given connection. The schema must describe the
     * same table as the YLEcConnectSearchHistory type parameter.
     */
    public YLEcConnectSearchHistory_Deleter(RxOrmaConnection conn, YLEcConnectSearchHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone(). It reads the schema through the source's getSchema().
     */
    public YLEcConnectSearchHistory_Deleter(YLEcConnectSearchHistory_Deleter other) {
        super(other);
        this.schema = other.getSchema();
    }

    /**
     * Lets a relation create a deleter for its table. The schema comes from relation.getSchema().
     */
    public YLEcConnectSearchHistory_Deleter(YLEcConnectSearchHistory_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public YLEcConnectSearchHistory_Schema getSchema() {
        return schema;
    }

    @Override
    public YLEcConnectSearchHistory_Deleter clone() {
        return new YLEcConnectSearchHistory_Deleter(this);
    }

    /**
     * keyword is the only column here with null checks. This method and keywordIsNotNull pass null
     * as the compared value, with = and <> respectively.
     */
    public YLEcConnectSearchHistory_Deleter keywordIsNull() {
        return where(schema.keyword, "=", null);
    }

    public YLEcConnectSearchHistory_Deleter keywordIsNotNull() {
        return where(schema.keyword, "<>", null);
    }

    /**
     * keyword comparisons take a String, so keywordEq("shoes") keeps only rows whose keyword
     * equals "shoes".
     */
    public YLEcConnectSearchHistory_Deleter keywordEq(String value) {
        return where(schema.keyword, "=", value);
    }

    public YLEcConnectSearchHistory_Deleter keywordNotEq(String value) {
        return where(schema.keyword, "<>", value);
    }

    public YLEcConnectSearchHistory_Deleter keywordLt(String value) {
        return where(schema.keyword, "<", value);
    }

    public YLEcConnectSearchHistory_Deleter keywordLe(String value) {
        return where(schema.keyword, "<=", value);
    }

    public YLEcConnectSearchHistory_Deleter keywordGt(String value) {
        return where(schema.keyword, ">", value);
    }

    public YLEcConnectSearchHistory_Deleter keywordGe(String value) {
        return where(schema.keyword, ">=", value);
    }

    /**
     * The false flag asks the inherited in() for IN. The NotIn methods pass true to get NOT IN.
     */
    public YLEcConnectSearchHistory_Deleter keywordIn(Collection<String> values) {
        return in(false, schema.keyword, values);
    }

    /**
     * The varargs form wraps the array with Arrays.asList. keywordIn("a", "b") therefore equals
     * keywordIn of a two-element list, and an explicit null array throws NullPointerException.
     */
    public final YLEcConnectSearchHistory_Deleter keywordIn(String... values) {
        return keywordIn(Arrays.asList(values));
    }

    public YLEcConnectSearchHistory_Deleter keywordNotIn(Collection<String> values) {
        return in(true, schema.keyword, values);
    }

    public final YLEcConnectSearchHistory_Deleter keywordNotIn(String... values) {
        return keywordNotIn(Arrays.asList(values));
    }

    /**
     * updated_at is taken as a primitive long here. In YLFavorite, the column of the same name
     * holds a String.
     */
    public YLEcConnectSearchHistory_Deleter updatedAtEq(long value) {
        return where(schema.updatedAt, "=", value);
    }

    public YLEcConnectSearchHistory_Deleter updatedAtNotEq(long value) {
        return where(schema.updatedAt, "<>", value);
    }

    public YLEcConnectSearchHistory_Deleter updatedAtLt(long value) {
        return where(schema.updatedAt, "<", value);
    }

    public YLEcConnectSearchHistory_Deleter updatedAtLe(long value) {
        return where(schema.updatedAt, "<=", value);
    }

    public YLEcConnectSearchHistory_Deleter updatedAtGt(long value) {
        return where(schema.updatedAt, ">", value);
    }

    public YLEcConnectSearchHistory_Deleter updatedAtGe(long value) {
        return where(schema.updatedAt, ">=", value);
    }

    public YLEcConnectSearchHistory_Deleter updatedAtIn(Collection<Long> values) {
        return in(false, schema.updatedAt, values);
    }

    public final YLEcConnectSearchHistory_Deleter updatedAtIn(Long... values) {
        return updatedAtIn(Arrays.asList(values));
    }

    public YLEcConnectSearchHistory_Deleter updatedAtNotIn(Collection<Long> values) {
        return in(true, schema.updatedAt, values);
    }

    public final YLEcConnectSearchHistory_Deleter updatedAtNotIn(Long... values) {
        return updatedAtNotIn(Arrays.asList(values));
    }

    /**
     * Passes both bounds to the inherited whereBetween. SQL BETWEEN includes both ends, so
     * updatedAtBetween(10, 20) matches rows at 10 and at 20.
     */
    public YLEcConnectSearchHistory_Deleter updatedAtBetween(long min, long max) {
        return whereBetween(schema.updatedAt, min, max);
    }

    /**
     * id conditions use a primitive long. idEq(7) matches only the row whose id is 7.
     */
    public YLEcConnectSearchHistory_Deleter idEq(long value) {
        return where(schema.id, "=", value);
    }

    public YLEcConnectSearchHistory_Deleter idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public YLEcConnectSearchHistory_Deleter idLt(long value) {
        return where(schema.id, "<", value);
    }

    public YLEcConnectSearchHistory_Deleter idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public YLEcConnectSearchHistory_Deleter idGt(long value) {
        return where(schema.id, ">", value);
    }

    public YLEcConnectSearchHistory_Deleter idGe(long value) {
        return where(schema.id, ">=", value);
    }

    /**
     * The boxed Long collection lets callers pass ids gathered elsewhere. idIn(List of 1, 2)
     * matches rows 1 and 2.
     */
    public YLEcConnectSearchHistory_Deleter idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public final YLEcConnectSearchHistory_Deleter idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public YLEcConnectSearchHistory_Deleter idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final YLEcConnectSearchHistory_Deleter idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public YLEcConnectSearchHistory_Deleter idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }

}
