/*
 * Creates and migrates the SQLite file that ZcDownloadDao reads and writes. A fresh install gets
 * the full table with is_save_sd and is_newpath from onCreate. An older file is brought up to
 * VSERSION by adding those columns one version at a time in onUpgrade.
 */
package com.garvador.app.Tiiku.Duia.KJZ.videodb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

public class ZcDownloadHelper extends SQLiteOpenHelper {
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade with the stored and new versions; each
	 * new step needs a matching case below.
	 */
	private static final int VSERSION = 3;
	
	private static final String  DB_NAME = "jsssx.db";

	public static final String INFO_TABLE = "jsssx";

	/**
	 * Uses ZcDownloadDao.INFO_TABLE, so the table created here always carries the name the DAO
	 * queries.
	 */
	private static final String FIRST_SQL = "create table "
							+ ZcDownloadDao.INFO_TABLE
							+ " (id integer primary key autoincrement," +
									"db_video_id interger," +
									"title varchar(20)," +
									"videoId varchar(100)," +
									"size varchar(20)," +
									"videoPath varchar(100) ," +
									"lecturePath varchar(100)," +
									"downloadState varchar(20)," +
									"userId varchar(20)," +
									"videoSubject varchar(20)," +
									"is_save_sd TEXT," +
									"is_newpath TEXT" +
									")";
	
	/**
	 * The default fills existing rows with 'false' when a version-1 table is upgraded.
	 */
	private static final String ADD_COLUMN = "ALTER TABLE " + ZcDownloadDao.INFO_TABLE + " ADD COLUMN is_save_sd TEXT default 'false'";

	private static final String ADD_COLUMN_NEWPATH = "ALTER TABLE " + ZcDownloadDao.INFO_TABLE + " ADD COLUMN is_newpath TEXT default 'false'";

	public ZcDownloadHelper(Context context) {
		super(context, DB_NAME, null, VSERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// For any non-null db the instanceof test holds, so the statement runs through
		// NBSSQLiteInstrumentation.execSQL.
		if (!(db instanceof SQLiteDatabase)) {
			db.execSQL(FIRST_SQL);
		} else {
			NBSSQLiteInstrumentation.execSQL(db, FIRST_SQL);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		LogUtils.e("数据库升级onUpgrade方法调用");
		try {
			db.beginTransaction();
			// 逐个版本执行升级
			for (int i = oldVersion + 1; i <= newVersion; i++) {
				// Applies each step from oldVersion+1 up to newVersion in order, so 1→3 adds
				// is_save_sd, then is_newpath, and 2→3 adds only is_newpath.
				switch (i) {
				case 2:
					LogUtils.e("数据库升级了2：添加一个字段is_save_sd");
					if (!(db instanceof SQLiteDatabase)) {
						db.execSQL(ADD_COLUMN);
					} else {
						NBSSQLiteInstrumentation.execSQL(db, ADD_COLUMN);
					}
					break;
				case 3:
					if (!(db instanceof SQLiteDatabase)) {
						db.execSQL(ADD_COLUMN_NEWPATH);
					} else {
						NBSSQLiteInstrumentation.execSQL(db, ADD_COLUMN_NEWPATH);
					}
					break;
				}
			}

			// Reached only when every step succeeded; otherwise the exception is printed and
			// endTransaction rolls all steps back together.
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

}
