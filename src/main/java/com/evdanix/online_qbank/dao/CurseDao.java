/*
 * Stores and reads OnlineCurse rows in the user database from DbProvider.getUserDb, so each call
 * acts on whichever user is signed in at that moment. Database errors are caught and printed. Save
 * and delete report failure as false, and lookups report it as null or an empty list.
 */
package com.evdanix.online_qbank.dao;

import com.evdanix.online_qbank.bean.OnlineCurse;
import com.example.duia.olqbank.app.UserSession;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class CurseDao {

	public boolean saveCurses(List<OnlineCurse> curses) {
		boolean flag = false;
		try {
			DbProvider.getUserDb(UserSession.getContext()).saveOrUpdateAll(curses);
			flag = true;
		} catch (DbException e) {
			e.printStackTrace();
		}
		return flag;
	}

	public OnlineCurse findCurseById(int id) {
		OnlineCurse curse = null;
		try {
			curse = DbProvider.getUserDb(UserSession.getContext()).findFirst(
					Selector.from(OnlineCurse.class).where("id", "=", id));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return curse;
	}

	public List<OnlineCurse> findCurseListByChapterId(int chapter_id) {
		List<OnlineCurse> curseList = null;
		try {
			// The false flag to orderBy sorts by class_order ascending.
			curseList = DbProvider.getUserDb(UserSession.getContext()).findAll(
					Selector.from(OnlineCurse.class)
							.where("chapter_id", "=", chapter_id)
							.orderBy("class_order", false));
		} catch (DbException e) {
			e.printStackTrace();
		}
		// A failed query or a null result becomes an empty list, so callers can iterate without a
		// null check.
		if (curseList == null)
			curseList = new ArrayList<OnlineCurse>();
		return curseList;
	}

	/** The courses of a homework subject (stored as their chapter). */
	public List<OnlineCurse> getCurseList(int subjectId) {
		return findCurseListByChapterId(subjectId);
	}

	public boolean deleteAllCurses() {
		boolean flag = false;
		try {
			// Removes every course row in this user's database, whatever its chapter.
			DbProvider.getUserDb(UserSession.getContext()).deleteAll(OnlineCurse.class);
			flag = true;
		} catch (DbException e) {
			e.printStackTrace();
		}
		return flag;
	}

}
