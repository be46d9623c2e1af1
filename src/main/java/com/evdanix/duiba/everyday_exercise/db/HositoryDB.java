/*
 * SQLiteOpenHelper whose schema is the same for every database name: onCreate makes a Calendar
 * table and a PaperId table, and onUpgrade adds Calendar.groupId when an older file lacks it.
 * EveryExtTableDao opens it once as Calendar.db and once as PaperId.db, so each of those files
 * holds both tables.
 */
package com.evdanix.duiba.everyday_exercise.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

/**
 * 建立 Calendar 表和 PaperId 表
 */
public class HositoryDB extends SQLiteOpenHelper {
    /**
     * Schema version passed by the two short constructors; raising it makes Android call onUpgrade
     * on existing files the next time they are opened.
     */
    private static final int VERSION = 3;

    public HositoryDB(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public HositoryDB(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        this(context, name, null, VERSION);
    }

    public HositoryDB(Context context, String name) {
        this(context, name, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // groupId is part of the fresh schema, so newly created files never reach the ALTER in
        // onUpgrade.
        String sql = "create table if not exists Calendar(scheduleID integer primary key autoincrement,time integer,ifDoit integer,groupId integer)";
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql);
        }

        String sql2 = "create table if not exists PaperId(mainId integer primary key autoincrement,paperId integer)";
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql2);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql2);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs for any version step; ALTER TABLE is skipped when Calendar already has groupId.
        Cursor cursor = db.rawQuery("PRAGMA table_info(Calendar)", null);
        try {
            while (cursor.moveToNext()) {
                if ("groupId".equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("name")))) {
                    return;
                }
            }
        } finally {
            cursor.close();
        }
        // Reached only when no groupId column was found. For example, a version 1 file opened at
        // version 3 gets the column, with NULL in its existing rows.
        String sql = "ALTER TABLE Calendar ADD groupId integer";
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql);
        }
    }
}
