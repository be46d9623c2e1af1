/*
 * Keeps at most one banner in the table: save deletes all rows first and then inserts the given
 * banner, so passing null just clears the table. findActiveBanner returns the first row whose time
 * window contains the current time. It returns null when no row matches or the query fails.
 */
package com.example.welcome_banner;

import android.content.Context;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

public class WelcomeBannerDao {

	
	public static void save(WelcomeBanner banner, Context context) {
		try {
			// deleteAll catches its own errors, so the insert still runs if the delete fails.
			deleteAll(context);
			if (banner!=null) {
				DbHelper.getDb(context).save(banner);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public static void deleteAll(Context context){
		try {
			DbHelper.getDb(context).deleteAll(WelcomeBanner.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public static WelcomeBanner findActiveBanner(Context context) {
		WelcomeBanner result = null;
		try {
			result = DbHelper.getDb(context).findFirst(Selector.from(WelcomeBanner.class)
					.where("beginTime", "<=", System.currentTimeMillis()).and("endTime", ">=", System.currentTimeMillis()));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return result;
	}
}
