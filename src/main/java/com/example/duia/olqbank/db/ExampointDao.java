/*
 * Queries exam points, which form a tree linked by parent_id whose top level has parent_id 0, for
 * the sku and subject in UserSession. Several queries keep a point only when at least one of its
 * three difficulty columns is above zero. The collected-question and wrong-question lookups first
 * get point ids from UserTitleCollect_Dao or UserTitleWrong_Dao and then load those rows.
 * getExampointMap pairs each top-level point with its children for the user's difficulty level,
 * using getMap. It then drops top-level points that have no children, and points whose chapter's
 * finished papers average a score rate above 60.
 */
package com.example.duia.olqbank.db;

import android.content.Context;

import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.ChapterInfo;
import com.example.duia.olqbank.bean.Exampoint;
import com.example.duia.olqbank.bean.Paper;
import com.example.duia.olqbank.bean.Userpaper;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ExampointDao {

	/**
	 * Each query uses this context to open the database through Read_TikuDB.
	 */
	public Context mContext;

	public ExampointDao(Context mContext) {
		super();
		this.mContext = mContext;
	}

	/**
	 * 查找一级目录，一共三级
	 * 
	 * @return
	 */
	public List<Exampoint> getExampointBySubjectAndDifficulty() {
		// Stays null if the query throws. Points come back by serial in ascending order, and a
		// point whose three difficulty columns are all zero or below is left out.
		List<Exampoint> mExampoints = null;
		try {
			// 0表示拿一级考点，因为一级考点所属id为0，也就是他没有父级考点
			mExampoints = Read_TikuDB.getDB(mContext).findAll(
					Selector.from(Exampoint.class)
							.where("sku_id", "=", UserSession.getInstance().getSkuCode())
							.and("subject_code", "=",
									UserSession.getInstance().getSubjectCode())
							.and("parent_id", "=", 0)
							.and(WhereBuilder
									.b("diffculty_level_2", ">", 0)
									.or("diffculty_level_1", ">", 0)
									.or("diffculty_level_3", ">", 0))
							.orderBy("serial", false));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return mExampoints;
	}

	public int getSecondExampointNumByParentid(int parent_id) {
		// Counts the children returned by getExampointByParentid, so the count uses the same sku,
		// subject and difficulty filters.
		return getExampointByParentid(parent_id).size();
	}

	/**
	 * 二级目录 三级目录
	 * 
	 * @param parent_id
	 * @return
	 */
	public List<Exampoint> getExampointByParentid(int parent_id) {
		// Uses the same filters as the top-level query but takes any parent id, so it serves both
		// the second and the third level.
		List<Exampoint> mExampoints = null;
		try {
			mExampoints = Read_TikuDB.getDB(mContext).findAll(
					Selector.from(Exampoint.class)
							.where("sku_id", "=", UserSession.getInstance().getSkuCode())
							.and("subject_code", "=",
									UserSession.getInstance().getSubjectCode())
							.and("parent_id", "=", parent_id)
							.and(WhereBuilder
									.b("diffculty_level_2", ">", 0)
									.or("diffculty_level_1", ">", 0)
									.or("diffculty_level_3", ">", 0))
							.orderBy("serial", false));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return mExampoints;
	}

	// 拿到所有的三级考点--必背考点
	public List<Exampoint> getExampointByParentid_sanji(int parent_id) {

		// Matches getExampointByParentid except that rows are ordered by id instead of serial.
		List<Exampoint> mExampoints = null;
		try {
			mExampoints = Read_TikuDB.getDB(mContext).findAll(
					Selector.from(Exampoint.class)
							.where("sku_id", "=", UserSession.getInstance().getSkuCode())
							.and("subject_code", "=",
									UserSession.getInstance().getSubjectCode())
							.and("parent_id", "=", parent_id)
							.and(WhereBuilder
									.b("diffculty_level_2", ">", 0)
									.or("diffculty_level_1", ">", 0)
									.or("diffculty_level_3", ">", 0))
							.orderBy("id", false));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return mExampoints;
	}

	/**
	 * 通过id找到的父级id
	 * 
	 * @param son_id
	 * @return
	 */
	public int getParentIdBySonId(int son_id) {
		Exampoint mExampoint = null;
		// Returns 0 when no row has this id or when the query throws. That is the same value a
		// top-level point carries as its parent.
		int parentid = 0;
		try {
			mExampoint = Read_TikuDB.getDB(mContext).findFirst(
					Selector.from(Exampoint.class).where("id", "=", son_id));
			if (mExampoint != null) {
				parentid = mExampoint.getParent_id();
			} else {
				parentid = 0;
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return parentid;
	}

	/**
	 * 查找收藏题中的一级目录
	 * 
	 * @return
	 */
	public List<Exampoint> getFirstExampoint() {

		// Stays null when nothing is collected or the query fails. Only the ids decide the rows,
		// with no sku or subject filter.
		List<Exampoint> mExampoints = null;
		try {
			// 查找所有的考点，只找一级考点
			List<Integer> mExampointsId = new UserTitleCollect_Dao(mContext)
					.getFirstExampointId();
			// The size check means the query never runs with an empty IN list.
			if (mExampointsId != null && mExampointsId.size() > 0) {
				mExampoints = Read_TikuDB.getDB(mContext).findAll(
						Selector.from(Exampoint.class)
								.where("id", "in", mExampointsId.toArray())
								.orderBy("id"));
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return mExampoints;
	}
	
	/**
	 * 查找收藏题的二级目录
	 * 
	 * @return
	 */
	public List<ArrayList<Exampoint>> getSecondExampoint() {

		// Returns null only when there are no id groups. If a query throws partway, the groups
		// loaded so far are returned. Each inner list lines up with the id group at the same
		// index.
		List<ArrayList<Exampoint>> mExampoints = new ArrayList<ArrayList<Exampoint>>();
		try {
			// 查找二级考点id
			List<ArrayList<Integer>> mExampointsId = new UserTitleCollect_Dao(
					mContext).getSecondExampointId();
			if (mExampointsId == null || mExampointsId.size() <= 0) {
				return null;
			}
			for (int i = 0; i < mExampointsId.size(); i++) {
				ArrayList<Exampoint> exampoints = new ArrayList<Exampoint>();
				// No orderBy is set, so the order within a group is whatever the database returns.
				exampoints = (ArrayList<Exampoint>) Read_TikuDB.getDB(mContext)
						.<Exampoint>findAll(
								Selector.from(Exampoint.class).where(
										"id",
										"in",
										mExampointsId.get(i).toArray()));
				mExampoints.add(exampoints);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return mExampoints;
	}

	/**
	 * 查找错题中的一级目录
	 * 
	 * @return
	 */
	public List<Exampoint> getFirstExampointByWrong() {

		// Does the same as getFirstExampoint, but takes its ids from the wrong-question records.
		List<Exampoint> mExampoints = null;
		try {
			// 查找所有的考点，只找一级考点
			List<Integer> mExampointsId = new UserTitleWrong_Dao(mContext)
					.getFirstExampointId();
			if (mExampointsId != null && mExampointsId.size() > 0) {
				mExampoints = Read_TikuDB.getDB(mContext).findAll(
						Selector.from(Exampoint.class)
								.where("id", "in", mExampointsId.toArray())
								.orderBy("id"));
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return mExampoints;
	}

	/**
	 * 查找错题的二级目录
	 * 
	 * @return
	 */
	public List<ArrayList<Exampoint>> getSecondExampointByWrong() {

		// Does the same as getSecondExampoint, but takes its id groups from the wrong-question
		// records.
		List<ArrayList<Exampoint>> mExampoints = new ArrayList<ArrayList<Exampoint>>();
		try {
			// 查找二级考点id
			List<ArrayList<Integer>> mExampointsId = new UserTitleWrong_Dao(
					mContext).getSecondExampointId();
			if (mExampointsId == null || mExampointsId.size() <= 0) {
				return null;
			}
			for (int i = 0; i < mExampointsId.size(); i++) {
				ArrayList<Exampoint> exampoints = new ArrayList<Exampoint>();
				exampoints = (ArrayList<Exampoint>) Read_TikuDB.getDB(mContext)
						.<Exampoint>findAll(
								Selector.from(Exampoint.class).where(
										"id",
										"in",
										mExampointsId.get(i).toArray()));
				mExampoints.add(exampoints);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return mExampoints;
	}

	/**
	 * map中所有元素不能有为空的数据
	 * 
	 * @return
	 */
	public HashMap<Exampoint, List<Exampoint>> getExampointMap() {

		// 首先查询出所有的一级目录
		HashMap<Exampoint, List<Exampoint>> mExampointMap = new HashMap<Exampoint, List<Exampoint>>();
		// 查找一级目录,然后查找二级目录,最后将所有的放到map中
		int userDifficultyCode = UserSession.getInstance().getDifficultyCode();

		// 看难度等级
		switch (userDifficultyCode) {
		// The difficulty code picks which column must be above zero at both levels. Any code other
		// than 1, 2 or 3 leaves the map empty, and an empty map is what the method returns.
		case 1:
			// 查询1级难度//只查询二级考点
			getMap(mExampointMap, "diffculty_level_1");
			break;
		case 2:
			// 查询2级难度
			getMap(mExampointMap, "diffculty_level_2");
			break;
		case 3:
			// 查询3级难度
			getMap(mExampointMap, "diffculty_level_3");
			break;

		default:
			break;
		}

		// Collects the ids of top-level points that are removed from the map below.
		List<Integer> exampointId = new ArrayList<Integer>();// 前端正确率大于60%的考点id
		ChapterInfoDao mDao = new ChapterInfoDao(mContext);
		// Each type-2 chapter of the current sku and subject is scored by the average score rate
		// of its papers.
		List<ChapterInfo> mList = mDao.getChapterInfo();
		// 拿到第一级考点的一级目录
		for (int i = 0; i < mList.size(); i++) {
			List<Paper> mPapers = new Paper_Dao(mContext)
					.getPaperListByChapterCode(mList.get(i).getId());
			// putRate sums the score rates of papers with status 3, and putRateCount counts those
			// papers.
			double putRate = 0;
			int putRateCount = 0;
			for (int j = 0; j < mPapers.size(); j++) {
				Userpaper mUserpaper = new Userpaper_Dao(mContext)
						.findone_nan_pId(mPapers.get(j).getId());
				if (mUserpaper != null && mUserpaper.getStatus() == 3) {
					// 只统计状态为3的试卷
					double putRate_one = mUserpaper.getScore_rate();
					putRate = putRate + putRate_one;
					putRateCount++;
				}
			}
			// Skipping chapters with no status-3 paper keeps the division below from dividing by
			// zero.
			if (putRateCount == 0) {// 不加入
				continue;
			}
			// For example, rates of 70, 80 and 40 give 190 / 3 ≈ 63.3, which is above 60, so the
			// chapter's exam point is removed. An average of exactly 60 is kept.
			if (putRate / putRateCount > 60) {
				// 此处的考点需要整个考点下载删除
				exampointId.add(mList.get(i).getExampoint_id());// 添加考点
			}
		}
		// 去掉exampointId有的考点
		Iterator it = mExampointMap.entrySet().iterator();

		// Entries are removed through the iterator so the map can change while it is being walked.
		// An entry goes if its child list is null or empty, or if its key's id was collected
		// above.
		while (it.hasNext()) {
			Map.Entry<Exampoint, List<Exampoint>> entry = (Map.Entry<Exampoint, List<Exampoint>>) it
					.next();
			if (entry.getValue() == null || entry.getValue().size() == 0) {// 数据为空，删除data
				it.remove();
			} else {
				if (exampointId.contains(entry.getKey().getId())) {// 需要删除整个考点
					it.remove();
				}
			}

		}

		return mExampointMap;
	}

	/**
	 * 获得map
	 * 
	 * @param mExampointMap
	 * @param word
	 */
	private void getMap(HashMap<Exampoint, List<Exampoint>> mExampointMap,
			String word) {
		// 首先查询出所有的一级目录
		List<Exampoint> mExampoints = null;
		// Fills the caller's map in place. Each top-level point whose given column is above zero
		// becomes a key, and its value is the list of its children whose same column is above
		// zero.
		try {

			// The ids from getSecondExampointIdByDiamond are excluded from the children. When that
			// list is null or empty, the query without the NOT IN clause is used instead.
			List<Integer> exampointid = new SecondExampointDao(mContext)
					.getSecondExampointIdByDiamond();
			// 0表示拿一级考点，因为一级考点所属id为0，也就是他没有父级考点
			mExampoints = Read_TikuDB.getDB(mContext).findAll(
					Selector.from(Exampoint.class)
							.where("sku_id", "=", UserSession.getInstance().getSkuCode())
							.and("subject_code", "=",
									UserSession.getInstance().getSubjectCode())
							.and("parent_id", "=", 0)
							.and(word, ">", 0));

			for (int i = 0; i < mExampoints.size(); i++) {
				List<Exampoint> mSecondExampoint = new ArrayList<Exampoint>();
				// 查找二级目录
				if (exampointid == null || exampointid.size() <= 0) {
					mSecondExampoint = Read_TikuDB.getDB(mContext).findAll(
							Selector.from(Exampoint.class)
									.where("sku_id", "=",
											UserSession.getInstance().getSkuCode())
									.and("subject_code", "=",
											UserSession.getInstance().getSubjectCode())
									.and("parent_id", "=",
											mExampoints.get(i).getId())
									.and(word, ">", 0));
				} else {
					mSecondExampoint = Read_TikuDB
							.getDB(mContext)
							.findAll(
									Selector.from(Exampoint.class)
											.where("sku_id",
													"=",
													UserSession.getInstance().getSkuCode())
											.and("subject_code",
													"=",
													UserSession.getInstance()
															.getSubjectCode())
											.and("parent_id",
													"=",
													mExampoints.get(i).getId())
											.and("id", "NOT IN",
													exampointid.toArray())
											.and(word, ">", 0));
				}

				// An empty child list is still stored here. getExampointMap removes such entries
				// afterwards.
				mExampointMap.put(mExampoints.get(i), mSecondExampoint);
			}
		} catch (DbException e) {
			// If a query throws partway, the map keeps the keys added before the failure.
			e.printStackTrace();
		}
	}

	/**
	 * 通过id，拿到考点对象
	 * 
	 * @param id
	 * @return
	 */
	public Exampoint getExampoint(int id) {
		Exampoint mExampoint = null;
		try {
			// Returns null when no row has this id or the query throws.
			mExampoint = Read_TikuDB.getDB(mContext).findFirst(
					Selector.from(Exampoint.class).where("id", "=", id));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return mExampoint;
	}

	/**
	 * 通过exampointid拿到考点列表
	 */
	public List<Exampoint> getExampointListByExampointId(List<Integer> ids) {
		// The ids must not be null. There is no sku or subject filter, only the id list and the
		// rule that at least one difficulty column is above zero.
		List<Exampoint> mExampoints = null;
		try {
			mExampoints = Read_TikuDB.getDB(mContext).findAll(
					Selector.from(Exampoint.class).where("id", "in", ids.toArray()).and(
							WhereBuilder.b("diffculty_level_2", ">", 0)
									.or("diffculty_level_1", ">", 0)
									.or("diffculty_level_3", ">", 0)));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return mExampoints;
	}
}
