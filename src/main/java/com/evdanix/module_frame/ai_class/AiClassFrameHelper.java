package com.evdanix.module_frame.ai_class;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.evdanix.duiba.luntan.util.LunTanAppUtils;
import com.evdanix.module_frame.living.APPLivingVodBean;
import com.evdanix.module_frame.living.APPLivingVodHelper;
import com.evdanix.qbank_transfer.QbankTransferHelper;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import callback.CallBackListener;
import session.UserSession;
import sku.SkuHelper2;

/**
 * Bridge between the AI-class module and the rest of the app. It keeps the user's class lists (the
 * classes in study and the past ones, and both together), the pinned classes and the audio
 * playlist, and opens the screens of the other modules that the class screens lead to. The
 * AI-class module itself is reached by class name, so that the app builds without it.
 */
public class AiClassFrameHelper {
    private static final String TAG = "AiClassFrameHelper";
    private static final String AI_CLASS_HELPER = "com.evdanix.ai_class.hepler.AiClassHelper";
    private static final String AI_CLASS_API = "com.evdanix.ai_class.api.ReuseAiClassApi";
    private static final String PREFS = "ai_class_frame";
    private static final int COURSE_HOME_AD_POSITION = 11;
    private static final String KEY_TOP_IDS = "class_top_ids";
    private static final String KEY_REPORT_RANK_NOTICE = "class_report_rank_notice";
    private static final String KEY_ADMIN_ROLE = "user_admin_role";
    private static final String KEY_STUDENT_NAME = "student_name";

    private static volatile AiClassFrameHelper instance;

    private List<ClassListBean> classLists;
    private List<ClassListBean> workLists;
    private List<ClassListBean> pastLists;
    private AudioAllBean audioData;
    private boolean hasSepecialExit;
    private boolean needrefreshCHService;
    private boolean classFragmentShow;
    private int classListTabIndex;

    private AiClassFrameHelper() {
    }

    public static AiClassFrameHelper getInstance() {
        if (instance == null) {
            synchronized (AiClassFrameHelper.class) {
                if (instance == null) {
                    instance = new AiClassFrameHelper();
                }
            }
        }
        return instance;
    }

