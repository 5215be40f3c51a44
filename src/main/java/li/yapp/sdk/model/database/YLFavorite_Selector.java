/*
 * Builds SELECT queries over YLFavorite rows: each filter method hands a column from the shared
 * schema, an operator and a value to the inherited where, in or whereBetween helpers, and each
 * ordering method hands that column's ordering to orderBy. Every method returns the selector type,
 * so filters and orderings chain. The schema field supplies all column definitions and is carried
 * over by each constructor, so copies, clones and selectors made from a relation query the same
 * table definition.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxSelector;

import java.util.Arrays;
import java.util.Collection;

/**
 * SELECT of {@link YLFavorite} rows.
 */
public class YLFavorite_Selector extends RxSelector<YLFavorite, YLFavorite_Selector> {

    /**
     * Source of the column definitions every filter and ordering refers to; set once in each
     * constructor.
     */
    public final YLFavorite_Schema schema;

    public YLFavorite_Selector(RxOrmaConnection conn, YLFavorite_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone; passes the original to the superclass and reuses its schema.
     */
    public YLFavorite_Selector(YLFavorite_Selector other) {
        super(other);
        this.schema = other.getSchema();
    }

    /**
     * Starts from a relation and takes that relation's schema.
     */
    public YLFavorite_Selector(YLFavorite_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public YLFavorite_Schema getSchema() {
        return schema;
    }

    @Override
    public YLFavorite_Selector clone() {
        return new YLFavorite_Selector(this);
    }

    public YLFavorite_Selector entryIdIsNull() {
        return where(schema.entryId, "=", null);
    }

    public YLFavorite_Selector entryIdIsNotNull() {
        return where(schema.entryId, "<>", null);
    }

    /**
     * The entry_id comparison methods differ only in the operator string passed to where.
     */
    public YLFavorite_Selector entryIdEq(String value) {
        return where(schema.entryId, "=", value);
    }

    public YLFavorite_Selector entryIdNotEq(String value) {
        return where(schema.entryId, "<>", value);
    }

    public YLFavorite_Selector entryIdLt(String value) {
        return where(schema.entryId, "<", value);
    }

    public YLFavorite_Selector entryIdLe(String value) {
        return where(schema.entryId, "<=", value);
    }

    public YLFavorite_Selector entryIdGt(String value) {
        return where(schema.entryId, ">", value);
    }

    public YLFavorite_Selector entryIdGe(String value) {
        return where(schema.entryId, ">=", value);
    }

    /**
     * The first argument to in is false here and true in the NotIn variants; that flag is the only
     * difference between them.
     */
    public YLFavorite_Selector entryIdIn(Collection<String> values) {
        return in(false, schema.entryId, values);
    }

    /**
     * Final varargs form that wraps its arguments with Arrays.asList and delegates to the
     * Collection overload, so changes to the filtering belong in the Collection version.
     */
    public final YLFavorite_Selector entryIdIn(String... values) {
        return entryIdIn(Arrays.asList(values));
    }

    public YLFavorite_Selector entryIdNotIn(Collection<String> values) {
        return in(true, schema.entryId, values);
    }

    public final YLFavorite_Selector entryIdNotIn(String... values) {
        return entryIdNotIn(Arrays.asList(values));
    }

    /**
     * updated_at has comparison and membership filters but no null-check filters, and its column
     * is NOT NULL in the schema.
     */
    public YLFavorite_Selector updatedAtEq(String value) {
        return where(schema.updatedAt, "=", value);
    }

    public YLFavorite_Selector updatedAtNotEq(String value) {
        return where(schema.updatedAt, "<>", value);
    }

    public YLFavorite_Selector updatedAtLt(String value) {
        return where(schema.updatedAt, "<", value);
    }

    public YLFavorite_Selector updatedAtLe(String value) {
        return where(schema.updatedAt, "<=", value);
    }

    public YLFavorite_Selector updatedAtGt(String value) {
        return where(schema.updatedAt, ">", value);
    }

    public YLFavorite_Selector updatedAtGe(String value) {
        return where(schema.updatedAt, ">=", value);
    }

    public YLFavorite_Selector updatedAtIn(Collection<String> values) {
        return in(false, schema.updatedAt, values);
    }

    public final YLFavorite_Selector updatedAtIn(String... values) {
        return updatedAtIn(Arrays.asList(values));
    }

    public YLFavorite_Selector updatedAtNotIn(Collection<String> values) {
        return in(true, schema.updatedAt, values);
    }

    public final YLFavorite_Selector updatedAtNotIn(String... values) {
        return updatedAtNotIn(Arrays.asList(values));
    }

    /**
     * id filters take a primitive long, while the In and NotIn variants take boxed Long values.
     */
    public YLFavorite_Selector idEq(long value) {
        return where(schema.id, "=", value);
    }

    public YLFavorite_Selector idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public YLFavorite_Selector idLt(long value) {
        return where(schema.id, "<", value);
    }

    public YLFavorite_Selector idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public YLFavorite_Selector idGt(long value) {
        return where(schema.id, ">", value);
    }

    public YLFavorite_Selector idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public YLFavorite_Selector idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public final YLFavorite_Selector idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public YLFavorite_Selector idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final YLFavorite_Selector idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    /**
     * Passes both bounds to whereBetween in the order min, max.
     */
    public YLFavorite_Selector idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }

    /**
     * Ordering helpers exist only for entry_id and id; none is provided for updated_at.
     */
    public YLFavorite_Selector orderByEntryIdAsc() {
        return orderBy(schema.entryId.orderInAscending());
    }

    public YLFavorite_Selector orderByEntryIdDesc() {
        return orderBy(schema.entryId.orderInDescending());
    }

    public YLFavorite_Selector orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    public YLFavorite_Selector orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }

}
