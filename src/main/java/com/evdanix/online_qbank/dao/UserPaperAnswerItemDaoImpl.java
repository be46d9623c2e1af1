/*
 * Keeps a user's per-question answer items in the user-paper database. New items get negative ids:
 * selectByMinId finds the next free value below every stored id, and saveList counts down from it.
 * getUnsyncedItemsByUserPaperId returns the items whose sync column is -1. deleteByOldIds removes
 * rows by the old ids listed in an upload response.
 */
package com.evdanix.online_qbank.dao;

import android.content.Context;

import com.evdanix.online_qbank.bean.OnlineUploadUserPapersBean;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.UserPaperAnswerItem;
import com.example.duia.olqbank.db.UserPaperAnswerItem_Dao;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class UserPaperAnswerItemDaoImpl extends UserPaperAnswerItem_Dao {
	public UserPaperAnswerItemDaoImpl(Context context) {
		super(context);
	}

	public List<UserPaperAnswerItem> getUnsyncedItemsByUserPaperId(int userpaperId){
		List<UserPaperAnswerItem> list = null;
		try {
			// Items come back with the highest id first, and a failed query returns an empty list
			// rather than null.
			list = DbProvider.getUserPaperDb(UserSession.getContext()).findAll(Selector.from(UserPaperAnswerItem.class).where("sync","=",-1).and("user_paper_id","=",userpaperId).orderBy("id",true));
		} catch (DbException e) {
			e.printStackTrace();
		}

		if(list==null){
			list=new ArrayList<>();

		}

		return list;
	}

	@Override
	public void saveList(List<UserPaperAnswerItem> list){

		try {
			if (list != null) {
				int min = selectByMinId();
				for (UserPaperAnswerItem userPaperAnswerItem : list) {
					// Only items whose id is 0 get a new id. For example, if selectByMinId returns
					// -4, the first new item gets -5 and the next gets -6. Items that already have
					// an id keep it and overwrite their stored row.
					if(userPaperAnswerItem.getId() == 0){
						min--;
						userPaperAnswerItem.setId(min);
					}
					DbProvider.getUserPaperDb(UserSession.getContext()).saveOrUpdate(userPaperAnswerItem);
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除指定数据
	 * @param
	 */
	@Override
	public void delete_By_id(int id){
		try {
			DbProvider.getUserPaperDb(UserSession.getContext()).deleteById(UserPaperAnswerItem.class,id);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除指定用户试卷解答的答案
	 * @param user_paper_id
	 */
	@Override
	public void delete_By_userpaperid(int user_paper_id){
		try {
			DbProvider.getUserPaperDb(UserSession.getContext()).delete(UserPaperAnswerItem.class, WhereBuilder.b("user_paper_id", "=", user_paper_id));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据答案id查询用户答题项目，按题目顺序排序
	 * @param
	 * @return
	 */
	@Override
	public List<UserPaperAnswerItem> getUPAIByAnswerId(int answer_id){
		List<UserPaperAnswerItem> list = null;
		try {
			// Items are sorted by title_order ascending, so they follow the order of the
			// questions.
			list =  DbProvider.getUserPaperDb(UserSession.getContext()).findAll(Selector.from(UserPaperAnswerItem.class).where("answer_id", "=", answer_id).orderBy("title_order" , false));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return list;
	}


	public void saveOrUpdateItems(List<UserPaperAnswerItem> itemList) {
		try {
			DbProvider.getUserPaperDb(UserSession.getContext()) .saveOrUpdateAll(itemList);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}


	public void deleteByOldIds(List<OnlineUploadUserPapersBean.UploadResInfo.UploadResInfoEntity> successList) {
		try {
			// Each old id is deleted on its own. If one delete throws, the remaining ids are left
			// in place.
			for(OnlineUploadUserPapersBean.UploadResInfo.UploadResInfoEntity entity : successList){
				DbProvider.getUserPaperDb(UserSession.getContext()).delete(UserPaperAnswerItem.class,WhereBuilder.b("id", "=", entity.getOldId()));
			}
		} catch (DbException e) {
			e.printStackTrace();
		}

	}

	@Override
	public int selectByMinId() {
		int min = 0;
		try {
			// Ascending id order puts the smallest id first.
			List<UserPaperAnswerItem> list = DbProvider.getUserPaperDb(UserSession.getContext()).findAll(Selector.from(UserPaperAnswerItem.class).orderBy("id", false));
			if(list!=null&&list.size()>0){
				String count = list.get(0).getId()+"";
				min = Integer.valueOf(count);
				// A smallest id above 0 means no negative id has been used yet, so the result is
				// -1. Otherwise the result is one below the smallest id: -3 gives -4, and 0 gives
				// -1. An empty table gives -1, and a DbException leaves 0.
				if(min>0){
					min=-1;
				}else{
					min--;
				}
			}else{
				min= -1;
			}
		} catch (DbException e) {
			e.printStackTrace();
		}

		return min;
	}

}
