/*
 * Builds queries on the YLPrSearchHistory table with Orma's RxRelation and hands them to typed
 * selectors, updaters and deleters that share its connection and schema. Filter methods add one
 * condition on id, title or url, and the orderBy methods add a sort key; both return a relation so
 * calls chain. upsertWithoutTransaction and reload go through selector() and updater(), which
 * build the companion classes from this relation. The suffixed methods clone_2, deleter_2,
 * selector_2 and updater_2 return the same objects as their unsuffixed counterparts, typed as the
 * base library classes.
 */
package li.yapp.sdk.model.database;

import android.content.ContentValues;

import com.github.gfx.android.orma.internal.OrmaConditionBase;
import com.github.gfx.android.orma.rx.RxDeleter;
import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxRelation;
import com.github.gfx.android.orma.rx.RxSelector;
import com.github.gfx.android.orma.rx.RxUpdater;

import java.util.Arrays;
import java.util.Collection;

/**
 * A class for building query to the YLPrSearchHistory table.
 */
@SuppressWarnings("all")
public class YLPrSearchHistory_Relation extends RxRelation<YLPrSearchHistory, YLPrSearchHistory_Relation> {

    /**
     * Shared with every deleter, selector and updater built from this relation, each of which
     * reads it back through getSchema.
     */
    public final YLPrSearchHistory_Schema schema;

    /**
     * Copy constructor used by clone_3; the base class copies the relation's state, and the schema
     * is taken from the source.
     */
    public YLPrSearchHistory_Relation(YLPrSearchHistory_Relation relation) {
        super(relation);
        schema = relation.getSchema();
    }

    public YLPrSearchHistory_Relation(RxOrmaConnection conn, YLPrSearchHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public OrmaConditionBase clone_2() {
        return clone_3();
    }

    public RxDeleter deleter_2() {
        return deleter();
    }

    @Override
    public YLPrSearchHistory_Schema getSchema() {
        return schema;
    }

    public RxSelector selector_2() {
        return selector();
    }

    public RxUpdater updater_2() {
        return updater();
    }

    /**
     * Updates by id when the model has a non-zero id, and inserts when it has none or when no row
     * matched. It opens no transaction itself, so a caller that needs the update and insert to be
     * atomic must wrap it. Example: with id 7 and an existing row 7, that row is rewritten and
     * read back; with id 7 but no such row, the update counts 0 and the model is inserted as a new
     * row.
     */
    @Override
    public YLPrSearchHistory upsertWithoutTransaction(YLPrSearchHistory model) {
        // Keys are backtick-quoted column names. Because id is left out, an insert gets a fresh
        // AUTOINCREMENT id rather than the model's id, and an update never changes the id.
        ContentValues values = new ContentValues();
        values.put("`url`", model.getUrl());
        values.put("`title`", model.getTitle());
        values.put("`imageURL`", model.getImageURL());
        // A null link is put as a null value, which the nullable link column stores as NULL.
        values.put("`link`", model.getLink() != null ? model.getLink() : (String) null);

        // An id of 0 skips the update and goes straight to the insert.
        if (model.getId() != 0) {
            int updatedRows = updater().idEq(model.getId()).putAll(values).execute();
            // Reading the row again returns it as stored, not the model that was passed in.
            if (updatedRows != 0) {
                return selector().idEq(model.getId()).value();
            }
        }

        // 0 is passed as the conflict argument, the same code getInsertStatement turns into a
        // plain INSERT with no OR clause; the returned row id is then used to read the stored row
        // back.
        long insertedId = conn.insert(schema, values, 0);
        return conn.findByRowId(schema, insertedId);
    }

    public YLPrSearchHistory_Relation idBetween(int leftValue, int rightValue) {
        return whereBetween(schema.id, leftValue, rightValue);
    }

    public YLPrSearchHistory_Relation idEq(int value) {
        return where(schema.id, "=", value);
    }

    public YLPrSearchHistory_Relation idGe(int value) {
        return where(schema.id, ">=", value);
    }

    public YLPrSearchHistory_Relation idGt(int value) {
        return where(schema.id, ">", value);
    }

    public YLPrSearchHistory_Relation idIn(Collection<Integer> values) {
        return in(false, schema.id, values);
    }

    public final YLPrSearchHistory_Relation idIn(Integer... values) {
        return idIn(Arrays.asList(values));
    }

    public YLPrSearchHistory_Relation idLe(int value) {
        return where(schema.id, "<=", value);
    }

    public YLPrSearchHistory_Relation idLt(int value) {
        return where(schema.id, "<", value);
    }

    public YLPrSearchHistory_Relation idNotEq(int value) {
        return where(schema.id, "<>", value);
    }

    public YLPrSearchHistory_Relation idNotIn(Collection<Integer> values) {
        return in(true, schema.id, values);
    }

    public final YLPrSearchHistory_Relation idNotIn(Integer... values) {
        return idNotIn(Arrays.asList(values));
    }

    /**
     * Each orderBy call adds a sort key alongside the conditions; only id, title and url have
     * ordering helpers.
     */
    public YLPrSearchHistory_Relation orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    public YLPrSearchHistory_Relation orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }

