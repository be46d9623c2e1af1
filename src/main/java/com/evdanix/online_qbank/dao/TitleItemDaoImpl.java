/*
 * Saves and reads the answer options of titles through DbProvider's database. Options are fetched
 * for one title at a time, in ascending id order.
 */
package com.evdanix.online_qbank.dao;

import android.content.Context;

import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.Title_item;
import com.example.duia.olqbank.db.Titleitem_Dao;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class TitleItemDaoImpl extends Titleitem_Dao {
	public TitleItemDaoImpl(Context context) {
		super(context);
	}

	public boolean saveTitleItemList(List<Title_item> list){
		try {
			// Returns false only when saveOrUpdateAll throws.
			DbProvider.getDb(UserSession.getContext()).saveOrUpdateAll(list);
			return true;
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public List<Title_item> getTitlitemBytId(int tId){
		List<Title_item> list = null;
		try {
			// Options come back sorted by ascending id, or null when the query fails.
			list = DbProvider.getDb(UserSession.getContext()).findAll(Selector.from(Title_item.class).where("title_id", "=", tId).orderBy("id", false));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return list;
	}

    /** The answer screen's name for saveTitleItemList. */
    public boolean saveAll(List<Title_item> list) {
        return saveTitleItemList(list);
    }
}
