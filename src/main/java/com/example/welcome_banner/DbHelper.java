/*
 * On first use, creates one shared DbUtils for WelcomeBanner.db at schema version 2, and returns
 * that instance on every later call.
 */
package com.example.welcome_banner;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

public class DbHelper {

	private static DbUtils dbUtils;

	public static DbUtils getDb(Context context) {
		if(dbUtils == null) {
			dbUtils = DbUtils.create(context, "WelcomeBanner.db",2,
					new DbUtils.DbUpgradeListener() {
						@Override
						public void onUpgrade(DbUtils db, int oldversion,
											  int newversion) {
							try {
								//老版本的参数
								if (oldversion == 1){
									if (db.tableIsExist(WelcomeBanner.class)){
										db.execNonQuery("ALTER TABLE WelcomeBanner ADD params VARCHAR(200);");
									}
								}
							} catch (DbException e) {
								e.printStackTrace();
							}
						}
					});
		}
		return dbUtils;
	}
}
