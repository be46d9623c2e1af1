/*
 * Lazily opens one shared xUtils database for user data (olqbank_user.db) at schema version 3.
 * When an older file is opened, columns are added to the answer item, collection and wrong-answer
 * tables. If an ALTER fails, the affected table is created from its bean class instead.
 */
package com.example.duia.olqbank.db;

import android.content.Context;
import android.widget.Toast;

import com.example.duia.olqbank.bean.UserPaperAnswerItem;
import com.example.duia.olqbank.bean.UserTitleCollect;
import com.example.duia.olqbank.bean.UserTitleWrong;
import com.example.duia.olqbank.view.ToastUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

public class USer_DB {
	/**
	 * Created once on the first call; a later context passed to getDB has no effect on it.
	 */
	private static DbUtils db;
	private static int dbVersion = 1;

	public static DbUtils getDB(final Context context) {
		if (db == null) {
			db = DbUtils.create(context, "olqbank_user.db", 3,
					new DbUtils.DbUpgradeListener() {

						@Override
						public void onUpgrade(DbUtils db, int oldVersion,
								int newVersion) {
							// Runs only when upgrading to version 3 from an older version.
							if (newVersion == 3 && newVersion > oldVersion) {
								try {
									try {
										try {
											// A failure here is ignored, so the answer item
											// migration below still runs.
											db.execNonQuery("ALTER TABLE MessageCache ADD column msgImgUrl text;");
										} catch (DbException msgCacheError) {
											// MessageCache has no bean here, so it is left as it is.
										}
										// If this ALTER throws, createTableIfNotExist builds the
										// table from UserPaperAnswerItem so it exists with its
										// bean's columns.
										db.execNonQuery("ALTER TABLE user_paper_answer_item ADD column user_paper_id integer;");
									} catch (DbException e) {
										db.createTableIfNotExist(UserPaperAnswerItem.class);
									}
									
									try {
										db.execNonQuery("ALTER TABLE user_title_collect ADD column title_des text ;");
										// If the first ALTER in this group throws, this one is
										// skipped and the table is created from the bean instead.
										db.execNonQuery("ALTER TABLE user_title_collect ADD column collect_source text;");
									} catch (DbException e) {
										db.createTableIfNotExist(UserTitleCollect.class);
									}
									
									try {
										db.execNonQuery("ALTER TABLE user_title_wrong ADD column answer text ;");
										db.execNonQuery("ALTER TABLE user_title_wrong ADD column is_right integer ;");
									} catch (DbException e) {
										db.createTableIfNotExist(UserTitleWrong.class);
									}
								} catch (Exception e) {
									// Any other failure is shown as a toast; appending "" shows
									// "null" when the message is null.
									ToastUtil.showToast(context, e.getMessage()+"", Toast.LENGTH_SHORT);
								}

							}
						}

					});
			db.configAllowTransaction(true);
			db.configDebug(true);
		}
		return db;
	}
}
