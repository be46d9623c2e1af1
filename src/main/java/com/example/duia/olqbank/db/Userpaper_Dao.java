/*
 * Saves, reads and deletes Userpaper rows, getting the handle from USer_DB.getDB with the stored
 * Context on each call. getUserPaper selects status 1 or 2 in the session's current subject, and
 * the finished-paper queries select status 3. Other queries scope by the sku code from UserSession
 * or by an sku passed in. selectUserAnswerOrderByMin gives an id below every id in use, or -2.
 * Errors are printed and yield null, an empty list, -2 or false.
 */
package com.example.duia.olqbank.db;

import android.content.Context;
import android.database.Cursor;

import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.Userpaper;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class Userpaper_Dao {
	public Context mContext;

	public Userpaper_Dao(Context context) {
		mContext = context;
	}

	//根据ID删除用户试卷
	public void deleteBy_UserpaperID(int id) {
		try {
			USer_DB.getDB(mContext).deleteById(Userpaper.class, id);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public void saveBy_userpaper(Userpaper userpaper) {
		try {
			USer_DB.getDB(mContext).saveOrUpdate(userpaper);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	// 根据paper_id查询用户试卷
	public List<Userpaper> getUserPaperByPaperId(int paperid) {
		List<Userpaper> userpapers = null;
		try {
			userpapers = USer_DB.getDB(mContext).findAll(
					Selector.from(Userpaper.class)
							.where("paper_id", "=", paperid));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return userpapers;
	}

	// 查询数据库中对应paper_id数据的第一条数据
	public Userpaper findone_nan_pId(int paper_id) {
		Userpaper userpaper = null;
		try {
			userpaper = USer_DB.getDB(mContext).findFirst(
					Selector.from(Userpaper.class).where("paper_id", "=",
							paper_id));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return userpaper;
	}

	/**
	 *  查找出UserPaper表中最小的ID，返回比它小1的值
	 *  没有数据、最小ID为正数或查询出错时返回-2
	 */
	public int selectUserAnswerOrderByMin(){
		int id = -1;
		try {
			// orderBy with false sorts ascending, so element 0 holds the smallest id.
			List<Userpaper> userPaperList = USer_DB.getDB(mContext).findAll(Selector.from(Userpaper.class).orderBy("id", false));
			if(userPaperList != null && userPaperList.size()>0){
				id = userPaperList.get(0).getId();
				// A positive minimum is replaced by -1 and then decremented, so it yields -2, the
				// same as an empty table or an error.
				if(id>0){
					id = -1;
				} 
			}else{
				id = -1;
			}
		} catch (DbException e) {
			e.printStackTrace();
			id =-1;
		}
		// Applies on every path: ids -3 and 6 give -4, and a minimum of 0 gives -1.
		id--;
		return id;
	}
	
	/**
	 * 查询当前科目下所有未做完的试卷
	 */
	public List<Userpaper> getUserPaper() {
		List<Userpaper> userPaperList = null;
		try {
			userPaperList = USer_DB
					.getDB(mContext)
					.findAll(
							Selector.from(Userpaper.class)
									.where("status", "in", new int[] { 1, 2 })
									.and("subject_code", "=", Integer.valueOf(UserSession.getInstance().getSubjectCode())));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return userPaperList;
	}

	/**
	 * 查询所有已完成的试卷
	 */
	public List<Userpaper> getUserPaperByAccomplish() {
		List<Userpaper> userPaperList = null;
		try {
			userPaperList = USer_DB.getDB(mContext).findAll(
					Selector.from(Userpaper.class).where("status", "=", 3));
		} catch (DbException e) {
			e.printStackTrace();
		}
		if(userPaperList == null){
			return new ArrayList<Userpaper>();
		}
		return userPaperList;
	}
	//专项近五次模拟考试成绩
	public List<Integer> getUserPaperBy5() {
		Cursor cursor = null;
		List<Integer> arrayList = new ArrayList<>();
		try {
			// Reads the getScore column of at most five finished topic papers in the current
			// subject, newest end_time first.
			cursor= USer_DB.getDB(mContext).execQuery("SELECT getScore FROM Userpaper  WHERE status = 3 AND subject_code = "+UserSession.getInstance().getSubjectCode()+" AND userpaper_source = 'topic' ORDER BY end_time DESC LIMIT 5");
			if (cursor != null) {
				while (cursor.moveToNext()) {
					arrayList.add(cursor.getInt(0));
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		} finally {
            if(cursor!=null){
                cursor.close();
            }
        }
		return arrayList;
	}

	//查询当前Sku下所有的试卷
	public List<Userpaper> getUserPaperAll() {
		List<Userpaper>  userPaperList = null;
		try {
			userPaperList  = USer_DB.getDB(mContext).findAll(
					Selector.from(Userpaper.class)
							.where("sku_id", "=", Integer.valueOf(UserSession.getInstance().getSkuCode())));
		} catch (Exception e) {
			// Catches every Exception, not only DbException, and returns null in that case.
			e.printStackTrace();
		}
		return  userPaperList;
	}

	//删除给定paper_id的试卷
	public boolean delInexistencePaper(List<Integer> inexistencePaperId) {
		boolean isSucceed = false;
		try {
			List<Userpaper> userPaperList =  USer_DB.getDB(mContext).findAll(Selector.from(Userpaper.class).where("paper_id", "in", inexistencePaperId.toArray()));
			// The rows matching the IN list are read first and then deleted together; true only if
			// neither step threw.
			USer_DB.getDB(mContext).deleteAll(userPaperList);
			isSucceed =true;
		}catch (DbException e){
			e.printStackTrace();
		}
		return isSucceed;
	}

	//按开始时间倒序查询指定Sku下的试卷
	public List<Userpaper> getUserPaperByTime(int skuId){
		List<Userpaper> userpapers = null;
		try {
			// orderBy with true sorts begin_time descending, newest first.
			userpapers = USer_DB.getDB(mContext).findAll(Selector.from(Userpaper.class).where("sku_id", "=", skuId).orderBy("begin_time",true));
		} catch (Exception e){
			e.printStackTrace();
		}
		return userpapers;
	}
}
