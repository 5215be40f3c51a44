/*
 * Builds filtered and sorted queries over YLPrSearchHistory rows on top of Orma's reactive
 * selector base class. Each condition method pairs a column object from the schema with an SQL
 * operator and passes it to the inherited where, in or whereBetween. Those calls return the
 * selector typed as this class, so conditions can be chained. The schema field is set in every
 * constructor, supplies every column reference, and is what getSchema returns. Conditions cover
 * id, title and url, and the ordering methods sort ascending or descending on those same three
 * columns.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxSelector;

import java.util.Arrays;
import java.util.Collection;

public class YLPrSearchHistory_Selector
    extends RxSelector<YLPrSearchHistory, YLPrSearchHistory_Selector> {

    /**
     * Every condition and ordering method reads its column from this one instance, and the copy
     * constructor passes the same instance on rather than building a new one.
     */
    public final YLPrSearchHistory_Schema schema;

    public YLPrSearchHistory_Selector(RxOrmaConnection conn, YLPrSearchHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * The schema is taken from the relation, so conditions built here name the same columns the
     * relation uses.
     */
    public YLPrSearchHistory_Selector(YLPrSearchHistory_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    
    public YLPrSearchHistory_Selector idEq(int _value) {
        // The int goes to the inherited where as a bound argument next to the schema column, and
        // the returned selector accepts further conditions.
        return where(schema.id, "=", _value);
    }

    public YLPrSearchHistory_Selector idNotEq(int _value) {
        return where(schema.id, "<>", _value);
    }

    public YLPrSearchHistory_Selector idGt(int _value) {
        return where(schema.id, ">", _value);
    }

    public YLPrSearchHistory_Selector idGe(int _value) {
        return where(schema.id, ">=", _value);
    }

    public YLPrSearchHistory_Selector idLt(int _value) {
        return where(schema.id, "<", _value);
    }

    public YLPrSearchHistory_Selector idLe(int _value) {
        return where(schema.id, "<=", _value);
    }

    public YLPrSearchHistory_Selector idIn(Collection<Integer> _value) {
        // The first argument false selects IN, while idNotIn passes true for NOT IN over the same
        // column.
        return in(false, schema.id, _value);
    }

    /**
     * Wraps the array with Arrays.asList and defers to the collection overload, so passing a null
     * array throws NullPointerException there.
     */
    public final YLPrSearchHistory_Selector idIn(Integer... _value) {
        return idIn(Arrays.asList(_value));
    }

    public YLPrSearchHistory_Selector idNotIn(Collection<Integer> _value) {
        return in(true, schema.id, _value);
    }

    public final YLPrSearchHistory_Selector idNotIn(Integer... _value) {
        return idNotIn(Arrays.asList(_value));
    }
    
    public YLPrSearchHistory_Selector idBetween(int from, int to) {
        // Both bounds are inclusive under SQL BETWEEN: idBetween(3, 5) keeps ids 3, 4 and 5, while
        // idBetween(5, 3) keeps none.
        return whereBetween(schema.id, from, to);
    }

    public YLPrSearchHistory_Selector orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    public YLPrSearchHistory_Selector orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }

    
    public YLPrSearchHistory_Selector titleEq(String _value) {
        return where(schema.title, "=", _value);
    }

    public YLPrSearchHistory_Selector titleNotEq(String _value) {
        // A row whose title is NULL never matches <>, because SQL comparisons with NULL are not
        // true.
        return where(schema.title, "<>", _value);
    }

    public YLPrSearchHistory_Selector titleGt(String _value) {
        // Strings order by SQLite text comparison for the column. Under the default binary
        // collation, titleGt("b") keeps "ba" and "c" but not "B".
        return where(schema.title, ">", _value);
    }

    public YLPrSearchHistory_Selector titleGe(String _value) {
        return where(schema.title, ">=", _value);
    }

    public YLPrSearchHistory_Selector titleLt(String _value) {
        return where(schema.title, "<", _value);
    }

    public YLPrSearchHistory_Selector titleLe(String _value) {
        return where(schema.title, "<=", _value);
    }

    public YLPrSearchHistory_Selector titleIn(Collection<String> _value) {
        return in(false, schema.title, _value);
    }

    public final YLPrSearchHistory_Selector titleIn(String... _value) {
        return titleIn(Arrays.asList(_value));
    }

    public YLPrSearchHistory_Selector titleNotIn(Collection<String> _value) {
        return in(true, schema.title, _value);
    }

    public final YLPrSearchHistory_Selector titleNotIn(String... _value) {
        return titleNotIn(Arrays.asList(_value));
    }
    
    public YLPrSearchHistory_Selector titleLike(String _value) {
        // The value is the whole pattern, and % and _ act as wildcards only where the caller puts
        // them. So titleLike("%sale%") finds any title containing sale, and SQLite's LIKE ignores
        // ASCII case.
        return where(schema.title, "LIKE", _value);
    }
    
    public YLPrSearchHistory_Selector titleNotLike(String _value) {
        return where(schema.title, "NOT LIKE", _value);
    }
    
    public YLPrSearchHistory_Selector titleGlob(String _value) {
        // GLOB uses * and ? as wildcards and is case-sensitive, so titleGlob("Sale*") matches
        // "Sale 2" but not "sale 2".
        return where(schema.title, "GLOB", _value);
    }
    
    public YLPrSearchHistory_Selector titleNotGlob(String _value) {
        return where(schema.title, "NOT GLOB", _value);
    }

    public YLPrSearchHistory_Selector orderByTitleAsc() {
        return orderBy(schema.title.orderInAscending());
    }

    public YLPrSearchHistory_Selector orderByTitleDesc() {
        return orderBy(schema.title.orderInDescending());
    }

    
    public YLPrSearchHistory_Selector urlEq(String _value) {
        return where(schema.url, "=", _value);
    }

    public YLPrSearchHistory_Selector urlNotEq(String _value) {
        return where(schema.url, "<>", _value);
    }

    public YLPrSearchHistory_Selector urlGt(String _value) {
        return where(schema.url, ">", _value);
    }

    public YLPrSearchHistory_Selector urlGe(String _value) {
        return where(schema.url, ">=", _value);
    }

    public YLPrSearchHistory_Selector urlLt(String _value) {
        return where(schema.url, "<", _value);
    }

    public YLPrSearchHistory_Selector urlLe(String _value) {
        return where(schema.url, "<=", _value);
    }

    public YLPrSearchHistory_Selector urlIn(Collection<String> _value) {
        return in(false, schema.url, _value);
    }

    public final YLPrSearchHistory_Selector urlIn(String... _value) {
        return urlIn(Arrays.asList(_value));
    }

    public YLPrSearchHistory_Selector urlNotIn(Collection<String> _value) {
        return in(true, schema.url, _value);
    }

    public final YLPrSearchHistory_Selector urlNotIn(String... _value) {
        return urlNotIn(Arrays.asList(_value));
    }
    
    public YLPrSearchHistory_Selector urlLike(String _value) {
        // The same LIKE rules apply as for titles, so a % or _ that appears inside a URL value is
        // treated as a wildcard.
        return where(schema.url, "LIKE", _value);
    }
    
    public YLPrSearchHistory_Selector urlNotLike(String _value) {
        return where(schema.url, "NOT LIKE", _value);
    }
    
    public YLPrSearchHistory_Selector urlGlob(String _value) {
        return where(schema.url, "GLOB", _value);
    }
    
    public YLPrSearchHistory_Selector urlNotGlob(String _value) {
        return where(schema.url, "NOT GLOB", _value);
    }

    public YLPrSearchHistory_Selector orderByUrlAsc() {
        return orderBy(schema.url.orderInAscending());
    }

    public YLPrSearchHistory_Selector orderByUrlDesc() {
        return orderBy(schema.url.orderInDescending());
    }

    
    @Override
    public YLPrSearchHistory_Schema getSchema() {
        // Returns the instance stored at construction, the same one the column methods read.
        return schema;
    }

    @Override
    public YLPrSearchHistory_Selector clone() {
        // The copy is built through the copy constructor below, which shares this selector's
        // schema instance.
        return new YLPrSearchHistory_Selector(this);
    }

    public YLPrSearchHistory_Selector(YLPrSearchHistory_Selector other) {
        super(other);
        this.schema = other.getSchema();
    }

}
