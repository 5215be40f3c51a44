/*
 * Builds filter conditions on the YLPrSearchHistory table's id, title and url columns on top of
 * Orma's AssociationCondition. Each method passes a column from the held schema, an operator and a
 * value to the inherited where, in or whereBetween, and returns this condition type so calls
 * chain. A condition can start from a connection and schema, from another condition, or from a
 * YLPrSearchHistory_Relation. In the last two cases the schema is taken from the source through
 * getSchema. The class declares conditions only, with no ordering, selector, updater or deleter
 * methods of its own.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.AssociationCondition;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class YLPrSearchHistory_AssociationCondition
        extends AssociationCondition<YLPrSearchHistory, YLPrSearchHistory_AssociationCondition> {
    /**
     * Source of the id, title and url column definitions that every condition method below reads.
     */
    public final YLPrSearchHistory_Schema schema;

    public YLPrSearchHistory_AssociationCondition(OrmaConnection conn,
            YLPrSearchHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public YLPrSearchHistory_AssociationCondition(YLPrSearchHistory_AssociationCondition relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * Lets a condition start from an existing relation: the relation goes to the base constructor,
     * and only its schema is kept here.
     */
    public YLPrSearchHistory_AssociationCondition(YLPrSearchHistory_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public YLPrSearchHistory_Schema getSchema() {
        return schema;
    }

    /**
     * clone goes through the copy constructor, so the copy holds the same schema object as the
     * original.
     */
    @Override
    public YLPrSearchHistory_AssociationCondition clone() {
        return new YLPrSearchHistory_AssociationCondition(this);
    }

    /**
     * id takes an int here, unlike the long ids of YLEcConnectSearchHistory; its In and NotIn
     * forms take Integer values, and idBetween takes two ints.
     */
    public YLPrSearchHistory_AssociationCondition idEq(int value) {
        return where(schema.id, "=", value);
    }

    public YLPrSearchHistory_AssociationCondition idNotEq(int value) {
        return where(schema.id, "<>", value);
    }

    public YLPrSearchHistory_AssociationCondition idLt(int value) {
        return where(schema.id, "<", value);
    }

    public YLPrSearchHistory_AssociationCondition idGt(int value) {
        return where(schema.id, ">", value);
    }

    public YLPrSearchHistory_AssociationCondition idLe(int value) {
        return where(schema.id, "<=", value);
    }

    public YLPrSearchHistory_AssociationCondition idGe(int value) {
        return where(schema.id, ">=", value);
    }

    public YLPrSearchHistory_AssociationCondition titleEq(java.lang.String value) {
        return where(schema.title, "=", value);
    }

    public YLPrSearchHistory_AssociationCondition titleNotEq(java.lang.String value) {
        return where(schema.title, "<>", value);
    }

    public YLPrSearchHistory_AssociationCondition titleLt(java.lang.String value) {
        return where(schema.title, "<", value);
    }

    public YLPrSearchHistory_AssociationCondition titleGt(java.lang.String value) {
        return where(schema.title, ">", value);
    }

    public YLPrSearchHistory_AssociationCondition titleLe(java.lang.String value) {
        return where(schema.title, "<=", value);
    }

    public YLPrSearchHistory_AssociationCondition titleGe(java.lang.String value) {
        return where(schema.title, ">=", value);
    }

    public YLPrSearchHistory_AssociationCondition urlEq(java.lang.String value) {
        return where(schema.url, "=", value);
    }

    public YLPrSearchHistory_AssociationCondition urlNotEq(java.lang.String value) {
        return where(schema.url, "<>", value);
    }

    public YLPrSearchHistory_AssociationCondition urlLt(java.lang.String value) {
        return where(schema.url, "<", value);
    }

    public YLPrSearchHistory_AssociationCondition urlGt(java.lang.String value) {
        return where(schema.url, ">", value);
    }

    public YLPrSearchHistory_AssociationCondition urlLe(java.lang.String value) {
        return where(schema.url, "<=", value);
    }

    public YLPrSearchHistory_AssociationCondition urlGe(java.lang.String value) {
        return where(schema.url, ">=", value);
    }

    /**
     * Collection forms pass false to in for IN and true for NOT IN; each varargs form wraps its
     * arguments with Arrays.asList and delegates to the Collection form, so both build the same
     * condition.
     */
    public YLPrSearchHistory_AssociationCondition titleIn(
            Collection<java.lang.String> values) {
        return in(false, schema.title, values);
    }

    public final YLPrSearchHistory_AssociationCondition titleIn(
            java.lang.String... values) {
        return titleIn(Arrays.asList(values));
    }

    public YLPrSearchHistory_AssociationCondition titleNotIn(
            Collection<java.lang.String> values) {
        return in(true, schema.title, values);
    }

    public final YLPrSearchHistory_AssociationCondition titleNotIn(
            java.lang.String... values) {
        return titleNotIn(Arrays.asList(values));
    }

    /**
     * LIKE and GLOB go to SQLite as given: LIKE uses % and _ and ignores ASCII case by default,
     * while GLOB uses * and ? and is case-sensitive. So titleGlob("a*") does not match a title
     * starting with A, but titleLike("a%") does.
     */
    public YLPrSearchHistory_AssociationCondition titleLike(java.lang.String value) {
        return where(schema.title, "LIKE", value);
    }

    public YLPrSearchHistory_AssociationCondition titleNotLike(java.lang.String value) {
        return where(schema.title, "NOT LIKE", value);
    }

    public YLPrSearchHistory_AssociationCondition titleGlob(java.lang.String value) {
        return where(schema.title, "GLOB", value);
    }

    public YLPrSearchHistory_AssociationCondition titleNotGlob(java.lang.String value) {
        return where(schema.title, "NOT GLOB", value);
    }

    public YLPrSearchHistory_AssociationCondition urlIn(
            Collection<java.lang.String> values) {
        return in(false, schema.url, values);
    }

    public final YLPrSearchHistory_AssociationCondition urlIn(
            java.lang.String... values) {
        return urlIn(Arrays.asList(values));
    }

    public YLPrSearchHistory_AssociationCondition urlNotIn(
            Collection<java.lang.String> values) {
        return in(true, schema.url, values);
    }

    public final YLPrSearchHistory_AssociationCondition urlNotIn(
            java.lang.String... values) {
        return urlNotIn(Arrays.asList(values));
    }

    /**
     * url pattern matching follows the same LIKE and GLOB rules as title; for example,
     * urlLike("%/search%") matches any url that contains /search anywhere.
     */
    public YLPrSearchHistory_AssociationCondition urlLike(java.lang.String value) {
        return where(schema.url, "LIKE", value);
    }

    public YLPrSearchHistory_AssociationCondition urlNotLike(java.lang.String value) {
        return where(schema.url, "NOT LIKE", value);
    }

    public YLPrSearchHistory_AssociationCondition urlGlob(java.lang.String value) {
        return where(schema.url, "GLOB", value);
    }

    public YLPrSearchHistory_AssociationCondition urlNotGlob(java.lang.String value) {
        return where(schema.url, "NOT GLOB", value);
    }

    public YLPrSearchHistory_AssociationCondition idIn(Collection<Integer> values) {
        return in(false, schema.id, values);
    }

    public final YLPrSearchHistory_AssociationCondition idIn(Integer... values) {
        return idIn(Arrays.asList(values));
    }

    public YLPrSearchHistory_AssociationCondition idNotIn(Collection<Integer> values) {
        return in(true, schema.id, values);
    }

    public final YLPrSearchHistory_AssociationCondition idNotIn(Integer... values) {
        return idNotIn(Arrays.asList(values));
    }

    /**
     * This is the only range filter here, and it exists for id alone, not for title or url; start
     * and end reach whereBetween in the order the caller gives them.
     */
    public YLPrSearchHistory_AssociationCondition idBetween(int start, int end) {
        return whereBetween(schema.id, start, end);
    }
}
