/*
 * Looks up Paper rows in the question-bank database through Read_TikuDB, mostly filtered by the
 * sku and subject in UserSession. Every lookup catches DbException and prints it. The mock-test
 * list falls back to an empty list, while the other lookups return null.
 */
package com.example.duia.olqbank.db;

import android.content.Context;

import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.Paper;
import com.example.duia.olqbank.prefs.PreferenceUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class Paper_Dao {

	private Context mContext;

	public Paper_Dao(Context context) {
		this.mContext = context;
	}

	public Paper findBy_id(int id) {
		Paper mPaper = null;
		try {
			// SQLite treats "==" the same as "=", so this is a plain id match.
			mPaper = Read_TikuDB.getDB(mContext).findFirst(
					Selector.from(Paper.class).where("id", "==", id));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return mPaper;
	}
	
	
	/**
	 * 通过章节code，拿到paper
	 * @param mChapterCode
	 * @return
	 */
	public List<Paper> getPaperListByChapterCode(int mChapterCode) {
		List<Paper> mPapers = null;
		try {
			// Returns the type-2 papers of one chapter, ordered by id.
			// ExampointDao.getExampointMap averages their score rates.
			mPapers = Read_TikuDB
					.getDB(mContext)
					.findAll(
							Selector.from(Paper.class)
									.where("sku_code", "=", UserSession
											.getInstance().getSkuCode())
									.and("type", "=", 2)
									.and("subject_code","=",UserSession.getInstance().getSubjectCode())
									.and("chapter_code","=",mChapterCode)
									.orderBy("id"));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return mPapers;
	}
	
	/**
	 * 根据错题id，拿到对应的paper
	 * @param wrongPaperId
	 * @return
	 */
	public List<Paper> getPaperListByWrongPaperId(List<Integer> wrongPaperId) {
		List<Paper> mPapers = null;
		try {
			// Stays null for a null or empty id list, so the query never runs with an empty IN
			// list.
			if (wrongPaperId != null && wrongPaperId.size() > 0) {
				mPapers = Read_TikuDB.getDB(mContext).findAll(
						Selector.from(Paper.class)
								.where("id", "in", wrongPaperId.toArray())
								.orderBy("id"));
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return mPapers;
	}
	
	/**
	 * 查询模拟测试
	 * 
	 * @return
	 */
	public List<Paper> getPaperListByTopic() {
		List<Paper> mPapers = null;
		try {
			// For sku 664 the papers are also filtered by area, taken from the saved preference,
			// which defaults to "2". A stored value that is not a number throws
			// NumberFormatException, which is not caught here.
			if(UserSession.getInstance().getSkuCode()==664){
				String mCitySaveStr = PreferenceUtils.getString(mContext, "olqbank_gwy_city_id", "2");
				mPapers = Read_TikuDB.getDB(mContext).findAll(
						Selector.from(Paper.class)
								.where("sku_code", "=",UserSession.getInstance().getSkuCode())
								.and("type", "=",3)
								.and("subject_code","=",UserSession.getInstance().getSubjectCode())
								.and("area","=",Integer.parseInt(mCitySaveStr))
								.orderBy("paper_order", true));
			}else{
				// Returns the type-3 papers of the session's sku and subject, with the highest
				// paper_order first.
				mPapers = Read_TikuDB.getDB(mContext).findAll(
						Selector.from(Paper.class)
								.where("sku_code", "=",UserSession.getInstance().getSkuCode())
								.and("type", "=",3)
								.and("subject_code","=",UserSession.getInstance().getSubjectCode())
								.orderBy("paper_order", true));
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		// Unlike the other lookups, this one never returns null, which lets callers iterate the
		// result directly.
		if (mPapers == null) {
			mPapers = new ArrayList<Paper>();
		}
		return mPapers;
	}

}
