package coursepresenter;

import com.evdanix.ai_class.api.AiClassApi;
import com.evdanix.ai_class.dao.CourseBeanDao;
import com.evdanix.ai_class.entity.ChapterBean;
import com.evdanix.ai_class.entity.ChapterListEntity;
import com.evdanix.ai_class.entity.ClassInterViewBean;
import com.evdanix.ai_class.entity.CourseBean;
import com.evdanix.ai_class.entity.WorkAndProgressEntity;
import com.evdanix.ai_class.hepler.AiClassHelper;
import com.evdanix.ai_class.hepler.CourseRecordHelper;
import com.evdanix.ai_class.hepler.DBHelper;
import com.evdanix.textdown.TextDownBean;
import com.evdanix.textdown.dao.TextDownBeanDao;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.tool_core.utils.CommonUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import courseview.ClassActionView;
import courseview.StateView;
import db.AppDatabaseHelper;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Loads a class page's data: the chapters with their lessons, merged with the user's homework and
 * study progress (kept in the lesson table for the player and the offline cache), the
 * placement-interview state, the courseware downloads and the live red packets.
 */
public class ClassPresenter {

    private ClassActionView view;
    private StateView stateView;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ArrayList<String> livingRedList;

    public ClassPresenter(ClassActionView view) {
        this(view, null);
    }

    public ClassPresenter(ClassActionView view, StateView stateView) {
        this.view = view;
        this.stateView = stateView;
    }

    private <T> BaseObserver<T> observer(final Callback<T> callback) {
        return new BaseObserver<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposables.add(d);
            }

            @Override
            protected void onSuccess(T t) {
                if (view != null) callback.onResult(t, true);
            }

