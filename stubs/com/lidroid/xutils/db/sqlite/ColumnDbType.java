/* Stand-in for xUtils 2 ColumnDbType (com.lidroid.xutils), which no registry serves. */
package com.lidroid.xutils.db.sqlite;

public enum ColumnDbType {
    INTEGER("INTEGER"), REAL("REAL"), TEXT("TEXT"), BLOB("BLOB");

    private final String value;

    ColumnDbType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
