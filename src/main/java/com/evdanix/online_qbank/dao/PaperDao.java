/*
 * Makes the shared paper DAO save and look up papers in the homework database. HomeworkSubjectDao
 * relies on it to reload and re-save a paper when flagging it for download.
 */
package com.evdanix.online_qbank.dao;

import android.content.Context;

import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.Paper;
import com.example.duia.olqbank.db.Paper_Dao;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class PaperDao extends Paper_Dao {

	public PaperDao(Context context) {
		super(context);
	}

	public boolean saveOrUpdatePaper(Paper paper) {
		boolean flag = false;
		try {
			// Inserts the paper or updates the existing row.
			DbProvider.getHomeworkDb(UserSession.getContext()).saveOrUpdate(paper);
			flag = true;
		} catch (DbException e) {
			e.printStackTrace();
		}
		return flag;
	}

	public boolean saveOrUpdatePapers(List<Paper> papers) {
		boolean flag = false;
		try {
			DbProvider.getHomeworkDb(UserSession.getContext()).saveOrUpdateAll(papers);
			flag = true;
		} catch (DbException e) {
			e.printStackTrace();
		}
		return flag;
	}

	@Override
	public Paper findBy_id(int _id) {
		Paper paper = null;
		try {
			// SQLite treats "==" as equality, so this matches the id column. The result is null
			// when no paper has the id or the query fails.
			paper = DbProvider.getHomeworkDb(UserSession.getContext()).findFirst(
					Selector.from(Paper.class).where("id", "==", _id));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return paper;
	}

    /** The answer screen's and the report's names for saveOrUpdatePaper. */
    public boolean save(Paper paper) {
        return saveOrUpdatePaper(paper);
    }

    /**
     * A second name with the same behavior as save.
     */
    public boolean savePaper(Paper paper) {
        return saveOrUpdatePaper(paper);
    }
}
