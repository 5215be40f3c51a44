/*
 * Represents the YLFavorite table with a chain of conditions and ordering, on top of the Orma
 * RxRelation base class. selector(), updater() and deleter() each build a new statement builder
 * from this relation, which takes its schema from getSchema(). Condition methods on entry_id,
 * updated_at and id, plus ordering on entry_id and id, return the relation so calls chain.
 * upsertWithoutTransaction joins the pieces together. It tries an UPDATE by id through updater(),
 * reads the row back through selector(), and falls back to an insert on the connection.
 */
package li.yapp.sdk.model.database;

import android.content.ContentValues;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxRelation;

import java.util.Arrays;
import java.util.Collection;

/**
 * The table of {@link YLFavorite} with conditions; makes its selectors, updaters and deleters.
 */
public class YLFavorite_Relation extends RxRelation<YLFavorite, YLFavorite_Relation> {

    /**
     * Column definitions used by the conditions, by the ordering terms and by the insert in
     * upsertWithoutTransaction.
     */
    public final YLFavorite_Schema schema;

    /**
     * Starts a relation with no conditions on the given connection. The schema must describe the
     * YLFavorite table.
     */
    public YLFavorite_Relation(RxOrmaConnection conn, YLFavorite_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone(). It takes the schema through the source's getSchema().
     */
    public YLFavorite_Relation(YLFavorite_Relation other) {
        super(other);
        this.schema = other.getSchema();
    }

    @Override
    public YLFavorite_Schema getSchema() {
        return schema;
    }

    @Override
    public YLFavorite_Relation clone() {
        return new YLFavorite_Relation(this);
    }

    /**
     * Each call builds a new selector from this relation, so separate calls do not share one
     * selector object.
     */
    @Override
    public YLFavorite_Selector selector() {
        return new YLFavorite_Selector(this);
    }

    @Override
    public YLFavorite_Updater updater() {
        return new YLFavorite_Updater(this);
    }

    @Override
    public YLFavorite_Deleter deleter() {
        return new YLFavorite_Deleter(this);
    }

    /**
     * entryId is a nullable String in YLFavorite. This method and entryIdIsNotNull pass null with
     * = and <>.
     */
    public YLFavorite_Relation entryIdIsNull() {
        return where(schema.entryId, "=", null);
    }

    public YLFavorite_Relation entryIdIsNotNull() {
        return where(schema.entryId, "<>", null);
    }

    public YLFavorite_Relation entryIdEq(String value) {
        return where(schema.entryId, "=", value);
    }

    public YLFavorite_Relation entryIdNotEq(String value) {
        return where(schema.entryId, "<>", value);
    }

    public YLFavorite_Relation entryIdLt(String value) {
        return where(schema.entryId, "<", value);
    }

    public YLFavorite_Relation entryIdLe(String value) {
        return where(schema.entryId, "<=", value);
    }

    public YLFavorite_Relation entryIdGt(String value) {
        return where(schema.entryId, ">", value);
    }

    public YLFavorite_Relation entryIdGe(String value) {
        return where(schema.entryId, ">=", value);
    }

    /**
     * The false flag gives IN in the inherited in(). The NotIn methods pass true for NOT IN.
     */
    public YLFavorite_Relation entryIdIn(Collection<String> values) {
        return in(false, schema.entryId, values);
    }

    /**
     * The varargs form wraps the array with Arrays.asList. An explicit null array throws
     * NullPointerException.
     */
    public final YLFavorite_Relation entryIdIn(String... values) {
        return entryIdIn(Arrays.asList(values));
    }

    public YLFavorite_Relation entryIdNotIn(Collection<String> values) {
        return in(true, schema.entryId, values);
    }

    public final YLFavorite_Relation entryIdNotIn(String... values) {
        return entryIdNotIn(Arrays.asList(values));
    }

    /**
     * updatedAt holds a String on YLFavorite, so these conditions take a String.
     */
    public YLFavorite_Relation updatedAtEq(String value) {
        return where(schema.updatedAt, "=", value);
    }

    public YLFavorite_Relation updatedAtNotEq(String value) {
        return where(schema.updatedAt, "<>", value);
    }

    public YLFavorite_Relation updatedAtLt(String value) {
        return where(schema.updatedAt, "<", value);
    }

    public YLFavorite_Relation updatedAtLe(String value) {
        return where(schema.updatedAt, "<=", value);
    }

    public YLFavorite_Relation updatedAtGt(String value) {
        return where(schema.updatedAt, ">", value);
    }

    public YLFavorite_Relation updatedAtGe(String value) {
        return where(schema.updatedAt, ">=", value);
    }

    public YLFavorite_Relation updatedAtIn(Collection<String> values) {
        return in(false, schema.updatedAt, values);
    }

    public final YLFavorite_Relation updatedAtIn(String... values) {
        return updatedAtIn(Arrays.asList(values));
    }

    public YLFavorite_Relation updatedAtNotIn(Collection<String> values) {
        return in(true, schema.updatedAt, values);
    }

    public final YLFavorite_Relation updatedAtNotIn(String... values) {
        return updatedAtNotIn(Arrays.asList(values));
    }

    public YLFavorite_Relation idEq(long value) {
        return where(schema.id, "=", value);
    }

    public YLFavorite_Relation idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public YLFavorite_Relation idLt(long value) {
        return where(schema.id, "<", value);
    }

    public YLFavorite_Relation idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public YLFavorite_Relation idGt(long value) {
        return where(schema.id, ">", value);
    }

    public YLFavorite_Relation idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public YLFavorite_Relation idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public final YLFavorite_Relation idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public YLFavorite_Relation idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final YLFavorite_Relation idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    /**
     * Passes both bounds to the inherited whereBetween. SQL BETWEEN includes both ends, so
     * idBetween(2, 4) covers ids 2, 3 and 4.
     */
    public YLFavorite_Relation idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }

    /**
     * Ordering is offered on entry_id and id. Each method passes that column's ascending or
     * descending term to the inherited orderBy.
     */
    public YLFavorite_Relation orderByEntryIdAsc() {
        return orderBy(schema.entryId.orderInAscending());
    }

    public YLFavorite_Relation orderByEntryIdDesc() {
        return orderBy(schema.entryId.orderInDescending());
    }

    public YLFavorite_Relation orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    public YLFavorite_Relation orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }

    @Override
    public YLFavorite upsertWithoutTransaction(YLFavorite model) {
        // Only entry_id and updated_at are put. id is left out, so an update never rewrites the
        // key, and an insert does not take id from the model.
        ContentValues values = new ContentValues();
        values.put("`entry_id`", model.getEntryId());
        values.put("`updated_at`", model.getUpdatedAt());
        // id defaults to 0 on a new YLFavorite, so 0 skips the update and goes straight to insert.
        // For a model with id 5, the update targets only row 5.
        if (model.getId() != 0) {
            int updatedRows = updater().idEq(model.getId()).putAll(values).execute();
            // A zero count means no row with that id exists, for example because it was deleted.
            // Control then falls through to insert rather than returning a missing row.
            if (updatedRows != 0) {
                // Returns the row as read back from the table after the update, not the model that
                // was passed in. The model passed in is not changed here.
                return selector().idEq(model.getId()).value();
            }
        }
        // Reached for id 0 or when the update matched nothing. The new row is read back by the row
        // id that the insert returned.
        long rowId = conn.insert(schema, values, 0);
        return conn.findByRowId(schema, rowId);
    }

}
