/*
 * Query builder for the YLEcConnectSearchHistory table, built on Orma's RxRelation. Each condition
 * method turns one schema column (id, keyword, updated_at) into a comparison, IN list, range or
 * pattern match through the base class's in, where and whereBetween, and the orderBy methods add
 * ascending or descending sorts. selector, updater and deleter start reads, updates and deletes
 * scoped by this relation. upsertWithoutTransaction updates the row with the model's id when one
 * exists, otherwise inserts it, then reads the stored row back; it opens no transaction of its
 * own.
 */
package li.yapp.sdk.features.ecconnect.data.db;

import android.content.ContentValues;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxRelation;

import java.util.Arrays;
import java.util.Collection;

public class YLEcConnectSearchHistory_Relation
        extends RxRelation<YLEcConnectSearchHistory, YLEcConnectSearchHistory_Relation> {

    /**
     * Column descriptors for the table; every condition and ordering method reads its column from
     * here.
     */
    public final YLEcConnectSearchHistory_Schema schema;

    public YLEcConnectSearchHistory_Relation(
            RxOrmaConnection conn,
            YLEcConnectSearchHistory_Schema schema
    ) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone(). It takes the schema from the source relation so the copy
     * queries the same table.
     */
    public YLEcConnectSearchHistory_Relation(YLEcConnectSearchHistory_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public YLEcConnectSearchHistory_Selector selector() {
        return new YLEcConnectSearchHistory_Selector(this);
    }

    @Override
    public YLEcConnectSearchHistory_Updater updater() {
        return new YLEcConnectSearchHistory_Updater(this);
    }

    @Override
    public YLEcConnectSearchHistory_Deleter deleter() {
        return new YLEcConnectSearchHistory_Deleter(this);
    }

    @Override
    public YLEcConnectSearchHistory_Schema getSchema() {
        return schema;
    }

    
    @Override
    public YLEcConnectSearchHistory_Relation clone() {
        return new YLEcConnectSearchHistory_Relation(this);
    }


    /**
     * `id` IN (?)
     */
    public YLEcConnectSearchHistory_Relation idIn(Collection<Long> idList) {
        // The boolean passed to in selects the negated form: false gives IN and true gives NOT IN,
        // as idNotIn below shows.
        return in(false, schema.id, idList);
    }

    /**
     * `id` IN (?)
     */
    public final YLEcConnectSearchHistory_Relation idIn(Long... idList) {
        // The varargs array is wrapped as a fixed-size list view and passed to the collection
        // overload, so both forms build the same condition.
        return idIn(Arrays.asList(idList));
    }

    /**
     * `id` NOT IN (?)
     */
    public YLEcConnectSearchHistory_Relation idNotIn(Collection<Long> idList) {
        return in(true, schema.id, idList);
    }

    /**
     * `id` NOT IN (?)
     */
    public final YLEcConnectSearchHistory_Relation idNotIn(Long... idList) {
        return idNotIn(Arrays.asList(idList));
    }

    /**
     * `id` = ?
     */
    public YLEcConnectSearchHistory_Relation idEq(long id) {
        // Comparison helpers pass the operator text and the value to where separately, with the
        // value bound to the ? shown in each comment.
        return where(schema.id, "=", id);
    }

    /**
     * `id` > ?
     */
    public YLEcConnectSearchHistory_Relation idGt(long id) {
        return where(schema.id, ">", id);
    }

    /**
     * `id` >= ?
     */
    public YLEcConnectSearchHistory_Relation idGe(long id) {
        return where(schema.id, ">=", id);
    }

    /**
     * `id` < ?
     */
    public YLEcConnectSearchHistory_Relation idLt(long id) {
        return where(schema.id, "<", id);
    }

    /**
     * `id` <= ?
     */
    public YLEcConnectSearchHistory_Relation idLe(long id) {
        return where(schema.id, "<=", id);
    }

    /**
     * `id` <> ?
     */
    public YLEcConnectSearchHistory_Relation idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    /**
     * `id` BETWEEN ? AND ?
     */
    public YLEcConnectSearchHistory_Relation idBetween(long start, long end) {
        // SQL BETWEEN includes both ends, so idBetween(3, 5) matches ids 3, 4 and 5.
        return whereBetween(schema.id, start, end);
    }


    /**
     * `id` ASC
     */
    public YLEcConnectSearchHistory_Relation orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    /**
     * `id` DESC
     */
    public YLEcConnectSearchHistory_Relation orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }


    /**
     * `keyword` IN (?)
     */
    public YLEcConnectSearchHistory_Relation keywordIn(Collection<String> keywordList) {
        return in(false, schema.keyword, keywordList);
    }

    /**
     * `keyword` IN (?)
     */
    public final YLEcConnectSearchHistory_Relation keywordIn(String... keywordList) {
        return keywordIn(Arrays.asList(keywordList));
    }

    /**
     * `keyword` NOT IN (?)
     */
    public YLEcConnectSearchHistory_Relation keywordNotIn(Collection<String> keywordList) {
        return in(true, schema.keyword, keywordList);
    }

    /**
     * `keyword` NOT IN (?)
     */
    public final YLEcConnectSearchHistory_Relation keywordNotIn(String... keywordList) {
        return keywordNotIn(Arrays.asList(keywordList));
    }

    /**
     * `keyword` = ?
     */
    public YLEcConnectSearchHistory_Relation keywordEq(String keyword) {
        // keyword is a String column, so the >, <, >= and <= helpers compare text, e.g. "apple" <
        // "banana".
        return where(schema.keyword, "=", keyword);
    }

    /**
     * `keyword` > ?
     */
    public YLEcConnectSearchHistory_Relation keywordGt(String keyword) {
        return where(schema.keyword, ">", keyword);
    }

    /**
     * `keyword` >= ?
     */
    public YLEcConnectSearchHistory_Relation keywordGe(String keyword) {
        return where(schema.keyword, ">=", keyword);
    }

    /**
     * `keyword` < ?
     */
    public YLEcConnectSearchHistory_Relation keywordLt(String keyword) {
        return where(schema.keyword, "<", keyword);
    }

    /**
     * `keyword` <= ?
     */
    public YLEcConnectSearchHistory_Relation keywordLe(String keyword) {
        return where(schema.keyword, "<=", keyword);
    }

    /**
     * `keyword` <> ?
     */
    public YLEcConnectSearchHistory_Relation keywordNotEq(String keyword) {
        return where(schema.keyword, "<>", keyword);
    }

    /**
     * `keyword` IS NULL
     */
    public YLEcConnectSearchHistory_Relation keywordIsNull() {
        // No value is passed here. The operator text starts with a space so it reads as a suffix
        // to the column name, unlike the bare operators used with a value.
        return where(schema.keyword, " IS NULL");
    }

    /**
     * `keyword` IS NOT NULL
     */
    public YLEcConnectSearchHistory_Relation keywordIsNotNull() {
        return where(schema.keyword, " IS NOT NULL");
    }

    /**
     * `keyword` LIKE ?
     */
    public YLEcConnectSearchHistory_Relation keywordLike(String keyword) {
        // In SQL LIKE, % matches any run of characters and _ matches one character, so "shoe%"
        // matches "shoes". SQLite's LIKE ignores ASCII case by default.
        return where(schema.keyword, "LIKE", keyword);
    }

    /**
     * `keyword` GLOB ?
     */
    public YLEcConnectSearchHistory_Relation keywordGlob(String keyword) {
        // GLOB uses * and ? as wildcards and is case-sensitive, so "Sho*" matches "Shoes" but not
        // "shoes".
        return where(schema.keyword, "GLOB", keyword);
    }

    /**
     * `keyword` NOT LIKE ?
     */
    public YLEcConnectSearchHistory_Relation keywordNotLike(String keyword) {
        return where(schema.keyword, "NOT LIKE", keyword);
    }

    /**
     * `keyword` NOT GLOB ?
     */
    public YLEcConnectSearchHistory_Relation keywordNotGlob(String keyword) {
        return where(schema.keyword, "NOT GLOB", keyword);
    }


    /**
     * `keyword` ASC
     */
    public YLEcConnectSearchHistory_Relation orderByKeywordAsc() {
        return orderBy(schema.keyword.orderInAscending());
    }

    /**
     * `keyword` DESC
     */
    public YLEcConnectSearchHistory_Relation orderByKeywordDesc() {
        return orderBy(schema.keyword.orderInDescending());
    }


    /**
     * `updated_at` IN (?)
     */
    public YLEcConnectSearchHistory_Relation updatedAtIn(Collection<Long> updatedAtList) {
        // updated_at is a long column, so its helpers mirror the id ones, with the same IN,
        // comparison and BETWEEN rules.
        return in(false, schema.updatedAt, updatedAtList);
    }

    /**
     * `updated_at` IN (?)
     */
    public final YLEcConnectSearchHistory_Relation updatedAtIn(Long... updatedAtList) {
        return updatedAtIn(Arrays.asList(updatedAtList));
    }

    /**
     * `updated_at` NOT IN (?)
     */
    public YLEcConnectSearchHistory_Relation updatedAtNotIn(Collection<Long> updatedAtList) {
        return in(true, schema.updatedAt, updatedAtList);
    }

    /**
     * `updated_at` NOT IN (?)
     */
    public final YLEcConnectSearchHistory_Relation updatedAtNotIn(Long... updatedAtList) {
        return updatedAtNotIn(Arrays.asList(updatedAtList));
    }

    /**
     * `updated_at` = ?
     */
    public YLEcConnectSearchHistory_Relation updatedAtEq(long updatedAt) {
        return where(schema.updatedAt, "=", updatedAt);
    }

    /**
     * `updated_at` > ?
     */
    public YLEcConnectSearchHistory_Relation updatedAtGt(long updatedAt) {
        return where(schema.updatedAt, ">", updatedAt);
    }

    /**
     * `updated_at` >= ?
     */
    public YLEcConnectSearchHistory_Relation updatedAtGe(long updatedAt) {
        return where(schema.updatedAt, ">=", updatedAt);
    }

    /**
     * `updated_at` < ?
     */
    public YLEcConnectSearchHistory_Relation updatedAtLt(long updatedAt) {
        return where(schema.updatedAt, "<", updatedAt);
    }

    /**
     * `updated_at` <= ?
     */
    public YLEcConnectSearchHistory_Relation updatedAtLe(long updatedAt) {
        return where(schema.updatedAt, "<=", updatedAt);
    }

    /**
     * `updated_at` <> ?
     */
    public YLEcConnectSearchHistory_Relation updatedAtNotEq(long updatedAt) {
        return where(schema.updatedAt, "<>", updatedAt);
    }

    /**
     * `updated_at` BETWEEN ? AND ?
     */
    public YLEcConnectSearchHistory_Relation updatedAtBetween(long start, long end) {
        return whereBetween(schema.updatedAt, start, end);
    }


    /**
     * `updated_at` ASC
     */
    public YLEcConnectSearchHistory_Relation orderByUpdatedAtAsc() {
        return orderBy(schema.updatedAt.orderInAscending());
    }

    /**
     * `updated_at` DESC
     */
    public YLEcConnectSearchHistory_Relation orderByUpdatedAtDesc() {
        return orderBy(schema.updatedAt.orderInDescending());
    }


    @Override
    public YLEcConnectSearchHistory reload(YLEcConnectSearchHistory model) {
        // Re-reads the row with the model's id; only the id of the given model is used, and its
        // other fields are ignored.
        return selector().idEq(model.getId()).value();
    }


    @Override
    public YLEcConnectSearchHistory upsertWithoutTransaction(YLEcConnectSearchHistory model) {
        // id is left out of these values, so neither the update nor the insert path writes the
        // model's id column from them.
        ContentValues values = new ContentValues();
        values.put("`keyword`", model.getKeyword() != null ? model.getKeyword() : null);
        values.put("`updated_at`", model.getUpdatedAt());

        // The update is tried only for a nonzero id, and short-circuiting means id 0 skips it
        // entirely. Example: id 7 with a stored row updates one row and returns it re-read. Id 7
        // with no stored row updates 0 rows and falls through to the insert path, as id 0 does.
        if (model.getId() != 0 && updater().idEq(model.getId()).putAll(values).execute() != 0) {
            return selector().idEq(model.getId()).value();
        }

        // Reached for id 0 or when the update matched no row. The long returned here is passed
        // with the schema to the next call, whose result is returned.
        long insertedId = conn.k(schema, values);
        return conn.d(schema, insertedId);
    }
    
}
