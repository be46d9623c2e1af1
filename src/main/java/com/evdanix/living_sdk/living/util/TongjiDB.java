/*
 * Creates the video statistics database once with xUtils and shares it through static state. The
 * first Context passed to getDB opens it, and every later call reuses that instance.
 */
package com.evdanix.living_sdk.living.util;

import android.content.Context;

import com.lidroid.xutils.DbUtils;

public class TongjiDB {
	public static final String DB_NAME = "duiaVideoTongji.db";
	private static DbUtils db;
	private static int dbVersion = 1;
	
	public static final int LIVING_CLASS_TYPE = 0xff0028;
	public static final int LIVING_ATTEND_TYPE = 0xff0002;
	public static final int LIVING_OPEN_TYPE = 0xff0027;

	public static final int RECORD_CLASS_TYPE = 0xff0073;
	public static final int RECORD_ATTEND_TYPE = 0xff0007;
	public static final int RECORD_OPEN_TYPE = 0xff0072;
	 
	public static DbUtils getDB(Context context){  
		  if(db == null){
				// The version stays 1 and the upgrade listener does nothing, so raising dbVersion
				// runs no migration here.
				db = DbUtils.create(context, DB_NAME, dbVersion, 
						new DbUtils.DbUpgradeListener() {

							@Override
							public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {

							}
						});
				db.configAllowTransaction(true);
				db.configDebug(true);
			}
		  return db;
	}

}
