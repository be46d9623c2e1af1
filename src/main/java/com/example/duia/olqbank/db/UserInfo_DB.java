/*
 * Lazily creates one shared xUtils database for User_info.db, with transactions and debug logging
 * enabled, and returns it afterwards.
 */
package com.example.duia.olqbank.db;

import android.content.Context;

import com.lidroid.xutils.DbUtils;

public class UserInfo_DB {
	private static DbUtils db;
	
	public static DbUtils getDB(Context context) {
		if (db == null) {
			db = DbUtils.create(context, "User_info.db");
			db.configAllowTransaction(true);
			db.configDebug(true);
		}
		return db;
	}
}
