/*
 * Holds one greenDAO session, shared process-wide, for the video database file. The session is
 * opened writable the first time getHelper is called. recoverHelper closes the session and clears
 * both statics, so the next getHelper opens a fresh one. getDatabase opens a separate raw SQLite
 * handle on the same file, and isFieldExist inspects a table's schema text.
 */
package com.evdanix.duiavideomiddle.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdanix.duiavideomiddle.bean.DBOpenHelper;
import com.evdanix.duiavideomiddle.bean.DaoMaster;
import com.evdanix.duiavideomiddle.bean.DaoSession;

import org.greenrobot.greendao.database.Database;

public class SQLiteHelper {

    private static volatile SQLiteHelper mDaoManager;
    private static final String DB_NAME = "videodata1.0.db";
    private static final String DB_PASSWORD = "password";
    /**
     * Static and shared by every instance; getDaoSession returns null after recoverHelper until
     * getHelper runs again.
     */
    private static DaoSession mDaoSession;


    private Context context;


    public SQLiteHelper() {

    }


    public SQLiteHelper(Context context) {
        this.context = context;
    }

    /**
     * 获取单例
     */
    public static SQLiteHelper getHelper(Context context) {
        // The whole check runs under the class lock. The context is used only when the session is
        // created; later calls ignore it and return the existing helper. That helper comes from
        // the no-arg constructor, so its context field stays null.
        synchronized (SQLiteHelper.class) {
            if (mDaoManager == null) {
                synchronized (SQLiteHelper.class) {
                    mDaoManager = new SQLiteHelper();

                    Database writableDbStore = new DBOpenHelper(context, DB_NAME).getWritableDb();
                    mDaoSession = new DaoMaster(writableDbStore).newSession();
                }
            }
            return mDaoManager;
        }
    }

    /**
     * Reads the table's CREATE statement from sqlite_master and tests it as a plain substring. It
     * returns false when the table does not exist, and fieldName "id" matches any statement
     * containing "video_id".
     */
    private boolean isFieldExist(SQLiteDatabase db, String tableName, String fieldName) {
        String sql = "select sql from sqlite_master where type = 'table' and name = ?";
        String tableDefSql = null;
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(tableName)});

        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    tableDefSql = cursor.getString(cursor.getColumnIndex("sql"));
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return tableDefSql != null && tableDefSql.contains(fieldName);
    }

    /**
     * 重置单例，下次调用 getHelper 时重新创建
     */
    public static void recoverHelper() {
        // The old DaoSession's database is closed here; the next getHelper call opens a new one.
        // VideoListDao keeps DAOs of the old session, so it is dropped too.
        synchronized (SQLiteHelper.class) {
            if (mDaoSession != null) {
                // The session's cached entities are cleared before its database is closed.
                mDaoSession.clear();
                mDaoSession.getDatabase().close();
                mDaoSession = null;
            }
            mDaoManager = null;
            VideoListDao.recoverInstence();
        }
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }


    public synchronized SQLiteDatabase getDatabase(Context context) {
        // Opens a new handle, separate from the DaoSession's connection. The method is
        // synchronized on this instance only, not on the class.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(DB_NAME), null);
        return db;
    }
}
