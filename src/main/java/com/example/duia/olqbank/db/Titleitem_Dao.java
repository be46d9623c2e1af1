/*
 * Loads a question's options from the question bank database in ascending id order, returning null
 * if the query fails.
 */
package com.example.duia.olqbank.db;

import android.content.Context;

import com.example.duia.olqbank.bean.Title_item;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

/**
 *
 * 题目内容选项表的操作
 */
public class Titleitem_Dao {
	private Context mContext;

	public Titleitem_Dao(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * 根据题目id获取题目选项
	 * @param title_Id
	 * @return
	 */

	public List<Title_item> getTitlitemBytId(int title_Id) {
		List<Title_item> title_items = null;
		try {
			title_items = Read_TikuDB.getDB(mContext).findAll(Selector.from(Title_item.class).where("title_id","=",title_Id).orderBy("id",false));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return title_items;
	}
	
}