    private static SharedPreferences prefs() {
        return AppContextHelper.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Object callAiClass(String className, String name, Class<?>[] types, Object... args) throws Exception {
        Method method = Class.forName(className).getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method.invoke(null, args);
    }

    // ---- the class lists ----

    /**
     * All the user's classes (in study and past), as last read from the server.
     */
    public static List<ClassListBean> getClassList() {
        return getInstance().classLists;
    }

    /**
     * The class with this class id among the user's classes, or null.
     */
    public static ClassListBean findClassById(int classId) {
        List<ClassListBean> list = getClassList();
        if (list != null) {
            for (ClassListBean bean : list) {
                if (bean != null && bean.getClassId() == classId) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Reads the user's classes from the server into getClassList(), then calls back (the list on
     * success). Without the AI-class module the read fails as an error.
     */
    public static void getClassListByNet(MVPModelCallbacks callbacks) {
        try {
            callAiClass(AI_CLASS_API, "getClassesByNetOld", new Class[]{MVPModelCallbacks.class}, callbacks);
        } catch (Exception e) {
            Log.w(TAG, "getClassListByNet: AI-class module not reached", e);
            if (callbacks != null) {
                callbacks.onError(e);
            }
        }
    }

    public void setClassLists(List<ClassListBean> list) {
        classLists = list;
    }

    /**
     * Rebuilds the list of all classes from the classes in study followed by the past ones.
     */
    public void setClassLists() {
        List<ClassListBean> all = new ArrayList<>();
        if (workLists != null) all.addAll(workLists);
        if (pastLists != null) all.addAll(pastLists);
        classLists = all.isEmpty() ? null : all;
    }

    public List<ClassListBean> getWorkLists() {
        return workLists;
    }

    public void setWorkLists(List<ClassListBean> list) {
        workLists = list;
    }

    public List<ClassListBean> getPastLists() {
        return pastLists;
    }

    public void setPastLists(List<ClassListBean> list) {
        pastLists = list;
    }

    /**
     * The server's classes as the lists show them: the pinned ones first (in the order they were
     * pinned, marked top), the rest in the server's order.
     */
    public List<ClassListBean> handleCustomClassList(List<ClassListBean> list) {
        if (list == null) return null;
        List<ClassListBean> rest = new ArrayList<>(list);
        List<ClassListBean> result = new ArrayList<>();
        for (Integer classStudentId : getClassTopIds()) {
            for (int i = 0; i < rest.size(); i++) {
                ClassListBean bean = rest.get(i);
                if (bean != null && bean.getClassStudentId() == classStudentId) {
                    bean.setTop(1);
                    result.add(bean);
                    rest.remove(i);
                    break;
                }
            }
        }
        for (ClassListBean bean : rest) {
            if (bean != null) {
                bean.setTop(0);
                result.add(bean);
            }
        }
        return result;
    }

    /**
     * The class ids of the classes in study, the ones whose learning records count.
     */
    public List<Integer> getValidClassId() {
        List<Integer> ids = new ArrayList<>();
        if (workLists != null) {
            for (ClassListBean bean : workLists) {
                ids.add(bean.getClassId());
            }
        }
        return ids;
    }

    /**
     * The classStudentIds of the pinned classes, most recently pinned first.
     */
    public List<Integer> getClassTopIds() {
        String json = prefs().getString(KEY_TOP_IDS + UserSession.getUserId(), null);
        if (json == null) return new ArrayList<>();
        List<Integer> ids = new Gson().fromJson(json, new TypeToken<List<Integer>>() {
        }.getType());
        return ids == null ? new ArrayList<Integer>() : ids;
    }

    public void setClassTopIds(List<Integer> ids) {
        prefs().edit().putString(KEY_TOP_IDS + UserSession.getUserId(), new Gson().toJson(ids)).apply();
    }

    // ---- the class screens ----

    /**
     * Opens the class: the special page for a course type 1 class, else the course home.
     */
    public static void jumpAiClassActivity(Context context, ClassListBean bean) {
        try {
            callAiClass(AI_CLASS_HELPER, "jumpAiClassActivity", new Class[]{Context.class, String.class},
                    context, new Gson().toJson(bean));
        } catch (Exception e) {
            Log.w(TAG, "jumpAiClassActivity: AI-class module not reached", e);
        }
    }

    /**
     * Opens a class of the special system courses: the same class screens.
     */
    public static void jumpSysCourseHomeActivity(ClassListBean bean) {
        jumpAiClassActivity(AppContextHelper.getContext(), bean);
    }

    /** The class administrator's pages are not part of this app. */
    public static void jumpAiAdminActivity() {
        Log.i(TAG, "jumpAiAdminActivity: no administrator pages in this app");
    }

    /** The class's forum group: the sku becomes the current one and the forum home opens over the top screen. */
    public static void startForumHomeActivity(int skuId, String groupId) {
        getInstance().syncSkuInfo(skuId);
        LunTanAppUtils.startForumHomeActivity(ActivityUtils.getTopActivity());
    }

    public boolean isClassFragmentShow() {
        return classFragmentShow;
    }

    public void setClassFragmentShow(boolean show) {
        classFragmentShow = show;
    }

    public int getClassListTabIndex() {
        return classListTabIndex;
    }

    public void setClassListTabIndex(int index) {
        classListTabIndex = index;
    }

    /**
     * The class list's data changed: the list of all classes the other modules read
     * (getClassList()) is rebuilt from the classes in study and the past ones. (ClassListFinishEvent
     * is the other way round, a class page asking the class list to reload; the class list calls
     * this from its own reload, so posting that event here would reload it again and again.)
     */
    public void notifyListDataRefresh() {
        setClassLists();
    }

    public void handleClassHomeTip() {
    }

    public void resetImmersionBar(int colorRes) {
    }

    public boolean isAdapterFirstItemBgWrite() {
        return false;
    }

    public boolean isHasSepecialExit() {
        return hasSepecialExit;
    }

    public void setHasSepecialExit(boolean exit) {
        hasSepecialExit = exit;
    }

    public boolean isNeedrefreshCHService() {
        return needrefreshCHService;
    }

    public void setNeedrefreshCHService(boolean refresh) {
        needrefreshCHService = refresh;
    }

    /** The learn report's ranking notice has been seen. */
    public void setClassReportRankNotice() {
        prefs().edit().putBoolean(KEY_REPORT_RANK_NOTICE + UserSession.getUserId(), true).apply();
    }

    public boolean isClassReportRankNotice() {
        return prefs().getBoolean(KEY_REPORT_RANK_NOTICE + UserSession.getUserId(), false);
    }

    public void setUserAdminRole() {
        prefs().edit().putBoolean(KEY_ADMIN_ROLE + UserSession.getUserId(), true).apply();
    }

    /** The poster position of the course home's banner. */
    public int getCourseHomeAdPosition() {
        return COURSE_HOME_AD_POSITION;
    }

    // ---- what this app offers for a sku ----

    public boolean isShowLearnReport() {
        return true;
    }

    public boolean isShowExportQBank() {
        return true;
    }

    public boolean isShowClassVideo() {
        return true;
    }

    public boolean isShowClassQBank() {
        return true;
    }

    /** The app holds no device-check screen. */
    public boolean isShowClassCheck() {
        return false;
    }

    public boolean isShowAgreement() {
        return true;
    }

    public boolean isShow518WXGZH() {
        return false;
    }

    /** The app holds no points mall. */
    public boolean isSkuHasJF(int skuId) {
        return false;
    }

    public boolean isSkuHasTK(int skuId) {
        return true;
    }

    public boolean isSkuHasSP(int skuId) {
        return true;
    }

    public boolean isSkuHasBDC(int skuId) {
        return false;
    }

    public boolean isSkuHasBJGG(int skuId) {
        return true;
    }

    public boolean isSkuHasBaoban() {
        return false;
    }

    /** The sku's name: the current sku's as kept, else its id. */
    public String getSkuNameById(int skuId) {
        Context context = AppContextHelper.getContext();
        if (SkuHelper2.getSkuId(context) == skuId && SkuHelper2.getSkuName(context) != null) {
            return SkuHelper2.getSkuName(context);
        }
        return String.valueOf(skuId);
    }

    public int getMenuIdBySkuId(int skuId) {
        return skuId;
    }

    /** Makes the class's sku the current one. */
    public void syncSkuInfo(int skuId) {
        SkuHelper2.setSku(AppContextHelper.getContext(), skuId);
    }

    /** The question bank works on the class's sku. */
    public void resetTkSkuInfo(int skuId) {
        SkuHelper2.setSku(AppContextHelper.getContext(), skuId);
    }

    /**
     * The question bank works on this subject of the sku. The class list hands the subject that the
     * sku keeps as a number in place of the subject data (and the bank's sku id last): that number
     * is the subject (0, none yet, has the bank ask for one).
     */
    public void resetTkSubjectData(int skuId, Object subjectData, int subjectId) {
        Context context = AppContextHelper.getContext();
        SkuHelper2.setSku(context, skuId);
        SkuHelper2.setSubjectId(context, skuId, subjectData instanceof Number ? ((Number) subjectData).longValue() : subjectId);
    }

    public void resetTkSubjectData(int skuId, int classId, int subjectId) {
        resetTkSubjectData(skuId, (Object) null, subjectId);
    }

    /**
     * Opens a paper of the class in the question bank's answer page.
     */
    public void toAnswerPage(int paperSource, int paperStatus, String paperId, String userPaperId, int mockId, int from,
                             int classId, String courseId, String menuId, long reportTime, String title, int courseType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("paperSource", paperSource);
        map.put("paperStatus", paperStatus);
        map.put("paperId", paperId);
        map.put("userPaperId", userPaperId);
        map.put("mockId", mockId);
        map.put("from", from);
        map.put("classId", classId);
        map.put("courseId", courseId);
        map.put("classifyId", menuId);
        map.put("examGameEndTime", reportTime);
        map.put("title", title);
        map.put("courseType", courseType);
        map.put("source", paperSource);
        map.put("state", paperStatus);
        map.put("id", paperId);
        map.put("examId", mockId);
        map.put("paperName", title);
        QbankTransferHelper.toAnswerPage(map);
    }

    /**
     * Opens a lesson's homework in the question bank's answer page, with the lesson's question-bank
     * parameters (ext).
     */
    public void toAnswerPage(int paperSource, int paperStatus, String paperId, String userPaperId, int mockId, int from,
                             int classId, HashMap<String, Object> ext, String menuId, long reportTime, String title, int courseType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("paperSource", paperSource);
        map.put("paperStatus", paperStatus);
        map.put("paperId", paperId);
        map.put("userPaperId", userPaperId);
        map.put("mockId", mockId);
        map.put("from", from);
        map.put("classId", classId);
        map.put("ext", ext);
        map.put("classifyId", menuId);
        map.put("examGameEndTime", reportTime);
        map.put("title", title);
        map.put("courseType", courseType);
        // The answer page's own keys: source and state are required, the lesson's parameters go
        // as its class info.
        map.put("source", paperSource);
        map.put("state", paperStatus);
        map.put("id", paperId);
        map.put("examId", mockId);
        map.put("classInfo", ext);
        map.put("paperName", title);
        QbankTransferHelper.toAnswerPage(map);
    }

    public void jumpToQbankHome(int skuId) {
        resetTkSkuInfo(skuId);
        QbankTransferHelper.toHomePage();
    }

    /** The sku becomes the current one; its video list is the main screen's Video tab. */
    public void jumpToVideoList(int skuId) {
        syncSkuInfo(skuId);
        ARouter.getInstance().build("/ssx/main/SSXMainNewActivity").withInt("extra_select_index", 1).navigation();
    }

    /** Points mall, WeChat reminder and WeChat account binding are not part of this app. */
    public void jumpIntegralHomeAction() {
        Log.i(TAG, "jumpIntegralHomeAction: no points mall in this app");
    }

    public void jumpWxRemindAction() {
        Log.i(TAG, "jumpWxRemindAction: no WeChat reminder in this app");
    }

    public void jumpWxGZHBindAction() {
        Log.i(TAG, "jumpWxGZHBindAction: no WeChat account binding in this app");
    }

    public String getWxOpenID() {
        return "";
    }

    // ---- the student ----

    /**
     * Reads the student's roll-call card (the student's name in class) from the server through
     * the AI-class module and answers the listener.
     */
    public void getStduentIdByNet(final CallBackListener listener) {
        try {
            callAiClass(AI_CLASS_API, "getStudentName", new Class[]{MVPModelCallbacks.class}, new MVPModelCallbacks<Object>() {
                @Override
                public void onSuccess(Object o) {
                    if (listener != null) listener.successCallBack(o, 0, true);
                }

                @Override
                public void onException(BaseModel<Object> baseModel) {
                    if (listener != null) listener.noDataCallBack(0, true);
                }

                @Override
                public void onError(Throwable e) {
                    if (listener != null) listener.noNetCallBack(0, true);
                }
            });
        } catch (Exception e) {
            Log.w(TAG, "getStduentIdByNet: AI-class module not reached", e);
            if (listener != null) listener.noNetCallBack(0, false);
        }
    }

    public void updateUserName(String name) {
        prefs().edit().putString(KEY_STUDENT_NAME + UserSession.getUserId(), name).apply();
    }

    public String getStudentName() {
        return prefs().getString(KEY_STUDENT_NAME + UserSession.getUserId(), null);
    }

    public void updateUseByRollCardInfo(RollCardInfoEntity entity) {
        if (entity != null) {
            UserSession.setSchoolInfo(entity.getId(), entity.getSid());
        }
        if (entity != null && entity.getName() != null) {
            updateUserName(entity.getName());
        }
    }

    // ---- audio ----

    public AudioAllBean getAudioData() {
        return audioData;
    }

    public void setAudioData(AudioAllBean bean) {
        audioData = bean;
    }

    /** A new playlist is about to be set: the old one is dropped. */
    public void initAudioPlayer() {
        audioData = null;
    }

    /** The audio player page (a Flutter page) does not run here; the playlist stays kept. */
    public void jumpAudioPage(Context context) {
        Log.i(TAG, "jumpAudioPage: no audio player page in this app");
    }

    public void registerBuglyForAudioFlutter(Object flutterEngine) {
    }

    // ---- lessons ----

    /**
     * The lesson's extra info from the server.
     */
    public static void getCourseExtraInfo(int courseId, int classStudentId, int classTypeId, final MVPModelCallbacks callbacks) {
        ServiceGenerator.getService(AiFrameApi.class)
                .getCourseExtraInfo(courseId, classStudentId, classTypeId)
                .compose(RxSchedulers.<CourseExtraInfoBean>compose())
                .subscribe(new BaseObserver<CourseExtraInfoBean>() {
                    @Override
                    protected void onSuccess(CourseExtraInfoBean bean) {
                        callbacks.onSuccess(bean);
                    }

                    @Override
                    protected void onException(BaseModel httpResult) {
                        super.onException(httpResult);
                        callbacks.onException(httpResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callbacks.onError(e);
                    }
                });
    }

    /**
     * Opens the lesson in the live module.
     */
    public static void playCourseLiving(boolean isRecord, int progress, int classId, int courseId, String classTypeTitle,
                                        String chapterName, String lectureName, String startTime, String endTime,
                                        String classTypeId, boolean classChat, int redpackNotice, int type,
                                        CourseExtraInfoBean bean, int skuId) {
        APPLivingVodBean lb = new APPLivingVodBean();
        lb.classID = classId;
        lb.courseId = courseId;
        lb.className = classTypeTitle;
        lb.chapterName = chapterName;
        lb.courseName = lectureName;
        lb.title = lectureName;
        lb.startTime = startTime;
        lb.endTime = endTime;
        lb.classTypeId = parseInt(classTypeId);
        lb.skuID = skuId;
        lb.lastProgress = progress;
        lb.showRedpacket = redpackNotice;
        lb.type = type;
        if (bean != null) {
            lb.liveId = bean.getLiveRoomId();
        }
        APPLivingVodHelper.jumpLivingSDK(lb);
    }

    /**
     * What the live module needs to play a recorded lesson (online, or a downloaded one at
     * filePath).
     */
    public static APPLivingVodBean getCourseRecordData(boolean isAudit, int auditClassId, int classId, int courseId, String className,
                                                       String chapterName, String courseName, String startTime, String endTime,
                                                       String groupId, boolean ableChat, int type, boolean isOffline, String filePath,
                                                       CourseExtraInfoBean bean, int skuId, String nextTitle) {
        APPLivingVodBean lb = new APPLivingVodBean();
        lb.classID = isAudit ? auditClassId : classId;
        lb.courseId = courseId;
        lb.className = className;
        lb.chapterName = chapterName;
        lb.courseName = courseName;
        lb.title = courseName;
        lb.startTime = startTime;
        lb.endTime = endTime;
        lb.groupId = groupId == null ? "" : groupId;
        lb.groupSwitch = ableChat;
        lb.type = type;
        lb.filePath = isOffline ? filePath : null;
        lb.skuID = skuId;
        lb.nextTitle = nextTitle;
        // whose watch record the replay's watch-time ticks keep
        lb.userID = (int) UserSession.getUserId();
        lb.studentId = (int) UserSession.getStudentId();
        if (bean != null && !isOffline) {
            // the lesson's room (its live id too, as the offline cache reads it), its recording and
            // its teacher, as the open classes hand theirs to the replay
            lb.vodPlayUrl = bean.getLiveRoomId();
            lb.vodccLiveId = bean.getLiveRoomId();
            lb.vodccRecordId = bean.getVideoId();
            lb.teacherName = bean.getTeacherName();
        }
        try {
            // where the lesson's record says the learner stopped, as handleMockToRecord fills a mock lesson's
            String record = (String) callAiClass(AI_CLASS_HELPER, "getVideoRecordById", new Class[]{int.class, long.class, int.class},
                    lb.classID, (long) courseId, (int) UserSession.getStudentId());
            if (record != null) {
                JsonObject r = new Gson().fromJson(record, JsonObject.class);
                lb.lastProgress = r.get("progress").getAsInt();
                lb.lastMaxProgress = r.get("maxProgress").getAsInt();
                lb.lastVideoLength = r.get("videoLength").getAsInt();
            }
        } catch (Exception e) {
            Log.w(TAG, "getCourseRecordData: AI-class module not reached", e);
        }
        return lb;
    }

    public static void playCourseRecord(boolean isAudit, int auditClassId, int classId, int courseId, String className,
                                        String chapterName, String courseName, String startTime, String endTime,
                                        String groupId, boolean ableChat, int type, boolean isOffline, String filePath,
                                        CourseExtraInfoBean bean, int skuId, String nextTitle) {
        APPLivingVodHelper.jumpLivingHuiFang(getCourseRecordData(isAudit, auditClassId, classId, courseId, className,
                chapterName, courseName, startTime, endTime, groupId, ableChat, type, isOffline, filePath, bean, skuId, nextTitle));
    }

    /**
     * Opens a mock exam's (or a subjective exam's) live lesson.
     */
    public static void playMockLiving(String startTime, String endTime, int classId, int id, int type, String ccRoomId,
                                      String playPass, String genseeId, String name, int authorityUserId, String teacherName,
                                      String liveRoomSignature, int talkType, boolean isSubjective, int redpackNotice, int skuId) {
        APPLivingVodBean lb = mockBean(startTime, endTime, classId, id, type, playPass, name, teacherName, liveRoomSignature, skuId);
        lb.liveId = type == 1 ? ccRoomId : genseeId;
        lb.teacherId = String.valueOf(authorityUserId);
        lb.talkType = talkType;
        lb.showRedpacket = redpackNotice;
        APPLivingVodHelper.jumpLivingSDK(lb);
    }

    /**
     * Opens a mock exam's recorded lesson (online, or downloaded with its record at xmlUrl).
     */
    public static void playMockRecord(String startTime, String endTime, int classId, int id, int type, String ccRoomId,
                                      String videoId, String ccLiveId, String playPass, String genseeId, String name,
                                      int authorityUserId, String teacherName, String liveRoomSignature, boolean isSubjective,
                                      int skuId, boolean isOffline, String xmlUrl) {
        APPLivingVodBean lb = mockBean(startTime, endTime, classId, id, type, playPass, name, teacherName, liveRoomSignature, skuId);
        lb.liveId = type == 1 ? ccRoomId : genseeId;
        lb.vodccLiveId = ccLiveId;
        lb.vodccRecordId = videoId;
        lb.teacherId = String.valueOf(authorityUserId);
        lb.filePath = isOffline ? xmlUrl : null;
        APPLivingVodHelper.jumpLivingHuiFang(lb);
    }

    private static APPLivingVodBean mockBean(String startTime, String endTime, int classId, int id, int type, String playPass,
                                             String name, String teacherName, String liveRoomSignature, int skuId) {
        APPLivingVodBean lb = new APPLivingVodBean();
        lb.startTime = startTime;
        lb.endTime = endTime;
        lb.classID = classId;
        lb.id = id;
        lb.courseId = id;
        lb.type = type;
        lb.play_pass = playPass;
        lb.title = name;
        lb.courseName = name;
        if (teacherName != null) lb.teacherName = teacherName;
        if (liveRoomSignature != null) lb.liveRoomSignature = liveRoomSignature;
        lb.skuID = skuId;
        return lb;
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
