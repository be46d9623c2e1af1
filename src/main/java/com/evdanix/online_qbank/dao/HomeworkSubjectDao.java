/*
 * Replaces the user's stored homework subjects and courses with a freshly fetched list, and reads
 * the subjects back for the current SKU. When a stored course with the same id has a different
 * update_time, its paper is flagged for a new download. Subjects and courses live in the user
 * database, papers in the homework database via PaperDao.
 */
package com.evdanix.online_qbank.dao;

import com.evdanix.online_qbank.bean.OnlineCurse;
import com.evdanix.online_qbank.bean.OnlineGetHomeWorkBean;
import com.evdanix.online_qbank.bean.OnlineHomeWorkSubject;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.Paper;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class HomeworkSubjectDao {

	public boolean saveHomeworkSubjects(final List<OnlineGetHomeWorkBean.HomeWorkSubjectResInfo> homeWorkSubjectResInfos) {
		boolean flag = false;
		PaperDao paperDao = new PaperDao(UserSession.getContext());
		CurseDao curseDao=new CurseDao();
		try {
			// Old subjects and courses are cleared only when the new list is non-empty, so an
			// empty list leaves the stored ones in place.
			if (homeWorkSubjectResInfos!=null&&homeWorkSubjectResInfos.size()>0) {
				DbProvider.getUserDb(UserSession.getContext()).deleteAll(OnlineHomeWorkSubject.class);
				curseDao.deleteAllCurses();//删除所有的课程
			}
			for(OnlineGetHomeWorkBean.HomeWorkSubjectResInfo homeWorkSubjectResInfo:homeWorkSubjectResInfos){
				DbProvider.getUserDb(UserSession.getContext()).saveOrUpdate(homeWorkSubjectResInfo.getHomework_subject());
				//比较是否需要下载新版的模拟题目
				List<OnlineCurse> onlineCurses=homeWorkSubjectResInfo.getCourse_list();
				for (OnlineCurse onlineCurse : onlineCurses) {
					OnlineCurse oldCurse=curseDao.findCurseById(onlineCurse.getId());
					// A paper is marked with need_getpaper 1 only when a stored course with the
					// same id exists and its update_time differs from the fetched one.
					if (oldCurse!=null&&!onlineCurse.getUpdate_time().equals(oldCurse.getUpdate_time())) {//数据发生变化
						Paper paper=paperDao.findBy_id(onlineCurse.getPaper_id());
						if (paper!=null) {
							paper.setNeed_getpaper(1);
							paperDao.saveOrUpdatePaper(paper);
						}						
					}
				}
				// The courses of each subject are saved after that subject's comparison loop has
				// run.
				curseDao.saveCurses(homeWorkSubjectResInfo.getCourse_list());
			}	
			// True is returned only when no DbException reaches this method. CurseDao and PaperDao
			// catch their own failures, so those failures do not change the result.
			flag = true;
			return flag;
		} catch (DbException e) {
			e.printStackTrace();
		}
		return flag;
	}

	/** The same save, under the name the homework list calls. */
	public boolean saveSubjects(List<OnlineGetHomeWorkBean.HomeWorkSubjectResInfo> homeWorkSubjectResInfos) {
		return saveHomeworkSubjects(homeWorkSubjectResInfos);
	}

	/** The same query, under the name the homework list calls. */
	public List<OnlineHomeWorkSubject> getSubjects() {
		return getHomeworkSubjects();
	}

	public List<OnlineHomeWorkSubject> getHomeworkSubjects() {
		List<OnlineHomeWorkSubject> subjectList = null;
		try {
			// Subjects are filtered by the current SKU code and sorted by subject_order ascending.
			// The result is null on error.
			subjectList = DbProvider
					.getUserDb(UserSession.getContext())
					.findAll(
							Selector.from(OnlineHomeWorkSubject.class).where(
									"sku_id",
									"=",
									UserSession.getSkuInfo().getSkuCode()).orderBy(
									"subject_order",false));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return subjectList;
	}

}
