// A small stand-in for the Orma library (com.github.gfx.android.orma), which no registry serves: only the
// members this app calls, working over Android's SQLite (android.database.sqlite).
package com.github.gfx.android.orma.internal;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The WHERE and ORDER BY parts shared by relations, selectors, updaters and deleters. Conditions are joined
 * with AND; values are always passed as bound arguments.
 */
@SuppressWarnings("unchecked")
public abstract class OrmaConditionBase<Model, C extends OrmaConditionBase<Model, ?>> implements Cloneable {
    protected final OrmaConnection conn;
    protected StringBuilder whereClause = new StringBuilder();
    protected List<String> bindArgs = new ArrayList<>();
    protected List<String> orderSpecs = new ArrayList<>();

    public OrmaConditionBase(OrmaConnection conn) {
        this.conn = conn;
    }

    public OrmaConditionBase(OrmaConditionBase<Model, ?> other) {
        this.conn = other.conn;
        this.whereClause = new StringBuilder(other.whereClause);
        this.bindArgs = new ArrayList<>(other.bindArgs);
        this.orderSpecs = new ArrayList<>(other.orderSpecs);
    }

    public abstract Schema<Model> getSchema();

    /** SQLite keeps booleans as 1 and 0. */
    protected static String toArg(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? "1" : "0";
        }
        return value == null ? null : value.toString();
    }

    protected void appendWhere(String clause, Collection<?> args) {
        if (whereClause.length() != 0) {
            whereClause.append(" AND ");
        }
        whereClause.append('(').append(clause).append(')');
        for (Object arg : args) {
            bindArgs.add(toArg(arg));
        }
    }

    protected C where(ColumnDef<Model, ?> column, String operator, Object value) {
        if (value == null) {
            appendWhere(column.getQualifiedName() + ("<>".equals(operator) ? " IS NOT NULL" : " IS NULL"),
                    java.util.Collections.emptyList());
        } else {
            appendWhere(column.getQualifiedName() + " " + operator + " ?", java.util.Collections.singletonList(value));
        }
        return (C) this;
    }

    /** A condition with no value, e.g. where(column, " IS NULL"). */
    protected C where(ColumnDef<Model, ?> column, String operatorWithoutValue) {
        appendWhere(column.getQualifiedName() + operatorWithoutValue, java.util.Collections.emptyList());
        return (C) this;
    }

    protected C whereBetween(ColumnDef<Model, ?> column, Object lower, Object upper) {
        appendWhere(column.getQualifiedName() + " BETWEEN ? AND ?", java.util.Arrays.asList(lower, upper));
        return (C) this;
    }

    protected C in(boolean not, ColumnDef<Model, ?> column, Collection<?> values) {
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            marks.append(i == 0 ? "?" : ", ?");
        }
        appendWhere(column.getQualifiedName() + (not ? " NOT IN (" : " IN (") + marks + ")", values);
        return (C) this;
    }

    protected C orderBy(String orderSpec) {
        orderSpecs.add(orderSpec);
        return (C) this;
    }

    public boolean hasWhereClause() {
        return whereClause.length() != 0;
    }

    public String getWhereClause() {
        return hasWhereClause() ? whereClause.toString() : null;
    }

    public String[] getBindArgs() {
        return hasWhereClause() ? bindArgs.toArray(new String[0]) : null;
    }

    protected String getOrderByClause() {
        return orderSpecs.isEmpty() ? null : String.join(", ", orderSpecs);
    }
}
