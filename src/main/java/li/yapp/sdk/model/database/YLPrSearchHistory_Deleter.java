/*
 * Builds DELETE conditions for the YLPrSearchHistory table on top of Orma's RxDeleter. Each filter
 * method passes one of three columns from the shared schema (id, title or url), together with an
 * SQL operator, to the inherited where, whereBetween or in helper. It returns a deleter, so calls
 * can be chained before the inherited execution runs. The schema field comes from whatever the
 * deleter is built from: another deleter, a relation, or an explicit schema paired with a
 * connection.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.rx.RxDeleter;
import com.github.gfx.android.orma.rx.RxOrmaConnection;

import java.util.Arrays;
import java.util.Collection;

/**
 * Helper class to delete YLPrSearchHistory objects.
 *
 * @see YLPrSearchHistory_Schema
 */
@SuppressWarnings("all")
public class YLPrSearchHistory_Deleter extends RxDeleter<YLPrSearchHistory, YLPrSearchHistory_Deleter> {

    /**
     * Column definitions that every filter reads; being final, a deleter keeps the schema it was
     * built with, and copies pass it on unchanged.
     */
    public final YLPrSearchHistory_Schema schema;

    /**
     * Copy constructor used by clone_2; the base class copies the source's state, and the schema
     * is read back from the source through getSchema.
     */
    public YLPrSearchHistory_Deleter(YLPrSearchHistory_Deleter c) {
        super(c);
        schema = c.getSchema();
    }

