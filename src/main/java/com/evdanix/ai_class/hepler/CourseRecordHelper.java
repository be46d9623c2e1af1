/*
 * Keeps one shared helper that picks the next playable course from the stored chapter list and
 * keeps watch-progress rows in the local greenDAO VideoRecordingBean table in step with the
 * server. setChapters must run before getNextPlayName, and getNextPlayName sets nextCourse, which
 * the listener built by setPlayTheNextListener reads when APPReflect asks for the next video. For
 * syncing, uploadDBClassRecord sends every row flagged needUpload as one JSON array, then
 * downLoadClassRecord fetches server rows newer than getLastWatchTime and writes them back with
 * insert-or-replace. getCourseRecordRefresh runs that sync only when the network is connected,
 * then reads up to 50 of the newest local rows and hands them to the caller on the main thread.
 * uploadRecord stores a single progress update locally and, only for classes that findClassById
 * does not resolve, also sends it straight away.
 */
package com.evdanix.ai_class.hepler;

import com.evdanix.ai_class.api.AiClassApi;
import com.evdanix.ai_class.dao.CourseBeanDao;
import com.evdanix.ai_class.dao.VideoRecordingBeanDao;
import com.evdanix.ai_class.entity.ChapterBean;
import com.evdanix.ai_class.entity.CourseBean;
import com.evdanix.ai_class.entity.RecordUploadEntity;
import com.evdanix.ai_class.entity.VideoRecordingBean;
import com.evdanix.ai_class.event.EventRecordRefreshMsg;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.module_frame.ai_class.CourseExtraInfoBean;
import com.evdanix.module_frame.living.APPReflect;
import com.evdanix.module_frame.living.PlayTheNextListener;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.google.gson.Gson;

import org.greenrobot.greendao.query.QueryBuilder;

import network.NetworkUtils2;

