/*
 * Reads question-to-exam-point links from the question bank database returned by Read_TikuDB, and
 * uses ExampointDao to expand a parent exam point into its children and to turn exam point ids
 * into names. Every method catches DbException, prints it and returns what it has, so callers get
 * partial, empty or null results rather than an exception.
 */
package com.example.duia.olqbank.db;

import android.content.Context;
import android.database.Cursor;

import com.example.duia.olqbank.bean.Exampoint;
import com.example.duia.olqbank.bean.TitleExampoint;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

/**
 * 题目与考点关系的dao
 */
public class TitleExampointDao {
	public Context mContext;

	public TitleExampointDao(Context context) {
		this.mContext=context;
	}
	

	

	/**二级考点获取题目id的合集
	 * @param two_id
	 * @return
	 */
	public List<Integer> getTitleIdBysecondExampoint(int two_id){
		ArrayList<Integer> title_ids_list = new ArrayList<Integer>();
		Cursor cursor = null;
		try {
			// 获取所有考点ID（包含二级考点和三级考点）
			List<Exampoint> id_list = new ExampointDao(mContext).getExampointByParentid(two_id);
			// Joins the child ids with " , " separators for the SQL IN clause; children 5, 7 and 9
			// give "5 , 7 , 9".
			StringBuilder sb_title_ids = new StringBuilder();
			for (int i = 0; i < id_list.size(); i++) {
				if(i<id_list.size()-1){
					sb_title_ids.append(id_list.get(i).getId()+" , ");
				}else{
					sb_title_ids.append(id_list.get(i).getId());
				}
			}
			cursor = Read_TikuDB.getDB(mContext).execQuery("SELECT title_id FROM ti_title_exampoint WHERE ep_id IN ( "+sb_title_ids.toString()+" )");
			while (cursor.moveToNext()) {
				int id = cursor.getInt(0);
				title_ids_list.add(id);
			}

		} catch (DbException e) {
			e.printStackTrace();
		} finally {
			// Closes the cursor even when the query throws, so no cursor is left open.
			if (cursor != null) {
				cursor.close();
			}
		}
		return title_ids_list;
	}
	
	/**根据题目id获取题目的考点关系合集
	 * @param id
	 * @return
	 */
	public List<TitleExampoint> getThirdlyTestingByTitleId(int id){
		List<TitleExampoint> testings = null;
		try {
			// Stays null when the query fails, so callers must check for null.
			testings = Read_TikuDB.getDB(mContext).findAll(Selector.from(TitleExampoint.class).where("title_id","=",id));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return testings;
	}
	public List<String> getThirdlyTestingByTitleId_String(int id){
		List<TitleExampoint> testings = null;
		try {
			testings = Read_TikuDB.getDB(mContext).findAll(Selector.from(TitleExampoint.class).where("title_id","=",id));
		} catch (DbException e) {
			e.printStackTrace();
		}
		// Returns an empty list rather than null when the lookup fails or finds nothing.
		List<String> third_name_list = new ArrayList<String>();
		if (testings != null) {
			for (TitleExampoint titleExampoint : testings) {
				// Links whose exam point is not found are skipped, so the result can be shorter
				// than the number of links.
				if (new ExampointDao(mContext).getExampoint(titleExampoint.getEp_id())!=null) {
					third_name_list.add(new ExampointDao(mContext).getExampoint(titleExampoint.getEp_id()).getName());
				}
			}
		}
		return third_name_list;
	}
}
