/*
 * Builds a DELETE on the table behind YLFavorite on top of the Orma RxDeleter base class. Each
 * condition method adds one WHERE term on entry_id, updated_at or id through the inherited where
 * or in; idBetween also uses whereBetween. Each returns the builder, so conditions chain before
 * the statement runs. There are no setters, because a delete needs only conditions. The schema
 * field supplies the column definitions.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxDeleter;

import java.util.Arrays;
import java.util.Collection;

/**
 * DELETE of {@link YLFavorite} rows.
 */
public class YLFavorite_Deleter extends RxDeleter<YLFavorite, YLFavorite_Deleter> {

    /**
     * Column definitions for entryId, updatedAt and id. The field is final and set by the
     * constructor.
     */
    public final YLFavorite_Schema schema;

    /**
     * Starts a deleter with no conditions on the given connection. The schema must describe the
     * YLFavorite table.
     */
    public YLFavorite_Deleter(RxOrmaConnection conn, YLFavorite_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone(). It takes the schema through the source's getSchema().
     */
    public YLFavorite_Deleter(YLFavorite_Deleter other) {
        super(other);
        this.schema = other.getSchema();
    }

    /**
     * Lets YLFavorite_Relation.deleter() create a deleter for its table. The schema comes from
     * relation.getSchema().
     */
    public YLFavorite_Deleter(YLFavorite_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public YLFavorite_Schema getSchema() {
        return schema;
    }

    @Override
    public YLFavorite_Deleter clone() {
        return new YLFavorite_Deleter(this);
    }

    /**
     * entryId is a nullable String in YLFavorite, and only it has null checks here. This method
     * and entryIdIsNotNull pass null with = and <>.
     */
    public YLFavorite_Deleter entryIdIsNull() {
        return where(schema.entryId, "=", null);
    }

    public YLFavorite_Deleter entryIdIsNotNull() {
        return where(schema.entryId, "<>", null);
    }

    /**
     * entryIdEq("42") deletes only rows whose entry_id equals the string "42".
     */
    public YLFavorite_Deleter entryIdEq(String value) {
        return where(schema.entryId, "=", value);
    }

    public YLFavorite_Deleter entryIdNotEq(String value) {
        return where(schema.entryId, "<>", value);
    }

    public YLFavorite_Deleter entryIdLt(String value) {
        return where(schema.entryId, "<", value);
    }

    public YLFavorite_Deleter entryIdLe(String value) {
        return where(schema.entryId, "<=", value);
    }

    public YLFavorite_Deleter entryIdGt(String value) {
        return where(schema.entryId, ">", value);
    }

    public YLFavorite_Deleter entryIdGe(String value) {
        return where(schema.entryId, ">=", value);
    }

    /**
     * The false flag gives IN in the inherited in(). The NotIn methods pass true for NOT IN.
     */
    public YLFavorite_Deleter entryIdIn(Collection<String> values) {
        return in(false, schema.entryId, values);
    }

    /**
     * The varargs form wraps the array with Arrays.asList. An explicit null array throws
     * NullPointerException there.
     */
    public final YLFavorite_Deleter entryIdIn(String... values) {
        return entryIdIn(Arrays.asList(values));
    }

    public YLFavorite_Deleter entryIdNotIn(Collection<String> values) {
        return in(true, schema.entryId, values);
    }

    public final YLFavorite_Deleter entryIdNotIn(String... values) {
        return entryIdNotIn(Arrays.asList(values));
    }

    /**
     * updatedAt is a non-null String on YLFavorite, so its conditions take a String and have no
     * null form.
     */
    public YLFavorite_Deleter updatedAtEq(String value) {
        return where(schema.updatedAt, "=", value);
    }

    public YLFavorite_Deleter updatedAtNotEq(String value) {
        return where(schema.updatedAt, "<>", value);
    }

    public YLFavorite_Deleter updatedAtLt(String value) {
        return where(schema.updatedAt, "<", value);
    }

    public YLFavorite_Deleter updatedAtLe(String value) {
        return where(schema.updatedAt, "<=", value);
    }

    public YLFavorite_Deleter updatedAtGt(String value) {
        return where(schema.updatedAt, ">", value);
    }

    public YLFavorite_Deleter updatedAtGe(String value) {
        return where(schema.updatedAt, ">=", value);
    }

    public YLFavorite_Deleter updatedAtIn(Collection<String> values) {
        return in(false, schema.updatedAt, values);
    }

    public final YLFavorite_Deleter updatedAtIn(String... values) {
        return updatedAtIn(Arrays.asList(values));
    }

    public YLFavorite_Deleter updatedAtNotIn(Collection<String> values) {
        return in(true, schema.updatedAt, values);
    }

    public final YLFavorite_Deleter updatedAtNotIn(String... values) {
        return updatedAtNotIn(Arrays.asList(values));
    }

    /**
     * id conditions take a primitive long. idEq(3) deletes only the row whose id is 3.
     */
    public YLFavorite_Deleter idEq(long value) {
        return where(schema.id, "=", value);
    }

    public YLFavorite_Deleter idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public YLFavorite_Deleter idLt(long value) {
        return where(schema.id, "<", value);
    }

    public YLFavorite_Deleter idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public YLFavorite_Deleter idGt(long value) {
        return where(schema.id, ">", value);
    }

    public YLFavorite_Deleter idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public YLFavorite_Deleter idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public final YLFavorite_Deleter idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public YLFavorite_Deleter idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final YLFavorite_Deleter idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    /**
     * Passes both bounds to the inherited whereBetween. SQL BETWEEN includes both ends, so
     * idBetween(1, 3) covers ids 1, 2 and 3.
     */
    public YLFavorite_Deleter idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }

}
