/*
 * Upgrades tables in place for a greenDAO schema change, one DAO at a time in the order given. A
 * missing table is simply created. An existing one is renamed to its name plus _TEMP, created
 * again by the DAO's static createTable, and refilled from the columns whose names both versions
 * share; the renamed copy is then dropped. Table and column names come from the DaoConfig built
 * for each DAO class.
 */
package com.evdanix.duiavideomiddle.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Moves the tables of the given DAOs to their current schema while keeping the rows: each table is
 * renamed aside, created anew by its DAO, the columns both versions have are copied back, and the
 * old copy is dropped.
 */
public class MigrationHelper {

    /**
     * Columns found only in the old table are lost, and columns found only in the new one are not
     * filled from the old rows. For example, an old table with _id, USER_ID, TITLE and a new one
     * with _id, USER_ID, APP_TYPE share only _id and USER_ID, so those two columns are copied, in
     * the new table's order.
     */
    @SafeVarargs
    public static void migrate(SQLiteDatabase sqliteDb, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database db = new StandardDatabase(sqliteDb);
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = config.tablename;
            String temp = table + "_TEMP";
            if (!tableExists(sqliteDb, table)) {
                createTable(db, daoClass);
                continue;
            }
            // Drops any _TEMP table still there, so the rename cannot fail on an existing name.
            db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
            db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + temp + "\"");
            createTable(db, daoClass);
            List<String> oldColumns = columns(sqliteDb, temp);
            List<String> kept = new ArrayList<>();
            for (String column : config.allColumns) {
                if (oldColumns.contains(column)) {
                    kept.add("\"" + column + "\"");
                }
            }
            // When no column is shared, nothing is copied and the new table stays empty.
            if (!kept.isEmpty()) {
                String names = TextUtils.join(",", kept);
                db.execSQL("INSERT INTO \"" + table + "\" (" + names + ") SELECT " + names + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static void createTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        try {
            // Calls the DAO's static createTable with ifNotExists true through reflection; a DAO
            // without that method, or a failing call, ends in an IllegalStateException.
            daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create the table of " + daoClass.getName(), e);
        }
    }

    private static boolean tableExists(SQLiteDatabase db, String table) {
        Cursor cursor = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columns(SQLiteDatabase db, String table) {
        // LIMIT 0 returns no rows, only the column names, so no data rows are read.
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } finally {
            cursor.close();
        }
    }
}
