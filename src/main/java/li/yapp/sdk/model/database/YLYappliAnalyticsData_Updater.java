/*
 * Builds UPDATE statements for YLYappliAnalyticsData rows: setter methods record new column
 * values, and id helpers narrow which rows receive them. Setters store values in the inherited
 * contents map and return this, while the id helpers pass schema.id and an operator to where,
 * whereBetween or in. Both kinds chain, e.g. dataJson("x").idEq(5) sets dataJson to "x" for the
 * row with id 5.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxUpdater;

import java.util.Arrays;
import java.util.Collection;

public class YLYappliAnalyticsData_Updater extends RxUpdater<YLYappliAnalyticsData, YLYappliAnalyticsData_Updater> {
	final YLYappliAnalyticsData_Schema schema;

	public YLYappliAnalyticsData_Updater(RxOrmaConnection conn, YLYappliAnalyticsData_Schema schema) {
		super(conn);
		this.schema = schema;
	}

	/**
	 * Copy constructor used by clone, carrying over the schema so the copy updates the same table.
	 */
	public YLYappliAnalyticsData_Updater(YLYappliAnalyticsData_Updater other) {
		super(other);
		this.schema = other.getSchema();
	}

	public YLYappliAnalyticsData_Updater(YLYappliAnalyticsData_Relation relation) {
		super(relation);
		this.schema = relation.getSchema();
	}

	@Override
	public YLYappliAnalyticsData_Updater clone() {
		return new YLYappliAnalyticsData_Updater(this);
	}

	/**
	 * Key is the column name wrapped in backticks, the SQLite identifier quoting, so the name is
	 * read as a column.
	 */
	public YLYappliAnalyticsData_Updater dataJson(String value) {
		contents.put("`dataJson`", value);
		return this;
	}
	public YLYappliAnalyticsData_Updater timestamp(String value) {
		contents.put("`timestamp`", value);
		return this;
	}

	/**
	 * Inclusive range: idBetween(3, 5) limits the update to ids 3, 4 and 5.
	 */
	public YLYappliAnalyticsData_Updater idBetween(long min, long max){
		return whereBetween(schema.id, min, max);
	}

	public YLYappliAnalyticsData_Updater idEq(long value){
		return where(schema.id, "=", value);
	}
	public YLYappliAnalyticsData_Updater idNotEq(long value){
		return where(schema.id, "<>", value);
	}
	public YLYappliAnalyticsData_Updater idLt(long value){
		return where(schema.id, "<", value);
	}
	public YLYappliAnalyticsData_Updater idLe(long value){
		return where(schema.id, "<=", value);
	}
	public YLYappliAnalyticsData_Updater idGt(long value){
		return where(schema.id, ">", value);
	}
	public YLYappliAnalyticsData_Updater idGe(long value){
		return where(schema.id, ">=", value);
	}
	/**
	 * False selects IN; idNotIn passes true for NOT IN.
	 */
	public YLYappliAnalyticsData_Updater idIn(Collection<Long> values){
		return in(false, schema.id, values);
	}
	/**
	 * Varargs form converts the ids to a list and delegates to the Collection overload.
	 */
	public final YLYappliAnalyticsData_Updater idIn(Long... values){
		return idIn(Arrays.asList(values));
	}
	public YLYappliAnalyticsData_Updater idNotIn(Collection<Long> values){
		return in(true, schema.id, values);
	}
	public final YLYappliAnalyticsData_Updater idNotIn(Long... values){
		return idNotIn(Arrays.asList(values));
	}

	@Override
	public YLYappliAnalyticsData_Schema getSchema() {
		return schema;
	}
}
