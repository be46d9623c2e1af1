/*
 * Gives MsgInfo reads and writes keyed by msgId or skuId, mostly by delegating to the generic
 * DbHelper with the MsgInfo class and a column name. The sku listing and the unread check build
 * ORMLite queries directly on the shared helper's DAO. Failures follow DbHelper's sentinels: -1
 * for counted writes, empty lists for queries and false for checks.
 */
package com.garvador.app.Tiiku.Duia.KJZ.db;

import android.content.ContentValues;
import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.garvador.app.Tiiku.Duia.KJZ.bean.MsgInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MsgInfoDao {

	private static MsgInfoDao instance;

	public static MsgInfoDao getInstance() {
		if (instance == null) {
			instance = new MsgInfoDao();
		}
		return instance;
	}

	public int add(MsgInfo msgInfo, Context context) {

		return DbHelper.getInstance().create(msgInfo, context);

	}

	public int deleteBySkuId(int skuId, Context context) {
		// Deletes every message with this skuId and returns the row count, or -1 on failure.
		return DbHelper.getInstance().remove(MsgInfo.class, "skuId", skuId,
				context);
	}

	public int deleteByMsgId(int msgId, Context context) {
		return DbHelper.getInstance().remove(MsgInfo.class, "msgId", msgId,
				context);
	}

	public int cleanBySkuId(int skuId, ContentValues values, Context context) {
		// Applies the given column values to all rows of the sku, with the same update that
		// updatebySkuId runs.
		return DbHelper.getInstance().update(MsgInfo.class, values, "skuId",
				skuId, context);
	}

	public int update(int index, ContentValues values, Context context) {

		// index is matched against the msgId column, not a list position.
		return DbHelper.getInstance().update(MsgInfo.class, values, "msgId",
				index, context);
	}

	public int updatebySkuId(int skuId, ContentValues values, Context context) {
		return DbHelper.getInstance().update(MsgInfo.class, values, "skuId",
				skuId, context);
	}

	/**
	 * 按skuId查询未清除的消息，按发布时间倒序
	 */
	public List<MsgInfo> findAllBySkuId(String skuId, Context context) {
		SQLiteHelperOrm helper = SQLiteHelperOrm.getHelper(context);
		List<MsgInfo> list = null;
		try {
			Dao mDao = helper.getDao(MsgInfo.class);

			QueryBuilder<MsgInfo, Integer> query = mDao.queryBuilder();
			Where where = query.where();
			where.eq("skuId", skuId).and().eq("hasClean", false);
			list = query.orderBy("publishTime", false).query();

		} catch (SQLException e) {
			return new ArrayList<MsgInfo>();
		} finally {
			if (helper != null) {
				helper.closeSingle(MsgInfo.class.getClass());
			}
		}
		return list;
	}
	
	public boolean isExist(int msgId,Context context) {
		
		List<MsgInfo> list = DbHelper.getInstance().queryForEq(
				MsgInfo.class, "msgId", msgId, context);
		// An SQL failure gives an empty list from queryForEq, so it reads as not existing.
		if (list.size() > 0) {
			return true;
		}

		return false;
	}
	
	public boolean findIsRead(int msgId,Context context) {
		
		List<MsgInfo> list = DbHelper.getInstance().queryForEq(
				MsgInfo.class, "msgId", msgId, context);
		if (list.size() > 0) {
			// Only the first match is used; a msgId with no row returns false, the same as an
			// unread message.
			return list.get(0).isHasRead();
		}

		return false;
	}

	public boolean hasUnread(int skuId, Context context) {
		SQLiteHelperOrm helper = SQLiteHelperOrm.getHelper(context);
		try {
			Dao mDao = helper.getDao(MsgInfo.class);
			QueryBuilder<MsgInfo, Integer> query = mDao.queryBuilder();
			Where where = query.where();
			where.eq("skuId", skuId).or().eq("skuId", 0).and()
					.eq("hasRead", false);
			List<MsgInfo> msgInfos = query.query();
			if (msgInfos != null && msgInfos.size() > 0) {
				return true;
			} else {
				return false;
			}
		} catch (SQLException e) {
			return false;
		} finally {
			if (helper != null) {
				helper.closeSingle(MsgInfo.class.getClass());
			}
		}
	}
}
