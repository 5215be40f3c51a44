/*
 * Builds DELETE statements for the YLYappliAnalyticsData table by adding WHERE conditions on its
 * dataJson, timestamp and id columns. Each method returns the deleter, so conditions can be
 * chained before the RxDeleter base runs the delete. Every condition takes its ColumnDef from the
 * held schema. Deleters are created from a connection and schema, copied from another deleter, or
 * made by YLYappliAnalyticsData_Relation.deleter(), which passes the relation itself in.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxDeleter;

import java.util.Arrays;
import java.util.Collection;

/**
 * DELETE of {@link YLYappliAnalyticsData} rows.
 */
public class YLYappliAnalyticsData_Deleter extends RxDeleter<YLYappliAnalyticsData, YLYappliAnalyticsData_Deleter> {

    /**
     * Held so every condition refers to the same column definitions; set once per constructor.
     */
    public final YLYappliAnalyticsData_Schema schema;

    public YLYappliAnalyticsData_Deleter(RxOrmaConnection conn, YLYappliAnalyticsData_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public YLYappliAnalyticsData_Deleter(YLYappliAnalyticsData_Deleter other) {
        super(other);
        this.schema = other.getSchema();
    }

    public YLYappliAnalyticsData_Deleter(YLYappliAnalyticsData_Relation relation) {
        super(relation);
        // Path used by YLYappliAnalyticsData_Relation.deleter(); the schema is the relation's own.
        this.schema = relation.getSchema();
    }

    @Override
    public YLYappliAnalyticsData_Schema getSchema() {
        return schema;
    }

    @Override
    public YLYappliAnalyticsData_Deleter clone() {
        // Copies via the copy constructor, so the clone shares the schema instance.
        return new YLYappliAnalyticsData_Deleter(this);
    }

    public YLYappliAnalyticsData_Deleter dataJsonEq(String value) {
        // Exact match on the stored JSON text; the whole string must be equal, not just a field
        // inside it.
        return where(schema.dataJson, "=", value);
    }

    public YLYappliAnalyticsData_Deleter dataJsonNotEq(String value) {
        return where(schema.dataJson, "<>", value);
    }

    public YLYappliAnalyticsData_Deleter dataJsonLt(String value) {
        return where(schema.dataJson, "<", value);
    }

    public YLYappliAnalyticsData_Deleter dataJsonLe(String value) {
        return where(schema.dataJson, "<=", value);
    }

    public YLYappliAnalyticsData_Deleter dataJsonGt(String value) {
        return where(schema.dataJson, ">", value);
    }

    public YLYappliAnalyticsData_Deleter dataJsonGe(String value) {
        return where(schema.dataJson, ">=", value);
    }

    public YLYappliAnalyticsData_Deleter dataJsonIn(Collection<String> values) {
        return in(false, schema.dataJson, values);
    }

    public final YLYappliAnalyticsData_Deleter dataJsonIn(String... values) {
        return dataJsonIn(Arrays.asList(values));
    }

    public YLYappliAnalyticsData_Deleter dataJsonNotIn(Collection<String> values) {
        return in(true, schema.dataJson, values);
    }

    public final YLYappliAnalyticsData_Deleter dataJsonNotIn(String... values) {
        return dataJsonNotIn(Arrays.asList(values));
    }

    public YLYappliAnalyticsData_Deleter timestampEq(String value) {
        return where(schema.timestamp, "=", value);
    }

    public YLYappliAnalyticsData_Deleter timestampNotEq(String value) {
        return where(schema.timestamp, "<>", value);
    }

    public YLYappliAnalyticsData_Deleter timestampLt(String value) {
        // The bound value is a String, so range filters on timestamp only follow time order when
        // the stored strings sort the same way as the times they hold.
        return where(schema.timestamp, "<", value);
    }

    public YLYappliAnalyticsData_Deleter timestampLe(String value) {
        return where(schema.timestamp, "<=", value);
    }

    public YLYappliAnalyticsData_Deleter timestampGt(String value) {
        return where(schema.timestamp, ">", value);
    }

    public YLYappliAnalyticsData_Deleter timestampGe(String value) {
        return where(schema.timestamp, ">=", value);
    }

    public YLYappliAnalyticsData_Deleter timestampIn(Collection<String> values) {
        // false selects IN and true selects NOT IN, as timestampNotIn below shows.
        return in(false, schema.timestamp, values);
    }

    public final YLYappliAnalyticsData_Deleter timestampIn(String... values) {
        // Varargs forms wrap the array with Arrays.asList and delegate, so both overloads give the
        // same condition.
        return timestampIn(Arrays.asList(values));
    }

    public YLYappliAnalyticsData_Deleter timestampNotIn(Collection<String> values) {
        return in(true, schema.timestamp, values);
    }

    public final YLYappliAnalyticsData_Deleter timestampNotIn(String... values) {
        return timestampNotIn(Arrays.asList(values));
    }

    /**
     * Id filters take a primitive long; the IN forms take boxed Long values.
     */
    public YLYappliAnalyticsData_Deleter idEq(long value) {
        return where(schema.id, "=", value);
    }

    public YLYappliAnalyticsData_Deleter idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public YLYappliAnalyticsData_Deleter idLt(long value) {
        return where(schema.id, "<", value);
    }

    public YLYappliAnalyticsData_Deleter idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public YLYappliAnalyticsData_Deleter idGt(long value) {
        return where(schema.id, ">", value);
    }

    public YLYappliAnalyticsData_Deleter idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public YLYappliAnalyticsData_Deleter idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public final YLYappliAnalyticsData_Deleter idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public YLYappliAnalyticsData_Deleter idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final YLYappliAnalyticsData_Deleter idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public YLYappliAnalyticsData_Deleter idBetween(long min, long max) {
        // Bounds are passed to the base's whereBetween as given, min first and max second.
        return whereBetween(schema.id, min, max);
    }

}
