/*
 * Represents the YLYappliAnalyticsData table together with the conditions and ordering added to
 * it, and hands out selectors, updaters and deleters built from itself. The filter methods on
 * dataJson, timestamp and id, and the id orderings, each pass a column from the held schema to the
 * RxRelation base and return the relation for chaining. upsertWithoutTransaction saves one model:
 * it first tries an UPDATE by id and reloads the row. Otherwise it falls back to an INSERT
 * followed by a lookup by row id, and it begins no transaction in its body.
 */
package li.yapp.sdk.model.database;

import android.content.ContentValues;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxRelation;

import java.util.Arrays;
import java.util.Collection;

/**
 * The table of {@link YLYappliAnalyticsData} with conditions; makes its selectors, updaters and deleters.
 */
public class YLYappliAnalyticsData_Relation extends RxRelation<YLYappliAnalyticsData, YLYappliAnalyticsData_Relation> {

    /**
     * Column source for every filter and ordering, and the schema passed to conn.insert and
     * conn.findByRowId in the upsert.
     */
    public final YLYappliAnalyticsData_Schema schema;

    public YLYappliAnalyticsData_Relation(RxOrmaConnection conn, YLYappliAnalyticsData_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public YLYappliAnalyticsData_Relation(YLYappliAnalyticsData_Relation other) {
        super(other);
        // Takes the schema through getSchema of the copied relation.
        this.schema = other.getSchema();
    }

    @Override
    public YLYappliAnalyticsData_Schema getSchema() {
        return schema;
    }

    @Override
    public YLYappliAnalyticsData_Relation clone() {
        return new YLYappliAnalyticsData_Relation(this);
    }

    @Override
    public YLYappliAnalyticsData_Selector selector() {
        // Each of selector, updater and deleter passes this relation to the new object, which
        // takes its schema from it.
        return new YLYappliAnalyticsData_Selector(this);
    }

    @Override
    public YLYappliAnalyticsData_Updater updater() {
        return new YLYappliAnalyticsData_Updater(this);
    }

    @Override
    public YLYappliAnalyticsData_Deleter deleter() {
        return new YLYappliAnalyticsData_Deleter(this);
    }

    public YLYappliAnalyticsData_Relation dataJsonEq(String value) {
        // Conditions go through the base where with the column, an SQL operator string and the
        // value.
        return where(schema.dataJson, "=", value);
    }

    public YLYappliAnalyticsData_Relation dataJsonNotEq(String value) {
        return where(schema.dataJson, "<>", value);
    }

    public YLYappliAnalyticsData_Relation dataJsonLt(String value) {
        return where(schema.dataJson, "<", value);
    }

    public YLYappliAnalyticsData_Relation dataJsonLe(String value) {
        return where(schema.dataJson, "<=", value);
    }

    public YLYappliAnalyticsData_Relation dataJsonGt(String value) {
        return where(schema.dataJson, ">", value);
    }

    public YLYappliAnalyticsData_Relation dataJsonGe(String value) {
        return where(schema.dataJson, ">=", value);
    }

    public YLYappliAnalyticsData_Relation dataJsonIn(Collection<String> values) {
        // false selects IN and true selects NOT IN, the same call dataJsonNotIn makes.
        return in(false, schema.dataJson, values);
    }

    public final YLYappliAnalyticsData_Relation dataJsonIn(String... values) {
        // Varargs overload: wraps the array and reuses the Collection form.
        return dataJsonIn(Arrays.asList(values));
    }

    public YLYappliAnalyticsData_Relation dataJsonNotIn(Collection<String> values) {
        return in(true, schema.dataJson, values);
    }

    public final YLYappliAnalyticsData_Relation dataJsonNotIn(String... values) {
        return dataJsonNotIn(Arrays.asList(values));
    }

    public YLYappliAnalyticsData_Relation timestampEq(String value) {
        return where(schema.timestamp, "=", value);
    }

    public YLYappliAnalyticsData_Relation timestampNotEq(String value) {
        return where(schema.timestamp, "<>", value);
    }

    public YLYappliAnalyticsData_Relation timestampLt(String value) {
        return where(schema.timestamp, "<", value);
    }

    public YLYappliAnalyticsData_Relation timestampLe(String value) {
        return where(schema.timestamp, "<=", value);
    }

    public YLYappliAnalyticsData_Relation timestampGt(String value) {
        return where(schema.timestamp, ">", value);
    }

    public YLYappliAnalyticsData_Relation timestampGe(String value) {
        return where(schema.timestamp, ">=", value);
    }

    public YLYappliAnalyticsData_Relation timestampIn(Collection<String> values) {
        return in(false, schema.timestamp, values);
    }

    public final YLYappliAnalyticsData_Relation timestampIn(String... values) {
        return timestampIn(Arrays.asList(values));
    }

    public YLYappliAnalyticsData_Relation timestampNotIn(Collection<String> values) {
        return in(true, schema.timestamp, values);
    }

    public final YLYappliAnalyticsData_Relation timestampNotIn(String... values) {
        return timestampNotIn(Arrays.asList(values));
    }

    /**
     * Id filters take a primitive long; the IN forms take boxed Long.
     */
    public YLYappliAnalyticsData_Relation idEq(long value) {
        return where(schema.id, "=", value);
    }

    public YLYappliAnalyticsData_Relation idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public YLYappliAnalyticsData_Relation idLt(long value) {
        return where(schema.id, "<", value);
    }

    public YLYappliAnalyticsData_Relation idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public YLYappliAnalyticsData_Relation idGt(long value) {
        return where(schema.id, ">", value);
    }

    public YLYappliAnalyticsData_Relation idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public YLYappliAnalyticsData_Relation idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public final YLYappliAnalyticsData_Relation idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public YLYappliAnalyticsData_Relation idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final YLYappliAnalyticsData_Relation idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public YLYappliAnalyticsData_Relation idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }

    public YLYappliAnalyticsData_Relation orderByIdAsc() {
        // Only id has ordering methods on this relation.
        return orderBy(schema.id.orderInAscending());
    }

    public YLYappliAnalyticsData_Relation orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }

    @Override
    public YLYappliAnalyticsData upsertWithoutTransaction(YLYappliAnalyticsData model) {
        // Only dataJson and timestamp go into the values, so neither the UPDATE nor the INSERT
        // writes id.
        ContentValues values = new ContentValues();
        values.put("`dataJson`", model.getDataJson());
        values.put("`timestamp`", model.getTimestamp());
        // An id of 0, the entity's default before it is saved, skips the UPDATE and goes straight
        // to INSERT.
        if (model.getId() != 0) {
            // Count of rows updated by id; 0 means no row has that id.
            int updatedRows = updater().idEq(model.getId()).putAll(values).execute();
            if (updatedRows != 0) {
                // Reloads the row so the returned model reflects what the table now holds.
                return selector().idEq(model.getId()).value();
            }
        }
        // Reached when id is 0 or no row matched. Since values carry no id, the database picks it:
        // a model with id 42 and no row 42 is inserted under whatever id the table assigns, not
        // necessarily 42.
        long rowId = conn.insert(schema, values, 0);
        // Looks the new row up by the row id the insert returned, and returns that model rather
        // than the argument.
        return conn.findByRowId(schema, rowId);
    }

}
