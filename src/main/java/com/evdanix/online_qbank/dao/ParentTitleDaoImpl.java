/*
 * Makes the shared parent-title DAO save parent titles to the homework database and look them up
 * there by id. Errors are caught and printed, giving false or null.
 */
package com.evdanix.online_qbank.dao;

import android.content.Context;

import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.ParentTitle;
import com.example.duia.olqbank.db.Parent_TitleDao;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class ParentTitleDaoImpl extends Parent_TitleDao {

	public ParentTitleDaoImpl(Context context) {
		super(context);
	}

	public boolean saveParentTitles(List<ParentTitle> parentTitles) {
		boolean flag = false;
		try {
			DbProvider.getHomeworkDb(UserSession.getContext()).saveOrUpdateAll(parentTitles);
			flag = true;
		} catch (DbException e) {
			e.printStackTrace();
		}
		return flag;
	}

	@Override
	public ParentTitle getTitl_parentBytId(int id) {
		ParentTitle titl_parent=null;
		try {
			// Returns null when no parent title has this id or the query fails.
			titl_parent=DbProvider.getHomeworkDb(UserSession.getContext()).findFirst(Selector.from(ParentTitle.class).where("id", "=", id));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return titl_parent;
	}

    /** The answer screen's and the report's names for saveParentTitles. */
    public boolean saveAll(List<ParentTitle> parentTitles) {
        return saveParentTitles(parentTitles);
    }

    /**
     * A second name with the same behavior as saveAll.
     */
    public boolean saveParentTitleList(List<ParentTitle> parentTitles) {
        return saveParentTitles(parentTitles);
    }
}
