/*
 * Defines the on-disk schema for the download table and brings older databases up to it.
 * SQLiteOpenHelper calls onCreate for a new database, which builds the full version-4 table
 * including newfilePath. When it opens a database stored at an older version, it calls onUpgrade,
 * which adds that column inside one transaction.
 */
package com.garvador.app.Tiiku.Duia.KJZ.videodb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

public class SSJDownloadHelper extends SQLiteOpenHelper {

    /**
     * 数据库名
     */
    private static final String DB_NAME = "sjjssx.db";
    /**
     * 表名
     */
    public static final String INFO_TABLE = "sjjssx";
    /**
     * 数据库版本
     */
    private static final int VSERSION = 4;

    /**
     * Full schema for a new database; it already has newfilePath, so onUpgrade's ALTER is needed
     * only for databases created at an earlier version.
     */
    private static final String FIRST_SQL = "create table "+ INFO_TABLE +" ("
            + "id integer primary key autoincrement,"
            + "db_video_id interger,"
            + "title varchar(20),"
            + "videoId varchar(100),"
            + "size varchar(20),"
            + "videoPath varchar(100) ,"
            + "lecturePath varchar(100),"
            + "downloadState varchar(20),"
            + "userId varchar(20),"
            + "videoSubject varchar(20),"
            + "is_save_sd TEXT,"
            + "filePath TEXT,"
            + "newfilePath TEXT"
            + ")";
    private static final String ADD_COLUMN = "ALTER TABLE " + INFO_TABLE + " ADD COLUMN newfilePath TEXT ";
    /**
     * Passing VSERSION makes the framework compare it with the stored version on first open and
     * choose onCreate or onUpgrade.
     */
    public SSJDownloadHelper(Context context) {
        super(context, DB_NAME, null, VSERSION);
    }

    /**
     * 数据库第一次被创建的时候调用的方法，适合做表结构的初始化
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(FIRST_SQL);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, FIRST_SQL);
        }
    }

    /**
     * 数据库版本号发生变化时调用的方法，适合做表结构的更改
     *
     * @param db         : 数据库实例
     * @param oldVersion ：旧数据库的版本号
     * @param newVersion ：新的数据库版本号
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtils.e("数据库升级onUpgrade方法调用");
        try {
            db.beginTransaction();
            // Visits every version from oldVersion to newVersion inclusive. An upgrade from 2 to 4
            // visits 2, 3 and 4, and only the pass for 4 runs ADD_COLUMN; a later schema step
            // needs its own case here.
            for (int i = oldVersion; i <= newVersion; i++) {
                switch (i) {
                    case 4:
                        LogUtils.e("数据库升级了3：添加一个字段filePath");
                        if (!(db instanceof SQLiteDatabase)) {
                            db.execSQL(ADD_COLUMN);
                        } else {
                            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db, ADD_COLUMN);
                        }
                        break;
                    default:
                }
            }
            // Marks the transaction for commit only after every step has succeeded; if an
            // exception is caught, endTransaction in the finally block rolls back the whole
            // upgrade and the error is only printed.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }
}
