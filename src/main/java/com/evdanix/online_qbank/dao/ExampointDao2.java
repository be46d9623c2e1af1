/*
 * Reads exam points from the question-bank database of Read_TikuDB, filtered by the current SKU
 * and subject. It writes exam points to the homework database from DbProvider.getHomeworkDb, so
 * saves go to a different store than the queries read. Level queries keep only exam points with at
 * least one difficulty count above zero. Lists for collected and wrong titles take their ids from
 * UserTitleCollectDaoImpl or UserTitleWrong_Dao and then fetch the matching rows. Errors are
 * caught and printed.
 */
package com.evdanix.online_qbank.dao;

import android.content.Context;

import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.Exampoint;
import com.example.duia.olqbank.db.ExampointDao;
import com.example.duia.olqbank.db.Read_TikuDB;
import com.example.duia.olqbank.db.UserTitleWrong_Dao;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class ExampointDao2 extends ExampointDao {

	public ExampointDao2(Context context) {
		super(context);
	}

	@Override
	public List<Exampoint> getExampointBySubjectAndDifficulty(){
		List<Exampoint> pointList = null;
		try {
			// Top-level points have parent_id 0. The nested WhereBuilder groups the three
			// difficulty tests in one bracket, so its ORs cannot override the SKU and subject
			// conditions. Rows are ordered by serial ascending. The result is null on error.
			pointList = Read_TikuDB.getDB(UserSession.getContext()).findAll(Selector.from(Exampoint.class).
					where("sku_id", "=", UserSession.getSkuInfo().getSkuCode()).
					and("subject_code", "=", UserSession.getSkuInfo().getSubjectCode()).
					and("parent_id", "=", 0).and(WhereBuilder.b("diffculty_level_2", ">" , 0).or("diffculty_level_1", ">" , 0).or("diffculty_level_3", ">" , 0)).
					orderBy("serial", false));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return pointList;
	}
	
	@Override
	public int getSecondExampointNumByParentid(int parentid) {
		// Counts the same filtered children that getExampointByParentid returns, so a child whose
		// three difficulty counts are all zero is not counted.
		return getExampointByParentid(parentid).size();
	}
	
	@Override
	public List<Exampoint> getExampointByParentid(int parentid) {
		List<Exampoint> exampointList = null;
		try {
			exampointList = Read_TikuDB
					.getDB(UserSession.getContext())
					.findAll(
							Selector.from(Exampoint.class)
									.where("sku_id", "=",
											UserSession.getSkuInfo().getSkuCode())
									.and("subject_code", "=",
											UserSession.getSkuInfo().getSubjectCode())
									.and("parent_id", "=", parentid)
									.and(WhereBuilder.b("diffculty_level_2",">", 0).or("diffculty_level_1", ">", 0).or("diffculty_level_3", ">", 0)).
									orderBy("serial", false));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return exampointList;
	}

	@Override
	public int getParentIdBySonId(int id) {
		// Returns 0 when no row has this id or the query fails. That is the same value top-level
		// points carry as parent_id.
		int p_id = 0;
		try {
			Exampoint exampoint = Read_TikuDB.getDB(UserSession.getContext()).findFirst(
					Selector.from(Exampoint.class).where("id", "=", id));
			if (exampoint != null) {
				p_id = exampoint.getParent_id();
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return p_id;
	}

	@Override
	public List<Exampoint> getFirstExampoint() {
		List<Exampoint> pointList = null;
		try {
			List<Integer> firstExampointId = new UserTitleCollectDaoImpl(
					mContext).getFirstExampointId();
			// The query runs only for a non-empty id list; with no ids, or on error, the method
			// returns an empty list.
			if (firstExampointId != null && firstExampointId.size() > 0) {
				pointList = Read_TikuDB.getDB(UserSession.getContext()).findAll(
						Selector.from(Exampoint.class)
								.where("id", "in", firstExampointId.toArray())
								.orderBy("serial", false));
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		if (pointList == null)
			pointList = new ArrayList<Exampoint>();
		return pointList;
	}

	@Override
	public List<ArrayList<Exampoint>> getSecondExampoint() {
		List<ArrayList<Exampoint>> pointList = new ArrayList<ArrayList<Exampoint>>();
		try {
			List<ArrayList<Integer>> secondExampointId = new UserTitleCollectDaoImpl(
					mContext).getSecondExampointId();
			// Builds one inner list per group of second-level ids, in the order the collect DAO
			// returns the groups. With no groups the result is null, not an empty list.
			if (secondExampointId != null && secondExampointId.size() > 0) {
				for (int i = 0; i < secondExampointId.size(); i++) {
					ArrayList<Exampoint> exampoints = new ArrayList<Exampoint>();
					exampoints = (ArrayList<Exampoint>) Read_TikuDB.getDB(
							UserSession.getContext()).<Exampoint>findAll(
							Selector.from(Exampoint.class).where(
									"id",
									"in",
									secondExampointId.get(i)
											.toArray()));
					pointList.add(exampoints);
				}
			} else {
				pointList = null;
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return pointList;
	}

	@Override
	public List<Exampoint> getFirstExampointByWrong() {
		List<Exampoint> pointList = null;
		try {
			List<Integer> firstExampointId = new UserTitleWrong_Dao(mContext)
					.getFirstExampointId();
			if (firstExampointId != null && firstExampointId.size() > 0) {
				// Unlike getFirstExampoint, this orders by id rather than serial and returns null
				// when there are no ids.
				pointList = Read_TikuDB.getDB(UserSession.getContext()).findAll(
						Selector.from(Exampoint.class)
								.where("id", "in", firstExampointId.toArray())
								.orderBy("id"));
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return pointList;
	}

	@Override
	public List<ArrayList<Exampoint>> getSecondExampointByWrong() {
		List<ArrayList<Exampoint>> pointList = new ArrayList<ArrayList<Exampoint>>();
		try {
			List<ArrayList<Integer>> secondExampointId = new UserTitleWrong_Dao(
					mContext).getSecondExampointId();
			// As in getSecondExampoint, there is one inner list per id group, and the result is
			// null when there are no groups.
			if (secondExampointId != null && secondExampointId.size() > 0) {
				for (int i = 0; i < secondExampointId.size(); i++) {
					ArrayList<Exampoint> exampoints = new ArrayList<Exampoint>();
					exampoints = (ArrayList<Exampoint>) Read_TikuDB.getDB(
							UserSession.getContext()).<Exampoint>findAll(
							Selector.from(Exampoint.class).where(
									"id",
									"in",
									secondExampointId.get(i).toArray()));
					pointList.add(exampoints);
				}
			} else {
				pointList = null;
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return pointList;
	}

	@Override
	public Exampoint getExampoint(int id) {
		Exampoint exampoint = null;
		try {
			// Looks up by id alone, without the SKU or subject filter the list queries apply.
			exampoint = Read_TikuDB.getDB(UserSession.getContext()).findFirst(
					Selector.from(Exampoint.class).where("id", "=", id));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return exampoint;
	}

	public boolean saveExampoints(List<Exampoint> exampoints) {
		boolean flag=false;
		try {
			// Writes to the homework database, not the question-bank database the queries above
			// read.
			DbProvider.getHomeworkDb(UserSession.getContext()).saveOrUpdateAll(exampoints);
			flag=true;
		} catch (DbException e) {
			e.printStackTrace();
		}
		return flag;
	}
	

    /** The answer screens' and the report's names for saveExampoints. */
    public boolean saveAll(List<Exampoint> exampoints) {
        return saveExampoints(exampoints);
    }

    /**
     * A second name with the same behavior as saveAll.
     */
    public boolean saveExampointList(List<Exampoint> exampoints) {
        return saveExampoints(exampoints);
    }
}
