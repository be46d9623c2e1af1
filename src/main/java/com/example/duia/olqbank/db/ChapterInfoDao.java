/*
 * Reads chapter rows from the question-bank database opened through Read_TikuDB, using the subject
 * and sku held in the UserSession singleton. Both lookups catch DbException, print it and return
 * null, so callers must handle a null result.
 */
package com.example.duia.olqbank.db;

import android.content.Context;

import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.ChapterInfo;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class ChapterInfoDao {
	
	private Context mContext;

	public ChapterInfoDao(Context context) {
		this.mContext = context;
	}

	public List<ChapterInfo> getChapterInfo() {
		List<ChapterInfo> mChapterInfo = null;
		try {
			int subjectCode = UserSession.getInstance().getSubjectCode();
			int skuCode = UserSession.getInstance().getSkuCode();
			// Keeps only top-level chapters (parent_id 0) of type_code 2 for the session's subject
			// and sku, sorted by sortNum ascending because the desc flag is false.
			mChapterInfo = Read_TikuDB.getDB(mContext).findAll(
					Selector.from(ChapterInfo.class)
							.where("type_code", "=", 2)
							.and("subject_code", "=", UserSession.getInstance().getSubjectCode())
							.and("parent_id", "=", 0)
							.and("sku", "=", UserSession.getInstance().getSkuCode())
							.orderBy("sortNum", false));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return mChapterInfo;
	}

	public ChapterInfo getChapter(int chapter_code) {
		ChapterInfo mChapterInfo = null;
		try {
			// The id match ignores sku and subject, so any chapter id in the database can be
			// returned.
			mChapterInfo = Read_TikuDB.getDB(mContext).findFirst(
					Selector.from(ChapterInfo.class).where("id", "=",
							chapter_code));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return mChapterInfo;
	}

}
