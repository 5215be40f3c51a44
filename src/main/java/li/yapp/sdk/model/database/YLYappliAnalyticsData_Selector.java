/*
 * Builds read queries over YLYappliAnalyticsData rows, filtering and ordering by the id column.
 * Each helper passes schema.id and an SQL operator to the inherited where, whereBetween, in or
 * orderBy call and returns that call's result, so conditions chain fluently. The schema reference
 * travels through every constructor, so copies and clones keep querying the same table.
 */
package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxSelector;

import java.util.Arrays;
import java.util.Collection;

public class YLYappliAnalyticsData_Selector extends RxSelector<YLYappliAnalyticsData, YLYappliAnalyticsData_Selector> {
	/**
	 * Supplies the id column that all filter and order helpers refer to.
	 */
	final YLYappliAnalyticsData_Schema schema;

	public YLYappliAnalyticsData_Selector(RxOrmaConnection conn, YLYappliAnalyticsData_Schema schema) {
		super(conn);
		this.schema = schema;
	}

	/**
	 * Copy constructor used by clone; it takes the schema from the source selector so the copy
	 * targets the same table.
	 */
	public YLYappliAnalyticsData_Selector(YLYappliAnalyticsData_Selector selector) {
		super(selector);
		this.schema = selector.getSchema();
	}

	public YLYappliAnalyticsData_Selector(YLYappliAnalyticsData_Relation relation) {
		super(relation);
		this.schema = relation.getSchema();
	}

	@Override
	public YLYappliAnalyticsData_Selector clone() {
		return new YLYappliAnalyticsData_Selector(this);
	}

	/**
	 * Inclusive range on id via SQL BETWEEN, e.g. idBetween(3, 5) matches ids 3, 4 and 5.
	 */
	public YLYappliAnalyticsData_Selector idBetween(long min, long max){
		return whereBetween(schema.id, min, max);
	}

	public YLYappliAnalyticsData_Selector idEq(long value){
		return where(schema.id, "=", value);
	}
	public YLYappliAnalyticsData_Selector idNotEq(long value){
		return where(schema.id, "<>", value);
	}
	public YLYappliAnalyticsData_Selector idLt(long value){
		return where(schema.id, "<", value);
	}
	public YLYappliAnalyticsData_Selector idLe(long value){
		return where(schema.id, "<=", value);
	}
	public YLYappliAnalyticsData_Selector idGt(long value){
		return where(schema.id, ">", value);
	}
	public YLYappliAnalyticsData_Selector idGe(long value){
		return where(schema.id, ">=", value);
	}
	/**
	 * The false flag asks for IN; idNotIn passes true for NOT IN over the same column.
	 */
	public YLYappliAnalyticsData_Selector idIn(Collection<Long> values){
		return in(false, schema.id, values);
	}
	/**
	 * Varargs form wraps the ids in a list and delegates, so idIn(1L, 2L) behaves like
	 * idIn(Arrays.asList(1L, 2L)).
	 */
	public final YLYappliAnalyticsData_Selector idIn(Long... values){
		return idIn(Arrays.asList(values));
	}
	public YLYappliAnalyticsData_Selector idNotIn(Collection<Long> values){
		return in(true, schema.id, values);
	}
	public final YLYappliAnalyticsData_Selector idNotIn(Long... values){
		return idNotIn(Arrays.asList(values));
	}
	/**
	 * Sorts by id from lowest to highest; orderByIdDesc reverses it.
	 */
	public YLYappliAnalyticsData_Selector orderByIdAsc(){
		return orderBy(schema.id.orderInAscending());
	}
	public YLYappliAnalyticsData_Selector orderByIdDesc(){
		return orderBy(schema.id.orderInDescending());
	}

	@Override
	public YLYappliAnalyticsData_Schema getSchema() {
		return schema;
	}
}