    public YLPrSearchHistory_Relation orderByTitleAsc() {
        return orderBy(schema.title.orderInAscending());
    }

    public YLPrSearchHistory_Relation orderByTitleDesc() {
        return orderBy(schema.title.orderInDescending());
    }

    public YLPrSearchHistory_Relation orderByUrlAsc() {
        return orderBy(schema.url.orderInAscending());
    }

    public YLPrSearchHistory_Relation orderByUrlDesc() {
        return orderBy(schema.url.orderInDescending());
    }

    /**
     * Looks up the row with the model's id through a fresh selector; the model's other fields play
     * no part.
     */
    public YLPrSearchHistory reload(YLPrSearchHistory model) {
        return selector().idEq(model.getId()).value();
    }

    public YLPrSearchHistory_Relation titleEq(String value) {
        return where(schema.title, "=", value);
    }

    public YLPrSearchHistory_Relation titleGe(String value) {
        return where(schema.title, ">=", value);
    }

    public YLPrSearchHistory_Relation titleGlob(String value) {
        return where(schema.title, "GLOB", value);
    }

    public YLPrSearchHistory_Relation titleGt(String value) {
        return where(schema.title, ">", value);
    }

    public YLPrSearchHistory_Relation titleIn(Collection<String> values) {
        return in(false, schema.title, values);
    }

    public final YLPrSearchHistory_Relation titleIn(String... values) {
        return titleIn(Arrays.asList(values));
    }

    public YLPrSearchHistory_Relation titleLe(String value) {
        return where(schema.title, "<=", value);
    }

    /**
     * LIKE and GLOB follow SQLite pattern rules: LIKE uses % and _, while GLOB is case-sensitive
     * and uses * and ?.
     */
    public YLPrSearchHistory_Relation titleLike(String value) {
        return where(schema.title, "LIKE", value);
    }

    public YLPrSearchHistory_Relation titleLt(String value) {
        return where(schema.title, "<", value);
    }

    public YLPrSearchHistory_Relation titleNotEq(String value) {
        return where(schema.title, "<>", value);
    }

    public YLPrSearchHistory_Relation titleNotGlob(String value) {
        return where(schema.title, "NOT GLOB", value);
    }

    public YLPrSearchHistory_Relation titleNotIn(Collection<String> values) {
        return in(true, schema.title, values);
    }

    public final YLPrSearchHistory_Relation titleNotIn(String... values) {
        return titleNotIn(Arrays.asList(values));
    }

    public YLPrSearchHistory_Relation titleNotLike(String value) {
        return where(schema.title, "NOT LIKE", value);
    }

    public YLPrSearchHistory_Relation urlEq(String value) {
        return where(schema.url, "=", value);
    }

    public YLPrSearchHistory_Relation urlGe(String value) {
        return where(schema.url, ">=", value);
    }

    public YLPrSearchHistory_Relation urlGlob(String value) {
        return where(schema.url, "GLOB", value);
    }

    public YLPrSearchHistory_Relation urlGt(String value) {
        return where(schema.url, ">", value);
    }

    public YLPrSearchHistory_Relation urlIn(Collection<String> values) {
        return in(false, schema.url, values);
    }

    public final YLPrSearchHistory_Relation urlIn(String... values) {
        return urlIn(Arrays.asList(values));
    }

    public YLPrSearchHistory_Relation urlLe(String value) {
        return where(schema.url, "<=", value);
    }

    public YLPrSearchHistory_Relation urlLike(String value) {
        return where(schema.url, "LIKE", value);
    }

    public YLPrSearchHistory_Relation urlLt(String value) {
        return where(schema.url, "<", value);
    }

    public YLPrSearchHistory_Relation urlNotEq(String value) {
        return where(schema.url, "<>", value);
    }

    public YLPrSearchHistory_Relation urlNotGlob(String value) {
        return where(schema.url, "NOT GLOB", value);
    }

    public YLPrSearchHistory_Relation urlNotIn(Collection<String> values) {
        return in(true, schema.url, values);
    }

    public final YLPrSearchHistory_Relation urlNotIn(String... values) {
        return urlNotIn(Arrays.asList(values));
    }

    public YLPrSearchHistory_Relation urlNotLike(String value) {
        return where(schema.url, "NOT LIKE", value);
    }

    /**
     * Never throws; it returns a copy made by clone_3.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return clone_3();
    }

    /**
     * These overrides narrow the return types to this table's companion classes, each created from
     * this relation so it starts from the relation's connection and schema.
     */
    @Override
    public YLPrSearchHistory_Deleter deleter() {
        return new YLPrSearchHistory_Deleter(this);
    }

    @Override
    public YLPrSearchHistory_Selector selector() {
        return new YLPrSearchHistory_Selector(this);
    }

    @Override
    public YLPrSearchHistory_Updater updater() {
        return new YLPrSearchHistory_Updater(this);
    }

    public YLPrSearchHistory_Relation clone_3() {
        return new YLPrSearchHistory_Relation(this);
    }
}