    public YLPrSearchHistory_Deleter(RxOrmaConnection conn, YLPrSearchHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Used by the relation's deleter(), so a deletion starts from that relation's connection and
     * schema.
     */
    public YLPrSearchHistory_Deleter(YLPrSearchHistory_Relation r) {
        super(r);
        schema = r.getSchema();
    }

    @Override
    public YLPrSearchHistory_Schema getSchema() {
        return schema;
    }

    /**
     * Inclusive range on id, as with SQL BETWEEN: idBetween(3, 5) matches ids 3, 4 and 5.
     */
    public YLPrSearchHistory_Deleter idBetween(int leftValue, int rightValue) {
        return whereBetween(schema.id, leftValue, rightValue);
    }

    public YLPrSearchHistory_Deleter idEq(int value) {
        return where(schema.id, "=", value);
    }

    public YLPrSearchHistory_Deleter idGe(int value) {
        return where(schema.id, ">=", value);
    }

    public YLPrSearchHistory_Deleter idGt(int value) {
        return where(schema.id, ">", value);
    }

    /**
     * The boolean given to in selects IN (false) or NOT IN (true); idNotIn below calls the same
     * helper with true.
     */
    public YLPrSearchHistory_Deleter idIn(Collection<Integer> values) {
        return in(false, schema.id, values);
    }

    /**
     * The varargs form wraps the array with Arrays.asList and delegates, so idIn(1, 2) deletes the
     * same rows as idIn(Arrays.asList(1, 2)).
     */
    public final YLPrSearchHistory_Deleter idIn(Integer... values) {
        return idIn(Arrays.asList(values));
    }

    public YLPrSearchHistory_Deleter idLe(int value) {
        return where(schema.id, "<=", value);
    }

    public YLPrSearchHistory_Deleter idLt(int value) {
        return where(schema.id, "<", value);
    }

    public YLPrSearchHistory_Deleter idNotEq(int value) {
        return where(schema.id, "<>", value);
    }

    public YLPrSearchHistory_Deleter idNotIn(Collection<Integer> values) {
        return in(true, schema.id, values);
    }

    public final YLPrSearchHistory_Deleter idNotIn(Integer... values) {
        return idNotIn(Arrays.asList(values));
    }

    public YLPrSearchHistory_Deleter titleEq(String value) {
        return where(schema.title, "=", value);
    }

    /**
     * Comparisons use SQLite text ordering on the title column, so titleGe("b") also matches "ba"
     * and "c".
     */
    public YLPrSearchHistory_Deleter titleGe(String value) {
        return where(schema.title, ">=", value);
    }

    /**
     * GLOB uses SQLite's case-sensitive * and ? wildcards, while titleLike below uses LIKE with %
     * and _, which SQLite compares case-insensitively for ASCII letters.
     */
    public YLPrSearchHistory_Deleter titleGlob(String value) {
        return where(schema.title, "GLOB", value);
    }

    public YLPrSearchHistory_Deleter titleGt(String value) {
        return where(schema.title, ">", value);
    }

    public YLPrSearchHistory_Deleter titleIn(Collection<String> values) {
        return in(false, schema.title, values);
    }

    public final YLPrSearchHistory_Deleter titleIn(String... values) {
        return titleIn(Arrays.asList(values));
    }

    public YLPrSearchHistory_Deleter titleLe(String value) {
        return where(schema.title, "<=", value);
    }

    public YLPrSearchHistory_Deleter titleLike(String value) {
        return where(schema.title, "LIKE", value);
    }

    public YLPrSearchHistory_Deleter titleLt(String value) {
        return where(schema.title, "<", value);
    }

    public YLPrSearchHistory_Deleter titleNotEq(String value) {
        return where(schema.title, "<>", value);
    }

    public YLPrSearchHistory_Deleter titleNotGlob(String value) {
        return where(schema.title, "NOT GLOB", value);
    }

    public YLPrSearchHistory_Deleter titleNotIn(Collection<String> values) {
        return in(true, schema.title, values);
    }

    public final YLPrSearchHistory_Deleter titleNotIn(String... values) {
        return titleNotIn(Arrays.asList(values));
    }

    public YLPrSearchHistory_Deleter titleNotLike(String value) {
        return where(schema.title, "NOT LIKE", value);
    }

    /**
     * The url filters mirror the title filters one for one, only on the url column.
     */
    public YLPrSearchHistory_Deleter urlEq(String value) {
        return where(schema.url, "=", value);
    }

    public YLPrSearchHistory_Deleter urlGe(String value) {
        return where(schema.url, ">=", value);
    }

    public YLPrSearchHistory_Deleter urlGlob(String value) {
        return where(schema.url, "GLOB", value);
    }

    public YLPrSearchHistory_Deleter urlGt(String value) {
        return where(schema.url, ">", value);
    }

    public YLPrSearchHistory_Deleter urlIn(Collection<String> values) {
        return in(false, schema.url, values);
    }

    public final YLPrSearchHistory_Deleter urlIn(String... values) {
        return urlIn(Arrays.asList(values));
    }

    public YLPrSearchHistory_Deleter urlLe(String value) {
        return where(schema.url, "<=", value);
    }

    public YLPrSearchHistory_Deleter urlLike(String value) {
        return where(schema.url, "LIKE", value);
    }

    public YLPrSearchHistory_Deleter urlLt(String value) {
        return where(schema.url, "<", value);
    }

    public YLPrSearchHistory_Deleter urlNotEq(String value) {
        return where(schema.url, "<>", value);
    }

    public YLPrSearchHistory_Deleter urlNotGlob(String value) {
        return where(schema.url, "NOT GLOB", value);
    }

    public YLPrSearchHistory_Deleter urlNotIn(Collection<String> values) {
        return in(true, schema.url, values);
    }

    public final YLPrSearchHistory_Deleter urlNotIn(String... values) {
        return urlNotIn(Arrays.asList(values));
    }

    public YLPrSearchHistory_Deleter urlNotLike(String value) {
        return where(schema.url, "NOT LIKE", value);
    }

    /**
     * Never throws here: it returns a fresh deleter from the copy constructor, exactly as clone_2
     * does.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return clone_2();
    }

    public YLPrSearchHistory_Deleter clone_2() {
        return new YLPrSearchHistory_Deleter(this);
    }
}
