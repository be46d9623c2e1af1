package com.evdanix.online_qbank.dao;

import android.content.Context;

import com.example.duia.olqbank.app.UserSession;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

/**
 * Holds the two shared databases: one homework database for everyone and one per user.
 */
public class DbProvider {
	/**
	 * Raising this runs onUpgrade; the switch must get a case for the new version.
	 */
	private static int dbVersion = 2;
	private static DbUtils homeworkDb;
	private static DbUtils userDb;

	public static DbUtils getHomeworkDb(Context context) {
		if (homeworkDb == null) {
			String dbName = "online_home_work.db";
			homeworkDb = DbUtils.create(context, dbName, dbVersion,
					new DbUtils.DbUpgradeListener() {

						@Override
						public void onUpgrade(DbUtils db, int oldVersion,
								int newVersion) {
							// Only newVersion is checked, so an upgrade straight to 2 adds both
							// columns whatever the old version was.
							switch (newVersion) {
							case 2:
								try {// 增加 letv_uu_id、letv_vu_id 列
									db.execNonQuery("ALTER TABLE ti_title ADD column letv_uu_id text; ");
									db.execNonQuery("ALTER TABLE ti_title ADD column letv_vu_id text; ");
								} catch (DbException e) {
								}
								break;
							default:
								break;
							}
						}
					});
			homeworkDb.configAllowTransaction(true);
			homeworkDb.configDebug(true);
		}
		return homeworkDb;
	}

	/**
	 * 根据用户 id 创建数据库,如果用户 ID 改变，则需要销毁数据库
	 */
	public static DbUtils getUserDb(Context context) {
		if (userDb != null) {
			// The cached handle is kept only while its file name is the current user's file name;
			// otherwise it is closed.
			if (!userDb.getDaoConfig().getDbName()
					.equals("online_home_work_user" + UserSession.getUserId() + ".db")) {
				userDb.close();
				userDb = null;
			}
		}
		if (userDb == null) {
			String dbName = "online_home_work_user" + UserSession.getUserId() + ".db";
			userDb = DbUtils.create(context, dbName);
			userDb.configAllowTransaction(true);
			userDb.configDebug(true);
		}

		return userDb;
	}

	/**
	 * The homework database (titles, papers and the answers, wrongs and collects made on them,
	 * which carry the user id in their rows).
	 */
	public static DbUtils getDb(Context context) {
		return getHomeworkDb(context);
	}

	/** The current user's own database, where the answer items of their papers are kept. */
	public static DbUtils getUserPaperDb(Context context) {
		return getUserDb(context);
	}

}
