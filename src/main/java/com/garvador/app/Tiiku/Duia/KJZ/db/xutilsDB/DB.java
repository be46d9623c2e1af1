/*
 * Lazily creates one shared xUtils DbUtils handle on a database file in the app's private files
 * directory, then returns that same instance on every later call.
 */
package com.garvador.app.Tiiku.Duia.KJZ.db.xutilsDB;

import android.content.Context;

import com.lidroid.xutils.DbUtils;

import java.io.File;

/**
 * 提供singleton {@link DbUtils},实例，方便使用
 *
 */
public class DB {

	private static DbUtils shejijun_db;
	private static int DBVersion=1;

	public static DbUtils getDB(Context mContext)
	{
		if(shejijun_db==null)
		{

			// The database path is the context's files directory joined with the file name, opened
			// at DBVersion with transactions and debug output enabled.
			shejijun_db = DbUtils.create(mContext, mContext.getFilesDir()
					.getAbsolutePath()+File.separator+"shejijun.db", DBVersion,
					new DbUtils.DbUpgradeListener() {
						
						@Override
						public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
							
						}
					});
			shejijun_db.configAllowTransaction(true);
			// debug
			shejijun_db.configDebug(true);
		}
		return shejijun_db;
	}
	
}
