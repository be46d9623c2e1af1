/*
 * Links titles to exampoints through ti_title_exampoint. getTitleIdBysecondExampoint first asks
 * ExampointDao2 for the child exampoints of a second-level point. It then builds one raw IN query
 * over their ids against Read_TikuDB and collects every title_id it returns. Saving goes through
 * DbProvider.
 */
package com.evdanix.online_qbank.dao;

import android.content.Context;
import android.database.Cursor;

import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.Exampoint;
import com.example.duia.olqbank.bean.TitleExampoint;
import com.example.duia.olqbank.db.Read_TikuDB;
import com.example.duia.olqbank.db.TitleExampointDao;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class TitleExampointDaoImpl extends TitleExampointDao {
	public TitleExampointDaoImpl(Context context) {
		super(context);
	}

	/**
	 * 把一组数据放入数据库
	 * @param list
	 * @return
	 */
	public  boolean saveTitleExampointList(List<TitleExampoint> list){
		try {
			// Returns false only when saveOrUpdateAll throws.
			DbProvider.getDb(UserSession.getContext()).saveOrUpdateAll(list);
			return true;
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 根据二级考点id 查询所有题目id
	 * @param secondExampointId
	 * @return
	 */
	@Override
	public  List<Integer>  getTitleIdBysecondExampoint (int secondExampointId){
		List<Integer> list = new ArrayList<>();
		StringBuilder sql = new StringBuilder();
		Cursor cursor = null;
		try {
			List<Exampoint> exampointList = new ExampointDao2(mContext).getExampointByParentid(secondExampointId);
			StringBuilder ids = new StringBuilder();
			// The child ids are joined with " , " between them, with none after the last. Children
			// 11, 12 and 15 give "11 , 12 , 15".
			for (int i = 0; i < exampointList.size(); i++) {
				if (i < exampointList.size()-1) {
					ids.append(exampointList.get(i).getId()+" , ");
				}else{
					ids.append(exampointList.get(i).getId());
				}
			}
			sql.append("SELECT title_id FROM ")
			.append("ti_title_exampoint")
			.append(" WHERE ")
			.append("ep_id")
			.append(" IN") 
			.append(" ( ")
			.append(ids.toString()) 
			.append(" )");
			cursor = Read_TikuDB.getDB(UserSession.getContext()).execQuery(sql.toString());
			// A title linked to several of the children appears once for each link.
			while (cursor.moveToNext()){
				list.add(cursor.getInt(0));
			}
		} catch (DbException e) {
			e.printStackTrace();
		}finally{
			if (cursor != null) {
				cursor.close();
			}
		}
		// If the query throws, the ids read so far are returned.
		return list;
	}

    /** The answer screen's name for saveTitleExampointList. */
    public boolean saveAll(List<TitleExampoint> list) {
        return saveTitleExampointList(list);
    }
}
