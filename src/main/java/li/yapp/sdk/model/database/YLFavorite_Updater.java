/*
 * Builds UPDATE statements for YLFavorite rows: the entryId and updatedAt methods record new
 * column values in the inherited contents map, and the filter methods add conditions through the
 * inherited where, in and whereBetween helpers to choose which rows change. Every method returns
 * the updater type, so assignments and filters chain in any order. Only entry_id and updated_at
 * can be assigned here; id appears only in conditions. The filters read their columns from the
 * schema field, which each constructor carries over.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxUpdater;

import java.util.Arrays;
import java.util.Collection;

/**
 * UPDATE of {@link YLFavorite} rows.
 */
public class YLFavorite_Updater extends RxUpdater<YLFavorite, YLFavorite_Updater> {

    /**
     * Column definitions for the filter methods; set once in each constructor.
     */
    public final YLFavorite_Schema schema;

    public YLFavorite_Updater(RxOrmaConnection conn, YLFavorite_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone; passes the original to the superclass and reuses its schema.
     */
    public YLFavorite_Updater(YLFavorite_Updater other) {
        super(other);
        this.schema = other.getSchema();
    }

    /**
     * Starts from a relation and takes that relation's schema.
     */
    public YLFavorite_Updater(YLFavorite_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public YLFavorite_Schema getSchema() {
        return schema;
    }

    @Override
    public YLFavorite_Updater clone() {
        return new YLFavorite_Updater(this);
    }

    public YLFavorite_Updater entryId(String value) {
        // The key is the backtick-quoted column name, the same form
        // YLFavorite_Schema.convertToContentValues uses.
        contents.put("`entry_id`", value);
        return this;
    }

    public YLFavorite_Updater updatedAt(String value) {
        // updated_at is declared NOT NULL in the create statement, so a null here conflicts with
        // that constraint when the update runs.
        contents.put("`updated_at`", value);
        return this;
    }

    public YLFavorite_Updater entryIdIsNull() {
        return where(schema.entryId, "=", null);
    }

    public YLFavorite_Updater entryIdIsNotNull() {
        return where(schema.entryId, "<>", null);
    }

    /**
     * The entry_id comparison methods differ only in the operator string passed to where.
     */
    public YLFavorite_Updater entryIdEq(String value) {
        return where(schema.entryId, "=", value);
    }

    public YLFavorite_Updater entryIdNotEq(String value) {
        return where(schema.entryId, "<>", value);
    }

    public YLFavorite_Updater entryIdLt(String value) {
        return where(schema.entryId, "<", value);
    }

    public YLFavorite_Updater entryIdLe(String value) {
        return where(schema.entryId, "<=", value);
    }

    public YLFavorite_Updater entryIdGt(String value) {
        return where(schema.entryId, ">", value);
    }

    public YLFavorite_Updater entryIdGe(String value) {
        return where(schema.entryId, ">=", value);
    }

    /**
     * in receives false here and true in the NotIn variants.
     */
    public YLFavorite_Updater entryIdIn(Collection<String> values) {
        return in(false, schema.entryId, values);
    }

    /**
     * Final varargs form that wraps its arguments with Arrays.asList and delegates to the
     * Collection overload.
     */
    public final YLFavorite_Updater entryIdIn(String... values) {
        return entryIdIn(Arrays.asList(values));
    }

    public YLFavorite_Updater entryIdNotIn(Collection<String> values) {
        return in(true, schema.entryId, values);
    }

    public final YLFavorite_Updater entryIdNotIn(String... values) {
        return entryIdNotIn(Arrays.asList(values));
    }

    /**
     * updated_at gets comparison and membership filters but no null-check filters.
     */
    public YLFavorite_Updater updatedAtEq(String value) {
        return where(schema.updatedAt, "=", value);
    }

    public YLFavorite_Updater updatedAtNotEq(String value) {
        return where(schema.updatedAt, "<>", value);
    }

    public YLFavorite_Updater updatedAtLt(String value) {
        return where(schema.updatedAt, "<", value);
    }

    public YLFavorite_Updater updatedAtLe(String value) {
        return where(schema.updatedAt, "<=", value);
    }

    public YLFavorite_Updater updatedAtGt(String value) {
        return where(schema.updatedAt, ">", value);
    }

    public YLFavorite_Updater updatedAtGe(String value) {
        return where(schema.updatedAt, ">=", value);
    }

    public YLFavorite_Updater updatedAtIn(Collection<String> values) {
        return in(false, schema.updatedAt, values);
    }

    public final YLFavorite_Updater updatedAtIn(String... values) {
        return updatedAtIn(Arrays.asList(values));
    }

    public YLFavorite_Updater updatedAtNotIn(Collection<String> values) {
        return in(true, schema.updatedAt, values);
    }

    public final YLFavorite_Updater updatedAtNotIn(String... values) {
        return updatedAtNotIn(Arrays.asList(values));
    }

    /**
     * id filters take a primitive long; the In and NotIn variants take boxed Long values.
     */
    public YLFavorite_Updater idEq(long value) {
        return where(schema.id, "=", value);
    }

    public YLFavorite_Updater idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public YLFavorite_Updater idLt(long value) {
        return where(schema.id, "<", value);
    }

    public YLFavorite_Updater idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public YLFavorite_Updater idGt(long value) {
        return where(schema.id, ">", value);
    }

    public YLFavorite_Updater idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public YLFavorite_Updater idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public final YLFavorite_Updater idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public YLFavorite_Updater idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final YLFavorite_Updater idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    /**
     * Passes both bounds to whereBetween in the order min, max.
     */
    public YLFavorite_Updater idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }

}
