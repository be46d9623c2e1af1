/*
 * Defines the zkssx database file and table schema, and migrates older databases by adding columns
 * one version step at a time. ZkDownloadDao opens it, which makes SQLiteOpenHelper run onCreate
 * for a new file or onUpgrade when the stored version is below 3.
 */
package com.garvador.app.Tiiku.Duia.KJZ.videodb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

public class ZkDownloadHelper extends SQLiteOpenHelper {

	/**
	 * 第一次建表
	 */
	private static final String FIRST_SQL = "create table zkssx (id integer primary key autoincrement," +
			"db_video_id interger,title varchar(20),videoId varchar(100),size varchar(20)," +
			"videoPath varchar(100) ,lecturePath varchar(100),downloadState varchar(20),userId varchar(20),videoSubject varchar(20),is_save_sd TEXT,is_newpath TEXT)";
	//是否保存到sd
	private static final String ADD_COLUMN =  "ALTER TABLE zkssx ADD COLUMN is_save_sd TEXT default 'false'";
	//是否是统配第一次下载用新目录
	private static final String ADD_COLUMN_NEWPATH =  "ALTER TABLE zkssx ADD COLUMN is_newpath TEXT default 'false'";
	public static final String DB_NAME = "zkssx.db";// 数据库名称
	public static final String INFO_TABLE = "zkssx";// 表名
	/**
	 * Raising this triggers onUpgrade; a new step needs a matching case there and the column in
	 * the create statement, because fresh installs skip onUpgrade.
	 */
	private static final int VSERSION = 3;
	public ZkDownloadHelper(Context context) {
		super(context, DB_NAME, null, VSERSION);
	}
	

	@Override
	public void onCreate(SQLiteDatabase db) {

		// Fresh databases get both later columns directly from the create statement, so onUpgrade
		// never runs for them.
		NBSSQLiteInstrumentation.execSQL(db, FIRST_SQL);
	}

	/**
	 * 数据库逐版本升级
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		LogUtils.e("\u6570\u636e\u5e93\u5347\u7ea7onUpgrade\u65b9\u6cd5\u8c03\u7528");
		try {
			db.beginTransaction();
			// Applies each step above the old version in order; for example, old 1 and new 3 run
			// case 2 then case 3, while old 2 runs only case 3.
			for (int i = oldVersion + 1; i <= newVersion; i++) {
				switch (i) {
				case 2:
					NBSSQLiteInstrumentation.execSQL(db, ADD_COLUMN);
					break;
				case 3:
					NBSSQLiteInstrumentation.execSQL(db, ADD_COLUMN_NEWPATH);
					break;
				}
			}
			// Without this call endTransaction rolls back, so an exception from either ALTER
			// undoes every step of this upgrade.
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}

	}

}
