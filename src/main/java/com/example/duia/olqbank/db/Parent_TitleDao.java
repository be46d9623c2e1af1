/*
 * Looks up one ParentTitle row by id in the question-bank database. It returns null when no row
 * matches or when the query throws DbException.
 */
package com.example.duia.olqbank.db;

import android.content.Context;

import com.example.duia.olqbank.bean.ParentTitle;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

/**
 * 每一道真题对应多套练习
 */
public class Parent_TitleDao {

	private Context mContext;

	public Parent_TitleDao(Context mContext) {
		this.mContext = mContext;
	}
	/**
	 * 通过真题被拆分的parent id拿到对应的titleparent对象
	 * @param mParentTitleId
	 * @return
	 */
	public ParentTitle getTitl_parentBytId(int mParentTitleId) {
		ParentTitle mTitlParent = null;
		try {
			mTitlParent = Read_TikuDB.getDB(mContext).findFirst(Selector.from(ParentTitle.class).where("id", "=", mParentTitleId));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return mTitlParent;
	}
	
}
