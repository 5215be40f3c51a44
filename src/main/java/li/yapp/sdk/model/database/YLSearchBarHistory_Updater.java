/*
 * Builds UPDATE statements for the YLSearchBarHistory table. url and keyword record new values
 * into the inherited contents under backquoted column names, while the Eq, comparison, IN and
 * BETWEEN methods add WHERE conditions from the held schema. Both kinds of call return this
 * updater, so values and conditions can be chained in any order before the base class runs the
 * statement. There is no setter for id, so the primary key is only ever a filter here.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxUpdater;

import java.util.Arrays;
import java.util.Collection;

/**
 * UPDATE of {@link YLSearchBarHistory} rows.
 */
public class YLSearchBarHistory_Updater extends RxUpdater<YLSearchBarHistory, YLSearchBarHistory_Updater> {

    /**
     * Column definitions for the conditions; taken from the given schema, another updater or a
     * relation.
     */
    public final YLSearchBarHistory_Schema schema;

    public YLSearchBarHistory_Updater(RxOrmaConnection conn, YLSearchBarHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public YLSearchBarHistory_Updater(YLSearchBarHistory_Updater other) {
        super(other);
        this.schema = other.getSchema();
    }

    public YLSearchBarHistory_Updater(YLSearchBarHistory_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public YLSearchBarHistory_Schema getSchema() {
        return schema;
    }

    @Override
    public YLSearchBarHistory_Updater clone() {
        // Copy goes through the copy constructor, so the clone shares the schema instance.
        return new YLSearchBarHistory_Updater(this);
    }

    public YLSearchBarHistory_Updater url(String value) {
        // Key is the escaped column name, the same form the schema uses in its SQL and
        // ContentValues.
        contents.put("`url`", value);
        return this;
    }

    public YLSearchBarHistory_Updater keyword(String value) {
        // The table declares keyword NOT NULL, and this method does no null check of its own.
        contents.put("`keyword`", value);
        return this;
    }

    public YLSearchBarHistory_Updater urlEq(String value) {
        // Conditions go through the base class's where with the column, an SQL operator string and
        // the value.
        return where(schema.url, "=", value);
    }

    public YLSearchBarHistory_Updater urlNotEq(String value) {
        return where(schema.url, "<>", value);
    }

    public YLSearchBarHistory_Updater urlLt(String value) {
        return where(schema.url, "<", value);
    }

    public YLSearchBarHistory_Updater urlLe(String value) {
        return where(schema.url, "<=", value);
    }

    public YLSearchBarHistory_Updater urlGt(String value) {
        return where(schema.url, ">", value);
    }

    public YLSearchBarHistory_Updater urlGe(String value) {
        return where(schema.url, ">=", value);
    }

    public YLSearchBarHistory_Updater urlIn(Collection<String> values) {
        // false means IN and true means NOT IN, as urlNotIn shows.
        return in(false, schema.url, values);
    }

    public final YLSearchBarHistory_Updater urlIn(String... values) {
        // Varargs wrapper: converts the array with Arrays.asList and reuses the Collection form.
        return urlIn(Arrays.asList(values));
    }

    public YLSearchBarHistory_Updater urlNotIn(Collection<String> values) {
        return in(true, schema.url, values);
    }

    public final YLSearchBarHistory_Updater urlNotIn(String... values) {
        return urlNotIn(Arrays.asList(values));
    }

    public YLSearchBarHistory_Updater keywordEq(String value) {
        return where(schema.keyword, "=", value);
    }

    public YLSearchBarHistory_Updater keywordNotEq(String value) {
        return where(schema.keyword, "<>", value);
    }

    public YLSearchBarHistory_Updater keywordLt(String value) {
        return where(schema.keyword, "<", value);
    }

    public YLSearchBarHistory_Updater keywordLe(String value) {
        return where(schema.keyword, "<=", value);
    }

    public YLSearchBarHistory_Updater keywordGt(String value) {
        return where(schema.keyword, ">", value);
    }

    public YLSearchBarHistory_Updater keywordGe(String value) {
        return where(schema.keyword, ">=", value);
    }

    public YLSearchBarHistory_Updater keywordIn(Collection<String> values) {
        return in(false, schema.keyword, values);
    }

    public final YLSearchBarHistory_Updater keywordIn(String... values) {
        return keywordIn(Arrays.asList(values));
    }

    public YLSearchBarHistory_Updater keywordNotIn(Collection<String> values) {
        return in(true, schema.keyword, values);
    }

    public final YLSearchBarHistory_Updater keywordNotIn(String... values) {
        return keywordNotIn(Arrays.asList(values));
    }

    /**
     * Id filters take a primitive long, so they cannot be given null.
     */
    public YLSearchBarHistory_Updater idEq(long value) {
        return where(schema.id, "=", value);
    }

    public YLSearchBarHistory_Updater idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public YLSearchBarHistory_Updater idLt(long value) {
        return where(schema.id, "<", value);
    }

    public YLSearchBarHistory_Updater idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public YLSearchBarHistory_Updater idGt(long value) {
        return where(schema.id, ">", value);
    }

    public YLSearchBarHistory_Updater idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public YLSearchBarHistory_Updater idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public final YLSearchBarHistory_Updater idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public YLSearchBarHistory_Updater idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final YLSearchBarHistory_Updater idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public YLSearchBarHistory_Updater idBetween(long min, long max) {
        // min is passed before max to whereBetween.
        return whereBetween(schema.id, min, max);
    }

}
