/* Stand-in for xUtils 2 Selector (com.lidroid.xutils), which no registry serves: a SELECT with bound values. */
package com.lidroid.xutils.db.sqlite;

import com.lidroid.xutils.db.table.TableInfo;

import java.util.ArrayList;
import java.util.List;

public class Selector {

    protected final Class<?> entityType;
    protected final String tableName;
    protected WhereBuilder whereBuilder;
    protected final List<String> orderBy = new ArrayList<String>();
    protected int limit = 0;
    protected int offset = 0;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
        this.tableName = TableInfo.getTableName(entityType);
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(WhereBuilder whereBuilder) {
        this.whereBuilder = whereBuilder;
        return this;
    }

    public Selector where(String columnName, String op, Object value) {
        this.whereBuilder = WhereBuilder.b(columnName, op, value);
        return this;
    }

    public Selector and(String columnName, String op, Object value) {
        where().and(columnName, op, value);
        return this;
    }

    public Selector and(WhereBuilder where) {
        where().append("AND", where);
        return this;
    }

    public Selector or(String columnName, String op, Object value) {
        where().or(columnName, op, value);
        return this;
    }

    public Selector or(WhereBuilder where) {
        where().append("OR", where);
        return this;
    }

    public Selector expr(String expr) {
        where().expr(expr);
        return this;
    }

    public Selector orderBy(String columnName) {
        orderBy.add('"' + columnName + '"');
        return this;
    }

    public Selector orderBy(String columnName, boolean desc) {
        orderBy.add('"' + columnName + '"' + (desc ? " DESC" : ""));
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Selector offset(int offset) {
        this.offset = offset;
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    /** The WHERE clause (without the keyword), or "" when there is none. */
    public String getWhereClause() {
        return whereBuilder == null || whereBuilder.getWhereItemSize() == 0 ? "" : whereBuilder.toString();
    }

    /**
     * xUtils 2's Selector has no bind arguments to hand out, since it writes its WHERE values into
     * the SQL text; here each bound value comes back as its string form, with null kept as null.
     */
    public String[] getBindArgs() {
        List<Object> args = whereBuilder == null ? new ArrayList<Object>() : whereBuilder.getBindArgs();
        String[] out = new String[args.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = args.get(i) == null ? null : String.valueOf(args.get(i));
        }
        return out;
    }

    private WhereBuilder where() {
        if (whereBuilder == null) {
            whereBuilder = WhereBuilder.b();
        }
        return whereBuilder;
    }

    /** The SELECT statement; its values are the ? of getBindArgs(). */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SELECT * FROM \"").append(tableName).append('"');
        String where = getWhereClause();
        if (where.length() > 0) {
            sb.append(" WHERE ").append(where);
        }
        if (!orderBy.isEmpty()) {
            sb.append(" ORDER BY ");
            for (int i = 0; i < orderBy.size(); i++) {
                sb.append(i == 0 ? "" : ", ").append(orderBy.get(i));
            }
        }
        if (limit > 0) {
            sb.append(" LIMIT ").append(limit).append(" OFFSET ").append(offset);
        }
        return sb.toString();
    }
}
