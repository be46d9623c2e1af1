/*
 * Opens the jsssx.db SQLite file and creates or migrates its single jsssx table. onCreate builds
 * the table at the current version with is_save_sd already present. onUpgrade walks each version
 * from oldVersion to newVersion and adds that column only at step 2. JSDownloadDao builds one
 * helper and works through the writable database it returns.
 */
package com.garvador.app.Tiiku.Duia.KJZ.videodb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

//继承自SQLiteOpenHelper，分别实现onCreate（）方法和onUpgrade（）方法
public class JSDownloadHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "jsssx.db";
    public static final String INFO_TABLE = "jsssx";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing files. Any schema change
     * needs a matching case in its switch.
     */
    private static final int VSERSION = 2;
    //这个是用于更新的，当版本改变就会调用onUpgrade方法，在该方法中进行更新
    private static final String ADD_COLUMN="ALTER TABLE " + INFO_TABLE + " ADD COLUMN is_save_sd TEXT default 'false'";
    /**
     * id is the only key. title and videoSubject are not unique, so duplicate downloads can be
     * stored.
     */
    private static final String FIRST_SQL = "create table " + INFO_TABLE + " ("
            + "id integer primary key autoincrement,"//自增长字段
            + "db_video_id interger,"
            + "title varchar(20),"
            + "videoId varchar(100),"
            + "size varchar(20),"
            + "videoPath varchar(100) ,"
            + "lecturePath varchar(100),"
            + "downloadState varchar(20),"
            + "userId varchar(20),"//用户 id
            + "videoSubject varchar(20)," //用户 课程
            + "is_save_sd TEXT)"; //判断是否启用第三方下载
    public JSDownloadHelper(Context context) {
        // Passes the literal file name rather than DB_NAME. Changing DB_NAME alone does not rename
        // the file.
        super(context, "jsssx.db", null, VSERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (db instanceof SQLiteDatabase){
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db,FIRST_SQL);
        }else{
            db.execSQL(FIRST_SQL);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, final int newVersion) {
        LogUtils.e("数据库升级onUpgrade方法调用");
        try {
            db.beginTransaction();
            // The range includes both ends. For an upgrade from 1 to 2, i=1 falls to default and
            // i=2 runs ADD_COLUMN once.
            for (int i = oldVersion; i <= newVersion; i++) {
                switch (i) {
                    case 2:
                        LogUtils.e("数据库升级了2：添加一个字段is_save_sd");
                        if (db instanceof SQLiteDatabase){
                            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db,ADD_COLUMN);
                        }else{
                            db.execSQL(ADD_COLUMN);
                        }
                        break;
                    default:
                        break;
                }
            }
            // Reached only when every step succeeded. If a statement throws, this is skipped,
            // endTransaction rolls back, and the exception is only printed.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }
	
}