import session.UserSession;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class CourseRecordHelper {

    /**
     * volatile so the double-checked lock in getInstance hands other threads a fully built
     * instance rather than a half-set reference.
     */
    private static volatile CourseRecordHelper courseRecordHelper;
    /**
     * Passed to getCourseExtraInfo when playTheNext runs, so the value at that moment is used, not
     * the value at listener setup; 0 until the setter is called.
     */
    private int classTypeId;
    private int classStudentId;
    /**
     * The caller's list itself is stored, so later changes the caller makes to it show up in the
     * next search; null until setChapters is called.
     */
    private List<ChapterBean> chapters = null;
    /**
     * Result of the last getNextPlayName search. It is only reset when chapters has items; with no
     * chapters the old value is kept and its name is returned again.
     */
    private CourseBean nextCourse;
    /**
     * Set by setPlayTheNextListener and cleared by destoryListener; non-null means APPReflect
     * holds a listener created here.
     */
    private PlayTheNextListener playTheNextListener;

    public static CourseRecordHelper getInstance() {
        // Created lazily on first call; the second null check inside the lock stops two threads
        // that both saw null from each building an instance.
        if (courseRecordHelper == null) {
            synchronized (CourseRecordHelper.class) {
                if (courseRecordHelper == null) {
                    courseRecordHelper = new CourseRecordHelper();
                }
            }
        }
        return courseRecordHelper;
    }

    public void setChapters(List<ChapterBean> chapters) {
        this.chapters = chapters;
    }

    public List<ChapterBean> getChapters() {
        return chapters;
    }

    public void setClassTypeId(int classTypeId) {
        this.classTypeId = classTypeId;
    }

    public void setClassStudentId(int classStudentId) {
        this.classStudentId = classStudentId;
    }

    public CourseBean getNextCourse() {
        return nextCourse;
    }

    /**
     * 得到下一个播放课程的名称
     */
    public String getNextPlayName(int courseId) {
        // Walks chapters in order and the courses within each, across chapter boundaries. Courses
        // up to and including courseId are skipped; the first later course that passes the unlock,
        // bought and play-type checks becomes nextCourse. Example: chapters A [10, 11] and B [20],
        // courseId 11: course 10 is skipped because isEnable is false, 11 turns isEnable on, and
        // 20 is then tested. If courseId is not found, isEnable stays false and nothing is picked.
        if (CommonUtils2.hasItems(chapters)) {
            nextCourse = null;
            //默认从第一条开始找寻.
            boolean isEnable = false;//用来保证在得到下一个课程之前的条件
            // The label lets the inner break leave both loops as soon as a match is found.
            chapterLoop:
            for (ChapterBean cDB : chapters) {
                if (CommonUtils2.hasItems(cDB.getCourseList())) {
                    for (CourseBean c : cDB.getCourseList()) {
                        //判断一章里面的一节是否是正在播放的是获取正在播放的id，根据这个id在课程名称
                        if (c.getCourseId() == courseId) {
                            isEnable = true;
                            // continue keeps the current course itself from being chosen; isEnable
                            // stays true for everything after it.
                            continue;
                        }
                        if (!isEnable)
                            continue;

                        // A course whose courseUnlock equals "1" is passed over even when it meets
                        // every later condition.
                        if (CommonUtils2.hasText(c.getCourseUnlock()) && "1".equals(c.getCourseUnlock()))
                            continue;


                        if (c.getCourseIsBuy()) {
                            // Only a bought course of type 1 qualifies, and only if its playType
                            // is 3, or its playType is 1 and its courseStatus is 3.
                            if ((c.getPlayType() == 3 || (c.getPlayType() == 1 && c.getCourseStatus() == 3)) && c.getType() == 1) {
                                this.nextCourse = c;
                                break chapterLoop;
                            }
                        }
                    }
                }
            }
        }
        // null when no course after courseId qualifies, and also when courseId is not in any
        // chapter.
        return nextCourse != null ? nextCourse.getCourseName() : null;
    }

    /**
     * 设置回调
     *
     * @param isAudit      是否是审班
     * @param auditClassId 审班课程id
     * @param classId      班级id
     * @param className    班级名称
     * @param groupId      群组id
     * @param ableChat     是否能聊天
     * @param skuId        班级skuId
     */
    public void setPlayTheNextListener(final boolean isAudit, final int auditClassId, final int classId, final String className, final String groupId, final boolean ableChat, final int skuId) {
        // A new listener replaces any earlier one in the field; the setup arguments are captured
        // in the closure and reused for each next-course request.
        playTheNextListener = new PlayTheNextListener() {
            @Override
            public void playTheNext() {
                // With no nextCourse, readyTheNextData is not called at all, so APPReflect gets
                // neither data nor an error state.
                if (nextCourse != null) {
                    // The course is captured before the request, so a getNextPlayName call made
                    // before the response arrives does not change which course is described.
                    final CourseBean course = nextCourse;
                    // Extra course info is fetched first; its result decides whether APPReflect
                    // gets built data or an error.
                    AiClassFrameHelper.getCourseExtraInfo(course.getCourseId(), classStudentId, classTypeId, new MVPModelCallbacks<CourseExtraInfoBean>() {
                        @Override
                        public void onError(Throwable e) {
                            // The error path and the onException path both report ERROR with null
                            // data.
                            APPReflect.readyTheNextData(null, APPReflect.TheNextDataState.ERROR);
                        }

                        @Override
                        public void onSuccess(CourseExtraInfoBean courseExtraInfoBean) {
                            // The last argument calls getNextPlayName with the course just chosen,
                            // which moves nextCourse one qualifying course further, so the
                            // following playTheNext call requests the course after this one.
                            APPReflect.readyTheNextData(AiClassFrameHelper.getCourseRecordData(isAudit,auditClassId, classId, course.getCourseId(), className,
                                    course.getChapterName(), course.getCourseName(), course.getCourseStartTime(),
                                    course.getCourseEndTime(), groupId, ableChat, course.getType(), false, null, courseExtraInfoBean, skuId,getNextPlayName(course.getCourseId())),
                                    APPReflect.TheNextDataState.SUCCESS);
                        }

                        @Override
                        public void onException(BaseModel baseModel) {
                            APPReflect.readyTheNextData(null, APPReflect.TheNextDataState.ERROR);
                        }
                    });
                }
            }
        };
        // Registration with APPReflect is what lets the player call playTheNext.
        APPReflect.setPlayTheNextListener(playTheNextListener);
    }

    /**
     * Releases the APPReflect listener only when one was set here; nextCourse and chapters are
     * left as they are.
     */
    public void destoryListener() {
        if (playTheNextListener != null) {
            APPReflect.releasePlayTheNextListener();
            playTheNextListener = null;
        }
    }


    /******************************************************下载服务端学习记录******************************************************************/
    public List<VideoRecordingBean> downLoadClassRecord(int studentId, long lastWatchTime, final MVPModelCallbacks<List<VideoRecordingBean>> callbacks) {
        // The returned value is always null; results come only through callbacks, and callbacks
        // get onSuccess(null) on success, error and exception alike, so callers must read the
        // table again to see the downloaded rows.
        ServiceGenerator.getCustomService(UrlHostHelper.apiURL(), AiClassApi.class)
                .downLoadClassRecord(studentId, lastWatchTime)
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<List<VideoRecordingBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onSuccess(List<VideoRecordingBean> models) {
                        if (CommonUtils2.hasItems(models)) {
                            // insertOrReplaceInTx writes the whole batch in one transaction,
                            // replacing rows that share a key with a downloaded one.
                            DBHelper.getInstance().getDaoSession().getVideoRecordingBeanDao().insertOrReplaceInTx(models);
                            if (callbacks != null) {
                                callbacks.onSuccess(null);
                            }
                        } else {
                            if (callbacks != null) {
                                callbacks.onSuccess(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (callbacks != null) {
                            // A failed download is reported as success so that chains such as
                            // getCourseRecordRefresh still go on to read local data.
                            callbacks.onSuccess(null);
                        }
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        if (callbacks != null) {
                            callbacks.onSuccess(null);
                        }
                    }
                });
        return null;
    }

    /***********************************************************DB相关内容*******************************************************************/

    /**
     * 根据课程id获取一条测录记录
     */
    public VideoRecordingBean getRecordById(int classId, long classScheduleCourseId, int studentId) {
        // No ordering is applied, so with more than one match the row returned is whichever the
        // query yields first.
        List<VideoRecordingBean> list = DBHelper.getInstance().getDaoSession().getVideoRecordingBeanDao().queryBuilder().where(
                VideoRecordingBeanDao.Properties.ClassId.eq(classId),
                VideoRecordingBeanDao.Properties.ClassScheduleCourseId.eq(classScheduleCourseId),
                VideoRecordingBeanDao.Properties.StudentId.eq(studentId)
        ).list();

        if (CommonUtils2.hasItems(list)) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 根据课程id获取一条测录记录
     */
    public VideoRecordingBean getRecordById(int classId, long classScheduleCourseId, int studentId, int type) {
        // Same lookup with type as a fourth filter; null when nothing matches.
        List<VideoRecordingBean> list = DBHelper.getInstance().getDaoSession().getVideoRecordingBeanDao().queryBuilder().where(
                VideoRecordingBeanDao.Properties.ClassId.eq(classId),
                VideoRecordingBeanDao.Properties.ClassScheduleCourseId.eq(classScheduleCourseId),
                VideoRecordingBeanDao.Properties.StudentId.eq(studentId),
                VideoRecordingBeanDao.Properties.Type.eq(type)
        ).list();

        if (CommonUtils2.hasItems(list)) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Builds a lookup from schedule course id to record for one class and student. Example: rows
     * for id 7 with updateTime 200 and 100 arrive in that order, so the map keeps the 200 row.
     */
    public Map<Integer, VideoRecordingBean> getClassRecordFromDB(int classId, int studentId) {
        Map<Integer, VideoRecordingBean> map;
        try {
            List<VideoRecordingBean> videoRecordingList = getVideoRecordingList(classId, studentId);
            map = new HashMap<>();
            for (VideoRecordingBean v : videoRecordingList) {
                // Keys are classScheduleCourseId cut to int. Rows come ordered by UpdateTime
                // descending, so with duplicate keys the newest row is the one kept. Any exception
                // gives an empty map.
                if (!map.containsKey(v.getClassScheduleCourseId().intValue())) {
                    map.put(v.getClassScheduleCourseId().intValue(), v);
                }
            }
        } catch (Exception e) {
            map = new HashMap<>();
        }
        return map;
    }

    /**
     * Receives insertRecordToDB's result on the main thread through insertRecordToDBNewThread.
     */
    interface InsertDBCallBack {
        void insertDBOK(boolean isOK);
    }

    /**
     * Fills in missing names and class fields on the passed entity itself before writing it. Any
     * exception, including a null entity or a null classScheduleCourseId, is caught and reported
     * as false.
     */
    public boolean insertRecordToDB(VideoRecordingBean recordEntity) {
        try {
            // The CourseBean lookup runs only when either name lacks text, but then both names are
            // overwritten from the first matching course, even the one that had text. With no
            // match, the names stay as they were.
            if (!CommonUtils2.hasText(recordEntity.getChapterName()) || !CommonUtils2.hasText(recordEntity.getCourseName())) {
                QueryBuilder<CourseBean> daoSession = DBHelper.getInstance().getDaoSession().getCourseBeanDao().queryBuilder();
                daoSession.where(
                        CourseBeanDao.Properties.ClassId.eq(recordEntity.getClassId()),
                        CourseBeanDao.Properties.CourseId.eq(recordEntity.getClassScheduleCourseId().intValue())
                );
                List<CourseBean> list = daoSession.list();
                if (CommonUtils2.hasItems(list)) {
                    CourseBean results = list.get(0);
                    recordEntity.setCourseName(results.getCourseName());
                    recordEntity.setChapterName(results.getChapterName());
                }
            }
            //设置classNo
            ClassListBean classListBean = AiClassFrameHelper.findClassById(recordEntity.getClassId());
            if (classListBean != null) {
                // classNo falls back to the class type title when the class has no classNo text.
                recordEntity.setClassNo(!CommonUtils2.hasText(classListBean.getClassNo()) ? classListBean.getClassTypeTitle() : classListBean.getClassNo());
                recordEntity.setTitle(classListBean.getClassTypeTitle());
            }
            // insertOrReplace overwrites an existing row with the same key instead of failing.
            DBHelper.getInstance().getDaoSession().getVideoRecordingBeanDao().insertOrReplace(recordEntity);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void insertRecordToDBNewThread(final VideoRecordingBean recordEntity, final InsertDBCallBack insertDBCallBack) {
        // fromCallable defers insertRecordToDB until subscription, so it runs on the new thread;
        // the callback delivery moves to the main thread.
        Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        return insertRecordToDB(recordEntity);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean r) throws Exception {
                        // The callback may be null; the insert still runs, and only the result is
                        // dropped.
                        if (insertDBCallBack != null) {
                            insertDBCallBack.insertDBOK(r);
                        }
                    }
                });
    }


    /**
     * Never returns null: with no rows an empty list comes back. Rows are ordered newest
     * updateTime first, which getClassRecordFromDB relies on.
     */
    public List<VideoRecordingBean> getVideoRecordingList(int classId, int studentId) {
        QueryBuilder<VideoRecordingBean> daoSession = DBHelper.getInstance().getDaoSession().getVideoRecordingBeanDao().queryBuilder();
        daoSession.orderDesc(VideoRecordingBeanDao.Properties.UpdateTime);
        List<VideoRecordingBean> list = daoSession.where(
                VideoRecordingBeanDao.Properties.ClassId.eq(classId),
                VideoRecordingBeanDao.Properties.StudentId.eq(studentId))
                .list();
        if (CommonUtils2.hasItems(list)) {
            return list;
        }
        return new ArrayList<>();
    }


    /**
     * The newest row for this class, student and schedule course, or null.
     */
    public VideoRecordingBean getVideoRecordingById(int classId, int studentId, int classScheduleCourseId) {
        QueryBuilder<VideoRecordingBean> daoSession = DBHelper.getInstance().getDaoSession().getVideoRecordingBeanDao().queryBuilder();
        daoSession.orderDesc(VideoRecordingBeanDao.Properties.UpdateTime);
        List<VideoRecordingBean> list = daoSession.where(
                VideoRecordingBeanDao.Properties.ClassId.eq(classId),
                VideoRecordingBeanDao.Properties.StudentId.eq(studentId),
                VideoRecordingBeanDao.Properties.ClassScheduleCourseId.eq(classScheduleCourseId)).list();
        if (CommonUtils2.hasItems(list)) {
            return list.get(0);
        }
        return null;
    }

    /**
     * The most recently updated record of the class for the student, leaving out rows of type 3.
     */
    public VideoRecordingBean getLastVideoRecord(int classId, int studentId) {
        QueryBuilder<VideoRecordingBean> daoSession = DBHelper.getInstance().getDaoSession().getVideoRecordingBeanDao().queryBuilder();
        daoSession.orderDesc(VideoRecordingBeanDao.Properties.UpdateTime);
        List<VideoRecordingBean> list = daoSession.where(
                VideoRecordingBeanDao.Properties.ClassId.eq(classId),
                VideoRecordingBeanDao.Properties.StudentId.eq(studentId),
                VideoRecordingBeanDao.Properties.Type.notEq(3)
        ).list();
        if (CommonUtils2.hasItems(list)) {
            return list.get(0);
        }
        return null;
    }


    /**
     * Student and user ids are read from the session as long and cast to int. When connected, a
     * full upload-then-download sync runs first; each of its outcomes leads to the same local
     * read. The caller receives local rows, not the server response.
     */
    public void getCourseRecordRefresh(final MVPModelCallbacks<List<VideoRecordingBean>> callbacks) {
        final int studentId = (int) UserSession.getStudentId();
        final int uid = (int) UserSession.getUserId();
        if (NetworkUtils2.isConnected(AppContextHelper.getContext())) {
            uploadDBClassRecord(uid, studentId, new MVPModelCallbacks<List<VideoRecordingBean>>() {
                @Override
                public void onSuccess(List<VideoRecordingBean> videoRecordingBeans) {
                    reControlBJRecentData(callbacks, studentId);
                }

                @Override
                public void onException(BaseModel baseModel) {
                    reControlBJRecentData(callbacks, studentId);
                }

                @Override
                public void onError(Throwable e) {
                    reControlBJRecentData(callbacks, studentId);
                }
            });
        } else {
            reControlBJRecentData(callbacks, studentId);
        }
    }


    public void getCourseRecordRefresh(final MVPModelCallbacks<List<VideoRecordingBean>> callbacks, final int classId) {
        final int studentId = (int) UserSession.getStudentId();
        final int uid = (int) UserSession.getUserId();
        final List<Integer> classIds = new ArrayList<>();
        // classIds ends up holding classId only if the class list contains it. If it does not, the
        // list is empty and the later query is not limited to any class.
        List<ClassListBean> ziBanClassList = AiClassFrameHelper.getClassList();
        if (CommonUtils2.hasItems(ziBanClassList)) {
            for (ClassListBean classListBean : ziBanClassList) {
                if (classListBean.getClassId() == classId) {
                    classIds.add(classListBean.getClassId());
                }
            }
        }
        // Same sync as the single-argument overload; only the follow-up read, limited to the
        // chosen class, differs.
        if (NetworkUtils2.isConnected(AppContextHelper.getContext())) {
            uploadDBClassRecord(uid, studentId, new MVPModelCallbacks<List<VideoRecordingBean>>() {

                @Override
                public void onSuccess(List<VideoRecordingBean> videoRecordingBeans) {
                    reControlDTBGRecentData(callbacks, classIds, studentId);
                }

                @Override
                public void onException(BaseModel baseModel) {
                    reControlDTBGRecentData(callbacks, classIds, studentId);
                }

                @Override
                public void onError(Throwable e) {
                    reControlDTBGRecentData(callbacks, classIds, studentId);
                }
            });
        } else {
            reControlDTBGRecentData(callbacks, classIds, studentId);
        }
    }

    private void reControlBJRecentData(final MVPModelCallbacks<List<VideoRecordingBean>> callbacks, int studentId) {
        // The query runs here on the calling thread, because Observable.just takes an already
        // computed value. subscribeOn only moves the emission, and observeOn delivers the list on
        // the main thread.
        final List<VideoRecordingBean> fiftyRecentlyRecord = getFiftyRecentlyRecord(studentId);
        Observable.just(fiftyRecentlyRecord).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<VideoRecordingBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<VideoRecordingBean> videoRecordingBeans) {
                        if (callbacks != null) {
                            callbacks.onSuccess(videoRecordingBeans);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void reControlDTBGRecentData(final MVPModelCallbacks<List<VideoRecordingBean>> callbacksDTBG, List<Integer> classIds, int studentId) {
        // As in reControlBJRecentData, the query runs on the calling thread before the Observable
        // is built, and only delivery moves to the main thread.
        List<VideoRecordingBean> fiftyRecentlyRecord = getFiftyRecentlyRecord(studentId, classIds);
        Observable.just(fiftyRecentlyRecord).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<VideoRecordingBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<VideoRecordingBean> videoRecordingBeans) {
                        if (callbacksDTBG != null) {
                            callbacksDTBG.onSuccess(videoRecordingBeans);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Class ids come from getValidClassId and are kept only if findClassById resolves them. If
     * none remain, the query covers all of the student's classes. Names equal to the empty string
     * are excluded in SQL, and rows come newest first.
     */
    private List<VideoRecordingBean> getFiftyRecentlyRecord(int studentId) {
        QueryBuilder<VideoRecordingBean> daoSession = DBHelper.getInstance().getDaoSession().getVideoRecordingBeanDao().queryBuilder();
        List<Integer> validClassId = AiClassFrameHelper.getInstance().getValidClassId();
        List<Integer> classIds = new ArrayList<>();
        if (validClassId != null && validClassId.size() > 0) {
            for (Integer classId : validClassId) {
                if (AiClassFrameHelper.findClassById(classId) != null)
                    classIds.add(classId);
            }
        }
        if (CommonUtils2.hasItems(classIds)) {
            daoSession.where(VideoRecordingBeanDao.Properties.StudentId.eq(studentId),
                    VideoRecordingBeanDao.Properties.ChapterName.notEq(""),
                    VideoRecordingBeanDao.Properties.CourseName.notEq(""),
                            VideoRecordingBeanDao.Properties.ClassId.in(classIds));
        } else {
            daoSession.where(VideoRecordingBeanDao.Properties.StudentId.eq(studentId),
                    VideoRecordingBeanDao.Properties.ChapterName.notEq(""),
                    VideoRecordingBeanDao.Properties.CourseName.notEq(""));
        }
        daoSession.orderDesc(VideoRecordingBeanDao.Properties.UpdateTime);
        List<VideoRecordingBean> recordingBeanList = daoSession.list();
        List<VideoRecordingBean> results = new ArrayList<>();
        if (CommonUtils2.hasItems(recordingBeanList)) {
            for (VideoRecordingBean videoRecordingBean : recordingBeanList) {
                // Then in Java only types 0 and 1 pass, and only for classes that still resolve,
                // have classNo text and are not of classCourseType 11.
                if (videoRecordingBean.getType() == 0 || videoRecordingBean.getType() == 1) {
                    ClassListBean classListBean = AiClassFrameHelper.findClassById(videoRecordingBean.getClassId());
                    if (classListBean != null) {
                        if (CommonUtils2.hasText(videoRecordingBean.getClassNo()) && classListBean.getClassCourseType() != 11) {
                            results.add(videoRecordingBean);
                        }
                    }
                }
            }
        }
        //只保留最近的50条记录
        if (CommonUtils2.hasItems(results) && results.size() > 50) {
            // subList is a view backed by the full list. Example: 73 matching rows give the 50
            // newest.
            results = results.subList(0, 50);
        }
        return results;
    }

    /**
     * Unlike the one-argument version, this drops only class ids whose class has classCourseType
     * 11; ids that findClassById cannot resolve are kept. If no id remains, for example when the
     * only class given is of type 11, the query is not limited by class at all.
     */
    private List<VideoRecordingBean> getFiftyRecentlyRecord(int studentId, List<Integer> classIds) {
        List<Integer> classIdList = new ArrayList<>();
        if (classIds != null && classIds.size() > 0) {
            for (Integer classId : classIds) {
                ClassListBean classListBean = AiClassFrameHelper.findClassById(classId);
                if (classListBean != null && classListBean.getClassCourseType() == 11) {
                    continue;
                }
                classIdList.add(classId);
            }
        }
        QueryBuilder<VideoRecordingBean> daoSession = DBHelper.getInstance().getDaoSession().getVideoRecordingBeanDao().queryBuilder();
        if (CommonUtils2.hasItems(classIdList)) {
            daoSession.where(VideoRecordingBeanDao.Properties.StudentId.eq(studentId),
                    VideoRecordingBeanDao.Properties.ChapterName.notEq(""),
                    VideoRecordingBeanDao.Properties.CourseName.notEq(""),
                            VideoRecordingBeanDao.Properties.ClassId.in(classIdList));
        } else {
            daoSession.where(VideoRecordingBeanDao.Properties.StudentId.eq(studentId),
                    VideoRecordingBeanDao.Properties.ChapterName.notEq(""),
                    VideoRecordingBeanDao.Properties.CourseName.notEq(""));
        }
        daoSession.orderDesc(VideoRecordingBeanDao.Properties.UpdateTime);
        List<VideoRecordingBean> recordingBeanList = daoSession.list();
        List<VideoRecordingBean> results = new ArrayList<>();
        if (CommonUtils2.hasItems(recordingBeanList)) {
            for (VideoRecordingBean videoRecordingBean : recordingBeanList) {
                // Only the type check is applied here; there is no classNo or class-resolution
                // filter.
                if (videoRecordingBean.getType() == 0 || videoRecordingBean.getType() == 1) {
                    results.add(videoRecordingBean);
                }
            }
        }
        //只保留最近的50条记录
        if (CommonUtils2.hasItems(results) && results.size() > 50) {
            results = results.subList(0, 50);
        }
        return results;
    }

    /**
     * 将本地DB的课程观看数据上传到服务
     */

    public void uploadDBClassRecord(final int userId, final int studentId, final MVPModelCallbacks<List<VideoRecordingBean>> callbacks) {
        // getVideoRecordingBeans runs on the calling thread when just is built; onNext then runs
        // on a new thread with no observeOn, so the upload and download calls start from that
        // thread. Every branch ends in downLoadClassRecord, which reports onSuccess(null).
        Observable.just(getVideoRecordingBeans())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<List<VideoRecordingBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<VideoRecordingBean> recordList) {
                        if (CommonUtils2.hasItems(recordList)) {
                            List<RecordUploadEntity> mUploadRecordList = new ArrayList<>();
                            for (VideoRecordingBean v : recordList) {
                                final RecordUploadEntity u = new RecordUploadEntity();
                                // Every entity in the batch is sent with id 0.
                                u.setId(0);
                                u.setStudentId(v.getStudentId());
                                u.setClassId(v.getClassId());
                                u.setClassScheduleCourseId(v.getClassScheduleCourseId().intValue());
                                u.setWatchProgress(v.getProgress());
                                u.setMaxProgress(v.getMaxProgress());
                                u.setVideoLength(v.getVideoLength());
                                u.setUpdateTime(v.getUpdateTime());
                                // isFinish is 1 only on an exact match. Example: maxProgress 300
                                // and videoLength 300 give 1, while 299 gives 0; two zero values
                                // also give 1.
                                if (v.getMaxProgress() == v.getVideoLength()) {
                                    u.setIsFinish(1);
                                } else {
                                    u.setIsFinish(0);
                                }
                                // Source and platform are both 1, the same values uploadRecord
                                // sets on single records.
                                u.setSource(1);
                                u.setPlatform(1);
                                u.setType(v.getType());
                                mUploadRecordList.add(u);
                            }
                            //上传
                            Gson gson = new Gson();
                            // The whole batch goes as one JSON array string in a single request.
                            String toJsonStr = gson.toJson(mUploadRecordList);
                            CourseRecordHelper.this.uploadClassRecord(userId, toJsonStr, new MVPModelCallbacks() {
                                @Override
                                public void onSuccess(Object o) {
                                    // The download follows whatever the upload outcome is;
                                    // getLastWatchTime is read when this callback runs, so it sees
                                    // the table at that time.
                                    downLoadClassRecord(studentId, getLastWatchTime(), callbacks);
                                }

                                @Override
                                public void onException(BaseModel baseModel) {
                                    downLoadClassRecord(studentId, getLastWatchTime(), callbacks);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    downLoadClassRecord(studentId, getLastWatchTime(), callbacks);
                                }
                            });
                        } else {
                            // With nothing pending, the upload step is skipped and the download
                            // starts at once.
                            downLoadClassRecord(studentId, getLastWatchTime(), callbacks);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error is also passed on as onSuccess(null), which matches
                        // downLoadClassRecord's handling.
                        if (callbacks != null) {
                            callbacks.onSuccess(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    //获取todb中的最后一条数据的最后一次更新时间
    private long getLastWatchTime() {
        // Uses the session's student id, not the studentId passed to uploadDBClassRecord. It takes
        // the newest updateTime among rows already synced (needUpload false) with both names
        // non-empty; with no such row it returns 0, so the download asks for records from time 0.
        int studentId = (int) UserSession.getStudentId();
        QueryBuilder<VideoRecordingBean> daoSession = DBHelper.getInstance().getDaoSession().getVideoRecordingBeanDao().queryBuilder();
        daoSession.where(VideoRecordingBeanDao.Properties.NeedUpload.eq(false),
                VideoRecordingBeanDao.Properties.StudentId.eq(studentId),
                VideoRecordingBeanDao.Properties.ChapterName.notEq(""),
                VideoRecordingBeanDao.Properties.CourseName.notEq(""))
                .orderDesc(VideoRecordingBeanDao.Properties.UpdateTime);
        List<VideoRecordingBean> videoRecordingBeans = daoSession.list();
        if (CommonUtils2.hasItems(videoRecordingBeans)) {
            return videoRecordingBeans.get(0).getUpdateTime();
        }
        return 0;
    }

    /**
     * 上传班级课程观看进度记录
     */
    public void uploadClassRecord(int uid, String json, final MVPModelCallbacks callbacks) {
        // callbacks is used without a null check on every path, so callers must pass one. On
        // success it receives the server's string response.
        ServiceGenerator.getCustomService(UrlHostHelper.apiURL(), AiClassApi.class)
                .uploadClassRecord(uid, json)
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onSuccess(String models) {
                        callbacks.onSuccess(models);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callbacks.onError(e);
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        callbacks.onException(baseModel);
                    }
                });

    }

    /**
     * 上传班级课程观看进度记录
     */
    public void uploadRecord(int uid, RecordUploadEntity recordEntity, String courseName, String chapterName) {
        //设置platform, source
        recordEntity.setPlatform(1);
        recordEntity.setSource(1);
        recordEntity.setUpdateTime(System.currentTimeMillis());
        // The local copy stores absolute values of progress, length and max progress; for example,
        // a watchProgress of -120 is stored as 120. recordEntity keeps its raw values and is what
        // gets uploaded directly.
        final VideoRecordingBean recordEntity2 = new VideoRecordingBean();
        recordEntity2.setClassId(recordEntity.getClassId());
        recordEntity2.setClassScheduleCourseId(new Long(recordEntity.getClassScheduleCourseId()));
        recordEntity2.setProgress(Math.abs(recordEntity.getWatchProgress()));
        recordEntity2.setStudentId(recordEntity.getStudentId());
        recordEntity2.setVideoLength(Math.abs(recordEntity.getVideoLength()));
        recordEntity2.setMaxProgress(Math.abs(recordEntity.getMaxProgress()));
        recordEntity2.setUpdateTime(System.currentTimeMillis());
        // needUpload true queues the row for the next uploadDBClassRecord batch until a direct
        // upload succeeds.
        recordEntity2.setNeedUpload(true);
        recordEntity2.setChapterName(chapterName);
        recordEntity2.setCourseName(courseName);
        recordEntity2.setType(recordEntity.getType());
        // A record with a non-positive schedule course id or student id is neither stored nor
        // uploaded.
        if (recordEntity2.getClassScheduleCourseId() > 0 && recordEntity2.getStudentId() > 0) {
            insertRecordToDBNewThread(recordEntity2, new InsertDBCallBack() {
                @Override
                public void insertDBOK(boolean isOK) {
                    if (isOK) {
                        // The refresh event is posted only after a successful insert and only from
                        // this first insert; it runs on the main thread.
                        EventBusHelper.post(new EventRecordRefreshMsg(recordEntity.getClassId(), chapterName));
                    }
                }
            });
            // For a class that findClassById resolves, the method returns before any network
            // upload. The row is queued with needUpload true, so it waits for the next
            // uploadDBClassRecord batch; the insert runs later on its own thread, so this object
            // is left unchanged here.
            ClassListBean classListBean = AiClassFrameHelper.findClassById(recordEntity2.getClassId());
            if (classListBean != null) {
                return;
            }
            // Reached only for classes that findClassById does not resolve: the single record is
            // sent at once, as a one-element JSON array.
            List<RecordUploadEntity> mUploadRecordList = new ArrayList<>();
            mUploadRecordList.add(recordEntity);
            Gson gson = new Gson();
            String toJsonStr = gson.toJson(mUploadRecordList);
            ServiceGenerator.getCustomService(UrlHostHelper.apiURL(), AiClassApi.class)
                    .uploadClassRecord(uid, toJsonStr)
                    .compose(RxSchedulers.compose())
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                        }

                        @Override
                        protected void onSuccess(String models) {
                            // Writing the row again with needUpload false keeps it out of later
                            // batch uploads; this second insert has no callback, so no refresh
                            // event follows it.
                            recordEntity2.setNeedUpload(false);
                            insertRecordToDBNewThread(recordEntity2, null);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the row keeps needUpload true, so the next
                            // uploadDBClassRecord batch sends it.
                            super.onError(e);
                        }

                        @Override
                        protected void onException(BaseModel baseModel) {
                            super.onException(baseModel);
                        }
                    });
        }
    }

    /**
     * 将DB 观看进度中的需要上传的数据过滤出来
     */
    private List<VideoRecordingBean> getVideoRecordingBeans() {
        // Selects pending rows of every student, with no ordering; the list is uploaded as
        // returned.
        QueryBuilder<VideoRecordingBean> daoSession = DBHelper.getInstance().getDaoSession().getVideoRecordingBeanDao().queryBuilder();
        daoSession.where(VideoRecordingBeanDao.Properties.NeedUpload.eq(true));
        List<VideoRecordingBean> videoRecordingBeans = daoSession.list();
        return videoRecordingBeans;
    }
}
