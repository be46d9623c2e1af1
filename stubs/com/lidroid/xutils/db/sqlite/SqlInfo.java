/* Stand-in for xUtils 2 SqlInfo (com.lidroid.xutils), which no registry serves: SQL text and its bind values. */
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SqlInfo {

    private String sql;
    private final List<Object> bindArgs = new ArrayList<Object>();

    public SqlInfo() {
    }

    public SqlInfo(String sql, Object... bindArgs) {
        this.sql = sql;
        addBindArgs(bindArgs);
    }

    public String getSql() {
        return sql;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }

    /**
     * xUtils stores each arg already converted to its column value; this stub stores it as given,
     * so a Boolean stays a Boolean.
     */
    public void addBindArg(Object arg) {
        bindArgs.add(arg);
    }

    public void addBindArgs(Object... args) {
        if (args != null) {
            bindArgs.addAll(Arrays.asList(args));
        }
    }

    public Object[] getBindArgs() {
        return bindArgs.toArray();
    }

    public String[] getBindArgsAsStrArray() {
        String[] out = new String[bindArgs.size()];
        for (int i = 0; i < out.length; i++) {
            Object v = bindArgs.get(i);
            out[i] = v == null ? null : v.toString();
        }
        return out;
    }
}
