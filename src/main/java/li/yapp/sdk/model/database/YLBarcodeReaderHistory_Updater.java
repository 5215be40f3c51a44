/*
 * Builds an UPDATE on the table behind YLBarcodeReaderHistory on top of the Orma RxUpdater base
 * class. The url and updatedAt setters put new column values into the inherited contents, and the
 * condition methods add WHERE terms on url, updated_at and id. Each method returns the builder, so
 * setters and conditions can be chained in any order. The statement then runs through the
 * inherited execute(), as YLFavorite_Relation does with its own updater. The schema field supplies
 * the column definitions that every condition refers to.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxUpdater;

import java.util.Arrays;
import java.util.Collection;

/**
 * UPDATE of {@link YLBarcodeReaderHistory} rows.
 */
public class YLBarcodeReaderHistory_Updater extends RxUpdater<YLBarcodeReaderHistory, YLBarcodeReaderHistory_Updater> {

    /**
     * Column definitions used by every condition method. The field is final, so the constructor
     * that built this updater fixes it.
     */
    public final YLBarcodeReaderHistory_Schema schema;

    /**
     * Starts an updater with no staged values on the given connection. The schema passed in must
     * describe the same table as the YLBarcodeReaderHistory type parameter.
     */
    public YLBarcodeReaderHistory_Updater(RxOrmaConnection conn, YLBarcodeReaderHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone(). It takes the schema from the source builder's getSchema().
     */
    public YLBarcodeReaderHistory_Updater(YLBarcodeReaderHistory_Updater other) {
        super(other);
        this.schema = other.getSchema();
    }

    /**
     * Lets a relation create an updater for its own table. The schema comes from
     * relation.getSchema().
     */
    public YLBarcodeReaderHistory_Updater(YLBarcodeReaderHistory_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public YLBarcodeReaderHistory_Schema getSchema() {
        return schema;
    }

    @Override
    public YLBarcodeReaderHistory_Updater clone() {
        return new YLBarcodeReaderHistory_Updater(this);
    }

    /**
     * Puts the new url under the backquoted column key "`url`". Nothing is written until the
     * statement runs. The key must match the column name in the table, not the Java name.
     */
    public YLBarcodeReaderHistory_Updater url(String value) {
        contents.put("`url`", value);
        return this;
    }

    /**
     * The Java name is updatedAt, but the staged key is the column name "`updated_at`". For
     * example, updatedAt(1000) puts 1000 under "`updated_at`".
     */
    public YLBarcodeReaderHistory_Updater updatedAt(long value) {
        contents.put("`updated_at`", value);
        return this;
    }

    /**
     * url conditions compare with a String value. The operator text is passed as is to the
     * inherited where.
     */
    public YLBarcodeReaderHistory_Updater urlEq(String value) {
        return where(schema.url, "=", value);
    }

    public YLBarcodeReaderHistory_Updater urlNotEq(String value) {
        return where(schema.url, "<>", value);
    }

    public YLBarcodeReaderHistory_Updater urlLt(String value) {
        return where(schema.url, "<", value);
    }

    public YLBarcodeReaderHistory_Updater urlLe(String value) {
        return where(schema.url, "<=", value);
    }

    public YLBarcodeReaderHistory_Updater urlGt(String value) {
        return where(schema.url, ">", value);
    }

    public YLBarcodeReaderHistory_Updater urlGe(String value) {
        return where(schema.url, ">=", value);
    }

    /**
     * Passes false to the inherited in(), which gives IN. The NotIn variants pass true for NOT IN.
     */
    public YLBarcodeReaderHistory_Updater urlIn(Collection<String> values) {
        return in(false, schema.url, values);
    }

    /**
     * The varargs form wraps the array with Arrays.asList, so urlIn("a", "b") behaves like urlIn
     * of a two-element list. An explicit null array makes Arrays.asList throw
     * NullPointerException.
     */
    public final YLBarcodeReaderHistory_Updater urlIn(String... values) {
        return urlIn(Arrays.asList(values));
    }

    public YLBarcodeReaderHistory_Updater urlNotIn(Collection<String> values) {
        return in(true, schema.url, values);
    }

    public final YLBarcodeReaderHistory_Updater urlNotIn(String... values) {
        return urlNotIn(Arrays.asList(values));
    }

    /**
     * updated_at is a primitive long in these methods, so there is no null form of the condition.
     */
    public YLBarcodeReaderHistory_Updater updatedAtEq(long value) {
        return where(schema.updatedAt, "=", value);
    }

    public YLBarcodeReaderHistory_Updater updatedAtNotEq(long value) {
        return where(schema.updatedAt, "<>", value);
    }

    public YLBarcodeReaderHistory_Updater updatedAtLt(long value) {
        return where(schema.updatedAt, "<", value);
    }

    public YLBarcodeReaderHistory_Updater updatedAtLe(long value) {
        return where(schema.updatedAt, "<=", value);
    }

    public YLBarcodeReaderHistory_Updater updatedAtGt(long value) {
        return where(schema.updatedAt, ">", value);
    }

    public YLBarcodeReaderHistory_Updater updatedAtGe(long value) {
        return where(schema.updatedAt, ">=", value);
    }

    public YLBarcodeReaderHistory_Updater updatedAtIn(Collection<Long> values) {
        return in(false, schema.updatedAt, values);
    }

    public final YLBarcodeReaderHistory_Updater updatedAtIn(Long... values) {
        return updatedAtIn(Arrays.asList(values));
    }

    public YLBarcodeReaderHistory_Updater updatedAtNotIn(Collection<Long> values) {
        return in(true, schema.updatedAt, values);
    }

    public final YLBarcodeReaderHistory_Updater updatedAtNotIn(Long... values) {
        return updatedAtNotIn(Arrays.asList(values));
    }

    /**
     * Passes both bounds to the inherited whereBetween. SQL BETWEEN includes both ends, so
     * updatedAtBetween(100, 200) matches 100, 150 and 200 but not 201.
     */
    public YLBarcodeReaderHistory_Updater updatedAtBetween(long min, long max) {
        return whereBetween(schema.updatedAt, min, max);
    }

    /**
     * id conditions take a primitive long, so idEq(5) limits the update to the row whose id is 5.
     */
    public YLBarcodeReaderHistory_Updater idEq(long value) {
        return where(schema.id, "=", value);
    }

    public YLBarcodeReaderHistory_Updater idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public YLBarcodeReaderHistory_Updater idLt(long value) {
        return where(schema.id, "<", value);
    }

    public YLBarcodeReaderHistory_Updater idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public YLBarcodeReaderHistory_Updater idGt(long value) {
        return where(schema.id, ">", value);
    }

    public YLBarcodeReaderHistory_Updater idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public YLBarcodeReaderHistory_Updater idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public final YLBarcodeReaderHistory_Updater idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public YLBarcodeReaderHistory_Updater idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final YLBarcodeReaderHistory_Updater idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public YLBarcodeReaderHistory_Updater idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }

}
