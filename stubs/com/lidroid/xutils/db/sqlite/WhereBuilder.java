/*
 * Stand-in for xUtils 2 WhereBuilder (com.lidroid.xutils), which no registry serves. Builds a WHERE clause
 * whose values are bind arguments (?), never SQL text.
 */
package com.lidroid.xutils.db.sqlite;

import com.lidroid.xutils.db.converter.ColumnConverterFactory;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WhereBuilder {

    private final List<String> whereItems = new ArrayList<String>();
    private final List<Object> bindArgs = new ArrayList<Object>();

    private WhereBuilder() {
    }

    public static WhereBuilder b() {
        return new WhereBuilder();
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        WhereBuilder result = new WhereBuilder();
        result.appendCondition(null, columnName, op, value);
        return result;
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        appendCondition(whereItems.isEmpty() ? null : "AND", columnName, op, value);
        return this;
    }

    public WhereBuilder or(String columnName, String op, Object value) {
        appendCondition(whereItems.isEmpty() ? null : "OR", columnName, op, value);
        return this;
    }

    public WhereBuilder expr(String expr) {
        whereItems.add(" " + expr);
        return this;
    }

    /** Adds another builder's clause in parentheses, with its bind values. */
    WhereBuilder append(String conj, WhereBuilder other) {
        if (other != null && other.getWhereItemSize() > 0) {
            whereItems.add((whereItems.isEmpty() ? "" : conj + " ") + "(" + other + ")");
            bindArgs.addAll(other.bindArgs);
        }
        return this;
    }

    public int getWhereItemSize() {
        return whereItems.size();
    }

    public List<Object> getBindArgs() {
        return Collections.unmodifiableList(bindArgs);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String item : whereItems) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(item.trim());
        }
        return sb.toString();
    }

    /**
     * Each value becomes a ? placeholder, and its converted column value goes into bindArgs in
     * clause order; xUtils 2 instead writes the value into the SQL text, quoting text values and
     * doubling their single quotes.
     */
    private void appendCondition(String conj, String columnName, String op, Object value) {
        StringBuilder sql = new StringBuilder();
        if (conj != null) {
            sql.append(conj).append(' ');
        }
        sql.append('"').append(columnName).append('"');
        String o = op.trim().toUpperCase();
        if (o.equals("!=")) {
            o = "<>";
        } else if (o.equals("==")) {
            o = "=";
        }
        if (value == null) {
            if (o.equals("=") || o.equals("IS")) {
                sql.append(" IS NULL");
            } else if (o.equals("<>") || o.equals("IS NOT")) {
                sql.append(" IS NOT NULL");
            } else {
                sql.append(' ').append(o).append(" NULL");
            }
        } else if (o.equals("IN") || o.equals("NOT IN")) {
            List<Object> items = toList(value);
            sql.append(' ').append(o).append(" (");
            for (int i = 0; i < items.size(); i++) {
                sql.append(i == 0 ? "?" : ",?");
                bindArgs.add(ColumnConverterFactory.toColumnValue(items.get(i)));
            }
            sql.append(')');
        } else if (o.equals("BETWEEN") || o.equals("NOT BETWEEN")) {
            List<Object> items = toList(value);
            if (items.size() != 2) {
                throw new IllegalArgumentException("value must have tow items.");
            }
            sql.append(' ').append(o).append(" ? AND ?");
            bindArgs.add(ColumnConverterFactory.toColumnValue(items.get(0)));
            bindArgs.add(ColumnConverterFactory.toColumnValue(items.get(1)));
        } else {
            sql.append(' ').append(o).append(" ?");
            bindArgs.add(ColumnConverterFactory.toColumnValue(value));
        }
        whereItems.add(sql.toString());
    }

    private static List<Object> toList(Object value) {
        List<Object> items = new ArrayList<Object>();
        if (value instanceof Iterable) {
            for (Object o : (Iterable<?>) value) {
                items.add(o);
            }
        } else if (value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                items.add(Array.get(value, i));
            }
        } else {
            items.add(value);
        }
        return items;
    }
}
