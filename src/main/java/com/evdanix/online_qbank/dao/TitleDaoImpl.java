/*
 * Data access for question titles. Saves and simple lookups use DbProvider's database.
 * getTitleListByDiffculty reads from Read_TikuDB and builds its filter from two other DAOs:
 * UserPaperAnswerDaoImpl gives the titles already answered, and TitleExampointDaoImpl gives the
 * titles linked to an exampoint. getTitleListByExampointId calls it with all five difficulty
 * levels and keeps the first six results.
 */
package com.evdanix.online_qbank.dao;

import android.content.Context;

import com.example.duia.olqbank.common.TitleTypeCodes;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.ParentTitle;
import com.example.duia.olqbank.bean.Title;
import com.example.duia.olqbank.bean.UserPaperAnswer;
import com.example.duia.olqbank.db.Read_TikuDB;
import com.example.duia.olqbank.db.Title_Dao;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class TitleDaoImpl extends Title_Dao {
	public TitleDaoImpl(Context context) {
		super(context);
	}

	/**
	 * Returns false only when saveOrUpdateAll throws; otherwise it returns true, even for an empty
	 * list.
	 */
	public boolean saveTitleList(List<Title> list){
		try {
			DbProvider.getDb(UserSession.getContext()).saveOrUpdateAll(list);
			return true;
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public List<Title> getTitleListByPaperId(int paperId){
		List<Title> list = null;

		try {
			// Titles come back in ascending id order, or null if the query fails.
			list = DbProvider.getDb(UserSession.getContext()).findAll(Selector.from(Title.class).where("paper_id", "=", paperId).orderBy( "id", false));
		} catch (DbException e) {
			e.printStackTrace();
		}

		return list;
	}

	public Title getTitleById(int titleId){
		Title title = null;
		try {
			// null means no title has this id, or the query failed.
			title = DbProvider.getDb(UserSession.getContext()).findFirst(Selector.from(Title.class).where("id", "=", titleId));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return title;
	}

	/**
	 * 根据titleId列表 查询
	 * @param title_id_list
	 * @return
	 */
	@Override
	public List<Title> getTitleListByTitleId(List<Integer> title_id_list){
		List<Title> list = null;
		try {
			// The whole id list becomes one IN clause. Ids with no matching title are skipped, so
			// the result can be shorter than the input.
			list = DbProvider.getDb(UserSession.getContext()).findAll(Selector.from(Title.class)
					.where("id","in",title_id_list.toArray()));

		} catch (DbException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 根据二级考点，按难度查询最多6道题目
	 * @param secondExampointId
	 * @return
	 */
	@Override
	public List<Title> getTitleListByExampointId(int secondExampointId){
		// These five values are the difficulty levels passed as the IN filter.
		int[] di = {10, 20, 30, 40, 50};
		List<Title> list2 = new ArrayList<>();
		List<Title> list = getTitleListByDiffculty(secondExampointId,di);
		// A null list from getTitleListByDiffculty after a database error gives an empty result.
		for(int i=0;list!=null&&i<list.size();i++){
			// Only indexes 0 to 5 are copied. A list of 9 titles gives 6, and a list of 4 gives
			// all 4.
			if(i<6) list2.add(list.get(i));
		}
		return list2;
	}
	
	/**
	 * 根据id查询父题目
	 * @param exampointId
	 * @return
	 */
	@Override
	public ParentTitle getTitlByParentId(int exampointId){
		ParentTitle parentTitle = null;
		try {
			// The lookup matches the ParentTitle's own id column against the argument.
			parentTitle = DbProvider.getDb(UserSession.getContext()).findFirst(Selector.from(ParentTitle.class).where("id", "=", exampointId));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return parentTitle;
	}
	/**
	 * 根据二级考点，查询指定难度题目，优先返回未作答的题目
	 * @param exampontId
	 * @param diffList
	 * @return
	 */
	@Override
	public List<Title> getTitleListByDiffculty(int exampontId,int[] diffList){
		// Only these six question types are returned.
		int[] type_code_list = {TitleTypeCodes.SINGLE_CHOICE,TitleTypeCodes.MULTIPLE_CHOICE,TitleTypeCodes.JUDGMENT,TitleTypeCodes.INDEFINITE_CHOICE,TitleTypeCodes.CASE_SINGLE_CHOICE,TitleTypeCodes.CASE_MULTIPLE_CHOICE};
		UserPaperAnswerDaoImpl iu = new UserPaperAnswerDaoImpl(mContext);
		List<UserPaperAnswer> userpaperAnswerList = null;
		List<Integer> hasAnswerTitleIdList = null;
		userpaperAnswerList = iu.getTitleIdBySecondExampoint(exampontId);
		hasAnswerTitleIdList = new ArrayList<>();
		// A leading 0 keeps the NOT IN list non-empty even when the user has answered nothing.
		hasAnswerTitleIdList.add(0);
		if (userpaperAnswerList != null) {
			for (int i = 0; i < userpaperAnswerList.size(); i++) {
				hasAnswerTitleIdList.add(userpaperAnswerList.get(i).getTitle_id());
			}
		}
		List<Title> info_list = null;
		try {
			TitleExampointDaoImpl daoImpl = new TitleExampointDaoImpl(mContext);
			// This is the full set of title ids linked to the exampoint, taken from its child
			// exampoints.
			List<Integer> titleIdBysecondExampoint = daoImpl.getTitleIdBysecondExampoint(exampontId);
			info_list = Read_TikuDB.getDB(UserSession.getContext()).findAll(Selector.from(Title.class)
					.where("id", "in", titleIdBysecondExampoint.toArray())
					.and("diffculty_level", "in", diffList)
					.and("type_code", "in", type_code_list)
					.and("id", "NOT IN", hasAnswerTitleIdList.toArray()));
			// If every matching title is already answered, the query is run again without the
			// answered filter. Answered titles are then returned instead of an empty result.
			if(info_list == null || info_list.size() <= 0)
				info_list = Read_TikuDB.getDB(UserSession.getContext()).findAll(Selector.from(Title.class)
						.where("id", "in", titleIdBysecondExampoint.toArray())
						.and("diffculty_level", "in", diffList)
						.and("type_code", "in", type_code_list));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return info_list;
	}

    /** The answer screen's name for saveTitleList. */
    public boolean saveAll(List<Title> list) {
        return saveTitleList(list);
    }
}
