/*
 * Builds UPDATE statements for YLPrSearchHistory rows on top of Orma's reactive updater base
 * class. Condition methods on id, title and url feed the inherited where, in and whereBetween to
 * choose which rows change, and each returns this updater so calls chain. The four setter methods
 * near the end write new values into the inherited contents under backtick-quoted column names.
 * The schema field is set in every constructor, supplies the column objects the conditions use,
 * and is what getSchema returns.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxUpdater;

import java.util.Arrays;
import java.util.Collection;

public class YLPrSearchHistory_Updater
    extends RxUpdater<YLPrSearchHistory, YLPrSearchHistory_Updater> {

    /**
     * Only the condition methods read columns from this instance, while the setters name their
     * columns with fixed strings.
     */
    public final YLPrSearchHistory_Schema schema;

    public YLPrSearchHistory_Updater(RxOrmaConnection conn, YLPrSearchHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public YLPrSearchHistory_Updater(YLPrSearchHistory_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    
    public YLPrSearchHistory_Updater idEq(int _value) {
        // Conditions narrow which rows the update changes; the int goes to the inherited where
        // alongside the schema column.
        return where(schema.id, "=", _value);
    }

    public YLPrSearchHistory_Updater idNotEq(int _value) {
        return where(schema.id, "<>", _value);
    }

    public YLPrSearchHistory_Updater idGt(int _value) {
        return where(schema.id, ">", _value);
    }

    public YLPrSearchHistory_Updater idGe(int _value) {
        return where(schema.id, ">=", _value);
    }

    public YLPrSearchHistory_Updater idLt(int _value) {
        return where(schema.id, "<", _value);
    }

    public YLPrSearchHistory_Updater idLe(int _value) {
        return where(schema.id, "<=", _value);
    }

    public YLPrSearchHistory_Updater idIn(Collection<Integer> _value) {
        // false selects IN and the NotIn form passes true for NOT IN. The varargs overloads wrap
        // their array with Arrays.asList, so a null array throws NullPointerException.
        return in(false, schema.id, _value);
    }

    public final YLPrSearchHistory_Updater idIn(Integer... _value) {
        return idIn(Arrays.asList(_value));
    }

    public YLPrSearchHistory_Updater idNotIn(Collection<Integer> _value) {
        return in(true, schema.id, _value);
    }

    public final YLPrSearchHistory_Updater idNotIn(Integer... _value) {
        return idNotIn(Arrays.asList(_value));
    }
    
    public YLPrSearchHistory_Updater idBetween(int from, int to) {
        // Inclusive on both ends: idBetween(10, 12) updates the rows with id 10, 11 or 12.
        return whereBetween(schema.id, from, to);
    }

    
    public YLPrSearchHistory_Updater titleEq(String _value) {
        return where(schema.title, "=", _value);
    }

    public YLPrSearchHistory_Updater titleNotEq(String _value) {
        // A row whose title is NULL matches neither titleEq nor titleNotEq for any value, because
        // SQL comparisons with NULL are never true.
        return where(schema.title, "<>", _value);
    }

    public YLPrSearchHistory_Updater titleGt(String _value) {
        return where(schema.title, ">", _value);
    }

    public YLPrSearchHistory_Updater titleGe(String _value) {
        return where(schema.title, ">=", _value);
    }

    public YLPrSearchHistory_Updater titleLt(String _value) {
        return where(schema.title, "<", _value);
    }

    public YLPrSearchHistory_Updater titleLe(String _value) {
        return where(schema.title, "<=", _value);
    }

    public YLPrSearchHistory_Updater titleIn(Collection<String> _value) {
        return in(false, schema.title, _value);
    }

    public final YLPrSearchHistory_Updater titleIn(String... _value) {
        return titleIn(Arrays.asList(_value));
    }

    public YLPrSearchHistory_Updater titleNotIn(Collection<String> _value) {
        return in(true, schema.title, _value);
    }

    public final YLPrSearchHistory_Updater titleNotIn(String... _value) {
        return titleNotIn(Arrays.asList(_value));
    }
    
    public YLPrSearchHistory_Updater titleLike(String _value) {
        // The caller supplies any % or _ wildcards, and SQLite's LIKE ignores ASCII case, unlike
        // GLOB below.
        return where(schema.title, "LIKE", _value);
    }
    
    public YLPrSearchHistory_Updater titleNotLike(String _value) {
        return where(schema.title, "NOT LIKE", _value);
    }
    
    public YLPrSearchHistory_Updater titleGlob(String _value) {
        return where(schema.title, "GLOB", _value);
    }
    
    public YLPrSearchHistory_Updater titleNotGlob(String _value) {
        return where(schema.title, "NOT GLOB", _value);
    }

    
    public YLPrSearchHistory_Updater urlEq(String _value) {
        return where(schema.url, "=", _value);
    }

    public YLPrSearchHistory_Updater urlNotEq(String _value) {
        return where(schema.url, "<>", _value);
    }

    public YLPrSearchHistory_Updater urlGt(String _value) {
        return where(schema.url, ">", _value);
    }

    public YLPrSearchHistory_Updater urlGe(String _value) {
        return where(schema.url, ">=", _value);
    }

    public YLPrSearchHistory_Updater urlLt(String _value) {
        return where(schema.url, "<", _value);
    }

    public YLPrSearchHistory_Updater urlLe(String _value) {
        return where(schema.url, "<=", _value);
    }

    public YLPrSearchHistory_Updater urlIn(Collection<String> _value) {
        return in(false, schema.url, _value);
    }

    public final YLPrSearchHistory_Updater urlIn(String... _value) {
        return urlIn(Arrays.asList(_value));
    }

    public YLPrSearchHistory_Updater urlNotIn(Collection<String> _value) {
        return in(true, schema.url, _value);
    }

    public final YLPrSearchHistory_Updater urlNotIn(String... _value) {
        return urlNotIn(Arrays.asList(_value));
    }
    
    public YLPrSearchHistory_Updater urlLike(String _value) {
        return where(schema.url, "LIKE", _value);
    }
    
    public YLPrSearchHistory_Updater urlNotLike(String _value) {
        return where(schema.url, "NOT LIKE", _value);
    }
    
    public YLPrSearchHistory_Updater urlGlob(String _value) {
        return where(schema.url, "GLOB", _value);
    }
    
    public YLPrSearchHistory_Updater urlNotGlob(String _value) {
        return where(schema.url, "NOT GLOB", _value);
    }

    
    public YLPrSearchHistory_Updater imageURL(String _value) {
        // Stores the value under the quoted column name. Setting the same column twice keeps only
        // the later value, because contents is keyed by that name.
        contents.put("`imageURL`", _value);
        return this;
    }
    

    
    public YLPrSearchHistory_Updater link(String _value) {
        // A null link is recorded with putNull, so the update writes SQL NULL to the column.
        if (_value == null) {
            contents.putNull("`link`");
        } else {
            contents.put("`link`", _value);
        }
        return this;
    }
    

    
    public YLPrSearchHistory_Updater title(String _value) {
        // Backticks quote the identifier for SQLite. The string must match the column name
        // exactly, since nothing here checks it against the schema.
        contents.put("`title`", _value);
        return this;
    }
    

    
    public YLPrSearchHistory_Updater url(String _value) {
        contents.put("`url`", _value);
        return this;
    }
    

    @Override
    public YLPrSearchHistory_Updater clone() {
        // The copy comes from the copy constructor below, which reuses this updater's schema
        // instance.
        return new YLPrSearchHistory_Updater(this);
    }
    @Override
    public YLPrSearchHistory_Schema getSchema() {
        return schema;
    }

    public YLPrSearchHistory_Updater(YLPrSearchHistory_Updater other) {
        super(other);
        this.schema = other.getSchema();
    }

}