            @Override
            protected void onException(BaseModel httpResult) {
                super.onException(httpResult);
                if (view != null) callback.onResult(null, false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null) callback.onResult(null, false);
            }
        };
    }

    private interface Callback<T> {
        void onResult(T t, boolean ok);
    }

    /**
     * Chapters of the class (the audit class when auditClassId is not 0), then the user's homework
     * and progress on them. The page gets state 0 with chapters, 2 when the class has none, 3 when
     * the chapters could not be read.
     */
    public void loadClassData(final int userId, final int classId, final int classStudentId, final int studentId,
                              final int auditClassId, final int type, int skuId) {
        final int listClassId = auditClassId != 0 ? auditClassId : classId;
        ServiceGenerator.getService(AiClassApi.class)
                .getCurrentChapterList(listClassId, userId, studentId, classStudentId, type)
                .compose(RxSchedulers.<ChapterListEntity>compose())
                .subscribe(observer(new Callback<ChapterListEntity>() {
                    @Override
                    public void onResult(ChapterListEntity entity, boolean ok) {
                        if (!ok) {
                            showChapters(null, 3);
                            return;
                        }
                        List<ChapterBean> chapters = AiClassHelper.handleChapterData(entity, listClassId);
                        if (!CommonUtils2.isNotEmpty(chapters)) {
                            showChapters(null, 2);
                            return;
                        }
                        loadProgress(chapters, userId, classId, studentId, auditClassId);
                    }
                }));
    }

    /**
     * The chapters of an audit class on a given class date (no homework or progress of the user's
     * own yet: requestLearnRecord adds them).
     */
    public void requestChapterList(int classTypeId, final int auditClassId, String classDate) {
        ServiceGenerator.getService(AiClassApi.class)
                .getAuditChapterList(classTypeId, auditClassId, classDate)
                .compose(RxSchedulers.<ChapterListEntity>compose())
                .subscribe(observer(new Callback<ChapterListEntity>() {
                    @Override
                    public void onResult(ChapterListEntity entity, boolean ok) {
                        if (!ok) {
                            showChapters(null, 3);
                            return;
                        }
                        List<ChapterBean> chapters = AiClassHelper.handleChapterData(entity, auditClassId);
                        showChapters(chapters, CommonUtils2.isNotEmpty(chapters) ? 0 : 2);
                    }
                }));
    }

    /**
     * The user's records on an audit class: the chapters again, with homework and progress.
     */
    public void requestLearnRecord(int userId, int classId, int classStudentId, int studentId, int auditClassId, int type, int skuId) {
        loadClassData(userId, classId, classStudentId, studentId, auditClassId, type, skuId);
    }

    private void loadProgress(final List<ChapterBean> chapters, int userId, int classId, int studentId, final int auditClassId) {
        ServiceGenerator.getService(AiClassApi.class)
                .getClassHomeWorkAndStudyProgress(classId, userId, studentId, auditClassId)
                .compose(RxSchedulers.<WorkAndProgressEntity>compose())
                .subscribe(observer(new Callback<WorkAndProgressEntity>() {
                    @Override
                    public void onResult(WorkAndProgressEntity progress, boolean ok) {
                        // Without progress the chapters still show, as not started.
                        if (progress != null && progress.getClassHomeWorkList() != null && progress.getStudyProgressList() != null) {
                            AiClassHelper.handleChapterData(chapters, progress);
                        }
                        saveCourses(chapters);
                        showChapters(chapters, 0);
                    }
                }));
    }

    private void showChapters(List<ChapterBean> chapters, int stateType) {
        if (view == null) return;
        if (CommonUtils2.isNotEmpty(chapters)) {
            CourseRecordHelper.getInstance().setChapters(chapters);
        }
        if (stateView != null) {
            if (stateType == 3) {
                stateView.showNetworkError();
            } else if (stateType == 2) {
                stateView.showEmpty();
            } else {
                stateView.hideProgress();
            }
        }
        view.onChaptersLoaded(chapters, stateType);
    }

    /**
     * The class's lessons replace the stored ones of that class.
     */
    private void saveCourses(List<ChapterBean> chapters) {
        try {
            CourseBeanDao dao = DBHelper.getInstance().getDaoSession().getCourseBeanDao();
            List<CourseBean> all = new ArrayList<>();
            for (ChapterBean chapter : chapters) {
                if (chapter.getCourseList() != null) all.addAll(chapter.getCourseList());
            }
            if (all.isEmpty()) return;
            int classId = all.get(0).getClassId();
            dao.queryBuilder().where(CourseBeanDao.Properties.ClassId.eq(classId)).buildDelete().executeDeleteWithoutDetachingEntities();
            dao.insertInTx(all);
        } catch (Exception e) {
            // The stored copy only serves the player's next-lesson lookup.
        }
    }

    /**
     * The placement-interview state of the class; null when it could not be read.
     */
    public void loadClassInterView(int classId, int userId) {
        ServiceGenerator.getService(AiClassApi.class)
                .getClassInterviewAppoint(classId, userId)
                .compose(RxSchedulers.<ClassInterViewBean>compose())
                .subscribe(observer(new Callback<ClassInterViewBean>() {
                    @Override
                    public void onResult(ClassInterViewBean bean, boolean ok) {
                        view.updateClassInterView(bean);
                    }
                }));
    }

    /**
     * The class's courseware downloads, by lesson id.
     */
    public Map<Long, TextDownBean> getTextDownMap(int classId) {
        Map<Long, TextDownBean> map = new HashMap<>();
        try {
            List<TextDownBean> list = AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao().queryBuilder()
                    .where(TextDownBeanDao.Properties.ClassId.eq(classId)).list();
            for (TextDownBean bean : list) {
                map.put(bean.getCourseId(), bean);
            }
        } catch (Exception e) {
            // No download store: no courseware downloaded.
        }
        return map;
    }

    /**
     * The titles of the live lessons whose red packets are paused, as last read.
     */
    public ArrayList<String> getLivingRedList() {
        return livingRedList;
    }

    /**
     * The live red packets of the class's lessons: the lessons now live, by name.
     */
    public void loadLivingRed() {
        ArrayList<String> titles = new ArrayList<>();
        List<ChapterBean> chapters = CourseRecordHelper.getInstance().getChapters();
        if (chapters != null) {
            for (ChapterBean chapter : chapters) {
                if (chapter.getCourseList() == null) continue;
                for (CourseBean course : chapter.getCourseList()) {
                    if (course.getPlayType() == 1 && course.getCourseStatus() == 2) {
                        titles.add(course.getCourseName());
                    }
                }
            }
        }
        livingRedList = titles;
        if (view != null) view.showLivingRedDialog(titles);
    }

    public void destroy() {
        disposables.clear();
        view = null;
        stateView = null;
    }
}
