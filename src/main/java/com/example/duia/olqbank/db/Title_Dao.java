/*
 * Loads questions from the question bank database for a parent question, an exam point, a paper or
 * a list of ids. The exam point lookup joins three sources. TitleExampointDao gives the question
 * ids under the exam point. UserPaperAnswer_Dao gives the ids the user has already answered. The
 * Title table is then filtered by difficulty and by a fixed set of question types. DbException is
 * printed and swallowed, so most methods return null on failure.
 */
package com.example.duia.olqbank.db;

import android.content.Context;

import com.example.duia.olqbank.common.TitleTypeCodes;
import com.example.duia.olqbank.bean.ParentTitle;
import com.example.duia.olqbank.bean.Title;
import com.example.duia.olqbank.bean.UserPaperAnswer;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 题目的增删改查
 */
public class Title_Dao {

	public Context mContext;

	public Title_Dao(Context mContext) {
		this.mContext = mContext;
	}

	public ParentTitle getTitlByParentId(int parent_id) {
		// Returns the first ParentTitle whose id matches, or null if none matches or the query
		// fails.
		ParentTitle parentTitle = null;
		try {
			parentTitle = Read_TikuDB
					.getDB(mContext)
					.findFirst(
							Selector.from(ParentTitle.class).where("id", "=",
									parent_id));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return parentTitle;
	}
	
	
	
	
	/**根据考点id获取最多6道题目
	 * @param ex_id
	 * @return
	 */
	public List<Title> getTitleListByExampointId(int ex_id) {
		// Covers every difficulty level the query accepts, so only the type filter and the
		// answered-first rule shape the result.
		int[] diffculty_list1 = { 10, 20, 30, 40,  50 };
		List<Title> title_list = new ArrayList<Title>();
		List<Title> title_all_list = getTitleListByDiffculty(ex_id,diffculty_list1);
		// Keeps the first six questions in query order; a null result gives an empty list.
		for (int i = 0; title_all_list != null && i < title_all_list.size(); i++) {
			if (i < 6) {
				title_list.add(title_all_list.get(i));
			}
		}
		return title_list;
	}

	/**
	 * 获取二级考点下指定难度的题目，优先返回用户没有做过的题目
	 * @param exampoint_id
	 * @param res_int 难度等级
	 */
	public List<Title> getTitleListByDiffculty(int exampoint_id, int[] res_int) {
		//限定查询的题型
		int[] type_code_int={
				TitleTypeCodes.CASE_ANALYSIS,TitleTypeCodes.FILL_BLANK,TitleTypeCodes.ACCOUNTING_ENTRY,TitleTypeCodes.PRACTICAL_OPERATION,TitleTypeCodes.SHORT_ANSWER,TitleTypeCodes.MATERIAL_ANALYSIS};

		// Remains null if the database query throws.
		List<Title> title_list1=null;
		//用户产生的所有答案集合
		List<UserPaperAnswer> userPaperAnswerList = new UserPaperAnswer_Dao(mContext).getTitleIdBySecondExampoint(exampoint_id);
		
		ArrayList<Object> untile_id_list = new ArrayList<Object>();
		// Starting the list with 0 means the NOT IN clause always has at least one value, even
		// when the user has answered nothing.
		untile_id_list.add(0);
		if (userPaperAnswerList!=null) {
			for (int i = 0; i < userPaperAnswerList.size(); i++) {
				untile_id_list.add(userPaperAnswerList.get(i).getTitle_id());
			}
		}
		//二级考点下的所有题目集合
		try {
			List<Integer> titleIdBysecondExampoint = new TitleExampointDao(mContext).getTitleIdBysecondExampoint(exampoint_id);
			//先从该考点所有题目中判断用户做过的题目id，筛选出没有做过的题目
			title_list1 = Read_TikuDB.getDB(mContext).findAll(Selector.from(Title.class).where("id","in",titleIdBysecondExampoint.toArray())
					.and("diffculty_level", "in", res_int).and("type_code", "in", type_code_int)
					.and("id", "NOT IN", untile_id_list.toArray()));
			// If the user has answered every matching question, the second query drops the
			// answered filter. For example, if all 8 matching questions are answered, all 8 are
			// returned again.
			if (title_list1 == null||title_list1.size()<=0) {
				//上一步去重方法可能出现空
				//将该考点下所有题目返回
				title_list1 = Read_TikuDB.getDB(mContext).findAll(Selector.from(Title.class).where("id","in",titleIdBysecondExampoint.toArray())
						.and("diffculty_level", "in", res_int)
						.and("type_code", "in", type_code_int));
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return title_list1;
	}
	
	
	/**根据试卷id获取该试卷所有的题目
	 * @param paper_id
	 * @return List<Title>所有题目
	 */
	public List<Title> getTitleListByPaperId(int paper_id){
		List<Title> title_list = null;
		try {
			// Sorted by id in ascending order; null on failure.
			title_list = Read_TikuDB.getDB(mContext).findAll(Selector.from(Title.class).where("paper_id","=",paper_id).orderBy("id",false));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return title_list;
	}

	
	/**
	 * 根据题目ID列表获取题目
	 * @param titleIdList
	 * @return
	 */
	public List<Title> getTitleListByTitleId(List<Integer> titleIdList){
		List<Title> title_list = null;
		try {
			// titleIdList must not be null, because toArray is called outside the DbException
			// handler.
			title_list = Read_TikuDB.getDB(mContext).findAll(Selector.from(Title.class).where("id","in",titleIdList.toArray()));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return title_list;
	}
	
	
	
}
