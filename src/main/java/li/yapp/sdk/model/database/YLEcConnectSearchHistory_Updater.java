/*
 * Builds an UPDATE on the table behind YLEcConnectSearchHistory on top of the Orma RxUpdater base
 * class. The keyword and updatedAt setters put new values into the inherited contents under
 * backquoted column names. The condition methods add WHERE terms on keyword, updated_at and id.
 * Each returns the builder, so values and conditions chain in any order before the statement runs
 * through the inherited execute(). The schema field provides the column definitions for the
 * conditions.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxUpdater;

import java.util.Arrays;
import java.util.Collection;

/**
 * UPDATE of {@link YLEcConnectSearchHistory} rows.
 */
public class YLEcConnectSearchHistory_Updater extends RxUpdater<YLEcConnectSearchHistory, YLEcConnectSearchHistory_Updater> {

    /**
     * Column definitions used by the condition methods. The field is final and set by the
     * constructor that built the updater.
     */
    public final YLEcConnectSearchHistory_Schema schema;

    /**
     * Starts an updater with no staged values and no conditions on the given connection. The
     * schema must describe the same table as the type parameter.
     */
    public YLEcConnectSearchHistory_Updater(RxOrmaConnection conn, YLEcConnectSearchHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone(). It takes the schema through the source's getSchema().
     */
    public YLEcConnectSearchHistory_Updater(YLEcConnectSearchHistory_Updater other) {
        super(other);
        this.schema = other.getSchema();
    }

    /**
     * Lets a relation create an updater for its own table. The schema comes from
     * relation.getSchema().
     */
    public YLEcConnectSearchHistory_Updater(YLEcConnectSearchHistory_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public YLEcConnectSearchHistory_Schema getSchema() {
        return schema;
    }

    @Override
    public YLEcConnectSearchHistory_Updater clone() {
        return new YLEcConnectSearchHistory_Updater(this);
    }

    /**
     * Puts the new keyword under "`keyword`". Nothing reaches the table until the statement runs.
     * The key must match the column name the table uses.
     */
    public YLEcConnectSearchHistory_Updater keyword(String value) {
        contents.put("`keyword`", value);
        return this;
    }

    /**
     * The Java name is updatedAt, but the key is the column name "`updated_at`". For example,
     * updatedAt(500) puts 500 under that key.
     */
    public YLEcConnectSearchHistory_Updater updatedAt(long value) {
        contents.put("`updated_at`", value);
        return this;
    }

    /**
     * keyword is the only column with null checks here. This method and keywordIsNotNull pass null
     * with = and <> respectively.
     */
    public YLEcConnectSearchHistory_Updater keywordIsNull() {
        return where(schema.keyword, "=", null);
    }

    public YLEcConnectSearchHistory_Updater keywordIsNotNull() {
        return where(schema.keyword, "<>", null);
    }

    /**
     * keyword conditions take a String and choose which rows the staged values are written to.
     */
    public YLEcConnectSearchHistory_Updater keywordEq(String value) {
        return where(schema.keyword, "=", value);
    }

    public YLEcConnectSearchHistory_Updater keywordNotEq(String value) {
        return where(schema.keyword, "<>", value);
    }

    public YLEcConnectSearchHistory_Updater keywordLt(String value) {
        return where(schema.keyword, "<", value);
    }

    public YLEcConnectSearchHistory_Updater keywordLe(String value) {
        return where(schema.keyword, "<=", value);
    }

    public YLEcConnectSearchHistory_Updater keywordGt(String value) {
        return where(schema.keyword, ">", value);
    }

    public YLEcConnectSearchHistory_Updater keywordGe(String value) {
        return where(schema.keyword, ">=", value);
    }

    /**
     * The false flag gives IN in the inherited in(). The NotIn methods pass true for NOT IN.
     */
    public YLEcConnectSearchHistory_Updater keywordIn(Collection<String> values) {
        return in(false, schema.keyword, values);
    }

    /**
     * The varargs form wraps the array with Arrays.asList. keywordIn("a", "b") equals keywordIn of
     * a two-element list, and an explicit null array throws NullPointerException.
     */
    public final YLEcConnectSearchHistory_Updater keywordIn(String... values) {
        return keywordIn(Arrays.asList(values));
    }

    public YLEcConnectSearchHistory_Updater keywordNotIn(Collection<String> values) {
        return in(true, schema.keyword, values);
    }

    public final YLEcConnectSearchHistory_Updater keywordNotIn(String... values) {
        return keywordNotIn(Arrays.asList(values));
    }

    /**
     * updated_at conditions take a primitive long, matching the long accepted by the updatedAt
     * setter.
     */
    public YLEcConnectSearchHistory_Updater updatedAtEq(long value) {
        return where(schema.updatedAt, "=", value);
    }

    public YLEcConnectSearchHistory_Updater updatedAtNotEq(long value) {
        return where(schema.updatedAt, "<>", value);
    }

    public YLEcConnectSearchHistory_Updater updatedAtLt(long value) {
        return where(schema.updatedAt, "<", value);
    }

    public YLEcConnectSearchHistory_Updater updatedAtLe(long value) {
        return where(schema.updatedAt, "<=", value);
    }

    public YLEcConnectSearchHistory_Updater updatedAtGt(long value) {
        return where(schema.updatedAt, ">", value);
    }

    public YLEcConnectSearchHistory_Updater updatedAtGe(long value) {
        return where(schema.updatedAt, ">=", value);
    }

    public YLEcConnectSearchHistory_Updater updatedAtIn(Collection<Long> values) {
        return in(false, schema.updatedAt, values);
    }

    public final YLEcConnectSearchHistory_Updater updatedAtIn(Long... values) {
        return updatedAtIn(Arrays.asList(values));
    }

    public YLEcConnectSearchHistory_Updater updatedAtNotIn(Collection<Long> values) {
        return in(true, schema.updatedAt, values);
    }

    public final YLEcConnectSearchHistory_Updater updatedAtNotIn(Long... values) {
        return updatedAtNotIn(Arrays.asList(values));
    }

    /**
     * Passes both bounds to the inherited whereBetween. SQL BETWEEN includes both ends, so
     * updatedAtBetween(1, 3) matches 1, 2 and 3.
     */
    public YLEcConnectSearchHistory_Updater updatedAtBetween(long min, long max) {
        return whereBetween(schema.updatedAt, min, max);
    }

    /**
     * idEq(5) limits the update to the row whose id is 5. id is a primitive long, so there is no
     * null form.
     */
    public YLEcConnectSearchHistory_Updater idEq(long value) {
        return where(schema.id, "=", value);
    }

    public YLEcConnectSearchHistory_Updater idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public YLEcConnectSearchHistory_Updater idLt(long value) {
        return where(schema.id, "<", value);
    }

    public YLEcConnectSearchHistory_Updater idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public YLEcConnectSearchHistory_Updater idGt(long value) {
        return where(schema.id, ">", value);
    }

    public YLEcConnectSearchHistory_Updater idGe(long value) {
        return where(schema.id, ">=", value);
    }

    /**
     * The boxed Long collection suits ids gathered elsewhere. idIn(List of 4, 9) updates rows 4
     * and 9.
     */
    public YLEcConnectSearchHistory_Updater idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public final YLEcConnectSearchHistory_Updater idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public YLEcConnectSearchHistory_Updater idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final YLEcConnectSearchHistory_Updater idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public YLEcConnectSearchHistory_Updater idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }

}
