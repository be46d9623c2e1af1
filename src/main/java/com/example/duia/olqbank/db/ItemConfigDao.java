/*
 * Reads exam item configuration rows, which form a tree linked by parent_id, from the
 * question-bank database. getItemConfigBySkuId finds the root row of the session's sku, and the
 * other lookups fetch rows by parent or by id. Every method returns null when the query throws
 * DbException.
 */
package com.example.duia.olqbank.db;

import android.content.Context;

import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.ItemConfig;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

/**
 * 考试项目配置表
 */
public class ItemConfigDao {

	private Context mContext;

	public ItemConfigDao(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * 根据父id，查询一组数据
	 * @return
	 */
	public List<ItemConfig> getItemConfigsByPid(int parent_id) {
		List<ItemConfig> data = null;
		try {
			// The desc flag is true, so rows are sorted by is_leaf from largest to smallest.
			data = Read_TikuDB
					.getDB(mContext)
					.findAll(Selector.from(ItemConfig.class)
							.where("parent_id", "=", parent_id)
							.orderBy("is_leaf", true));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return data;
	}
	/**
	 * The root config row (parent_id 0) of the current sku (UserSession).
	 */
	public ItemConfig getItemConfigBySkuId() {
		ItemConfig mItemConfig = null;
		try {
			// Returns only the first matching row, even if several root rows share the sku.
			mItemConfig = Read_TikuDB.getDB(mContext).findFirst(
					Selector.from(ItemConfig.class).where("parent_id", "=", 0).and("sku_id", "=", UserSession.getInstance().getSkuCode()));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return mItemConfig;
	}
	/**
	 * 根据父id，查询一组数据
	 * @return
	 */
	public List<ItemConfig> getItemConfigsByPidPid(ItemConfig itemConfig) {
		List<ItemConfig> data = null;
		try {
			// Filters on the given row's parent_id, not its id, so it returns that row's siblings,
			// including the row itself.
			data = Read_TikuDB
					.getDB(mContext)
					.findAll(Selector.from(ItemConfig.class)
							.where("parent_id", "=", itemConfig.getParent_id())
							.orderBy("is_leaf", true));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return data;
	}
	public ItemConfig getItemConfigById(int id){
		ItemConfig mItemConfig = null;
		try {
			// Returns null when no row has this id.
			mItemConfig = Read_TikuDB.getDB(mContext).findFirst(
					Selector.from(ItemConfig.class).where("id", "=", id));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return mItemConfig;
	}
}
