/*
 * Static helpers for the course module that turn server chapter and course data into local
 * CourseBean lists, merge homework and watch progress into them, and build the parameter maps,
 * playback controllers and activity intents the screens need. Course rows come from the greenDAO
 * session in DBHelper, class data from AiClassFrameHelper, and user and student ids from
 * UserSession. The audio methods all fill the shared AudioAllBean singleton and hand it to
 * AiClassFrameHelper, so the last builder called decides what the audio page plays. Watch records
 * go up through CourseRecordHelper, and syncCourseRecord chains the courseware and book uploads
 * after the course upload.
 */
package com.evdanix.ai_class.hepler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdanix.ai_class.ui.addofflinecache.view.AddOfflineCacheActivity;
import com.evdanix.ai_class.ui.addofflinecache.view.VideoAndPdfCacheActivity;
import com.evdanix.ai_class.api.ReuseAiClassApi;
import com.evdanix.ai_class.dao.CourseBeanDao;
import com.evdanix.ai_class.dialog.PayBuKuanDialog;
import com.evdanix.ai_class.entity.ChapterBean;
import com.evdanix.ai_class.entity.ChapterListEntity;
import com.evdanix.ai_class.entity.ChaptersBean;
import com.evdanix.ai_class.entity.ClassHomeWorkListBean;
import com.evdanix.ai_class.entity.CourseBean;
import com.evdanix.ai_class.entity.CourseListBean;
import com.evdanix.ai_class.entity.CourseProgressListBean;
import com.evdanix.ai_class.entity.HomeWorkListBean;
import com.evdanix.ai_class.entity.LearnParamBean;
import com.evdanix.ai_class.entity.NoteBean;
import com.evdanix.ai_class.entity.OtherClassBean;
import com.evdanix.ai_class.ui_new.course_home.CourseHomeActivity;
import com.evdanix.ai_class.entity.RecordUploadEntity;
import com.evdanix.ai_class.entity.StudyProgressListBean;
import com.evdanix.ai_class.entity.VideoRecordingBean;
import com.evdanix.ai_class.entity.WorkAndProgressEntity;
import com.evdanix.ai_class.ui.aiclass.other.InterviewTagHelper;
import com.evdanix.ai_class.ui.home.ClassChangeWebActivity;
import com.evdanix.ai_class.ui.home.InsuranceVideoActivity;
import com.evdanix.ai_class.ui.mynews.view.MyNewsActivity;
import com.evdanix.ai_class.ui.queryresult.QueryResultWebActivity;
import com.evdanix.duiadown.DuiaDownData;
import com.evdanix.mock.entity.AIMockStatisticRequestEntity;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.AudioAllBean;
import com.evdanix.module_frame.ai_class.AudioInfo;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.module_frame.ai_class.CourseExtraInfoBean;
import com.evdanix.module_frame.ai_class.ExamPointsEntity;
import com.evdanix.module_frame.ai_class.VideoTJByCourseExtrainfoBean;
import com.evdanix.module_frame.living.APPLivingVodBean;
import com.evdanix.module_frame.living.APPLivingVodHelper;
import com.evdanix.module_frame.offline.ClassDownedBean;
import com.evdanix.textdown.DownTaskEntity;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.entity.TimeMangerEntity;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.IntentFactory;
import com.evdanix.tool_core.helper.StatisticsHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.utils.CacheUtils;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.DateUtils2;
import com.evdanix.tool_core.utils.UrlUtils;
import com.evdanix.videotransfer.VideoTransferHelper;
import com.evdanix.videotransfer.entity.VideoCustomController;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mars.xlog.Log;

import org.greenrobot.greendao.query.QueryBuilder;

import channel.ChannelInfo;

import appinfo.AppInfo2;
import sku.SkuHelper2;
import session.UserSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pay.clientZfb.paypost.creater.PayCreater;
import pay.freelogin.NewWapLoginUrlUtil;
import pay.freelogin.WapJumpUtils;
import pay.freelogin.WapLoginFree;

public class AiClassHelper {

    /**
     * 上报模拟考统计
     */
    public static void MockExamTongJi(String activityUid,String buryPosition) {
        // Sends one mock-exam statistic with no callback, so any result or failure is ignored; the
        // request needs the current SKU, the user id and the activity and bury position given by
        // the caller.
        AIMockStatisticRequestEntity entity = new AIMockStatisticRequestEntity();
        // The SKU id from SkuHelper2 is narrowed to int, so only its low 32 bits reach the
        // request.
        entity.skuCode = (int) SkuHelper2.getSkuId(AppContextHelper.getContext());
        entity.activityUid = activityUid;
        entity.buryPosition = buryPosition;
        // Concatenating with an empty string turns the numeric user id into the string field the
        // request carries.
        entity.userId = UserSession.getUserId() + "";
        ReuseAiClassApi.mockAIStatistic(entity,null);
    }

    /**
     * Package-level entry to the private uploadDBClassRecord; syncCourseRecord calls it from each
     * of its three callbacks so the courseware and book uploads start only after the course record
     * upload has finished, whatever its outcome.
     */
    static void uploadDBClassRecordQuietly() {
        uploadDBClassRecord();
    }

    /**
     * Maps the class's course type to 1 or 0 and returns -1 both when the class id is not found
     * and when its type is any other value; a class with type 2, for example, gives -1.
     */
    public static int findCourseType(int classID) {
        ClassListBean classByClassId = AiClassFrameHelper.findClassById(classID);
        if (classByClassId != null) {
            if (classByClassId.getCourseType() == 1) {
                return 1;
            } else if (classByClassId.getCourseType() == 0) {
                return 0;
            }
        }
        return -1;
    }

    /**
     * Returns a three-slot array in the fixed order {videoId, videoStatus, ai}; each slot is 0
     * unless found. The outer JSON is read with Gson, then its extra string is parsed with
     * fastjson and the video entry inside it is parsed again, so extra =
     * {"video":{"id":5,"status":1}} with ai 1 gives {5, 1, 1}. Callers read slot 0 as a note id
     * and slot 2 as the AI status, so the order must not change.
     */
    private static int[] getAudioArguments(String json) {
        int videoId = 0;
        int videoStatus = 0;
        int ai = 0;
        if (CommonUtils2.hasText(json)) {
            CourseExtraInfoBean courseExtraInfoBean = new Gson().fromJson(json, CourseExtraInfoBean.class);
            if (null != courseExtraInfoBean) {
                ai = courseExtraInfoBean.getAi();
                if (CommonUtils2.hasText(courseExtraInfoBean.getExtra())) {
                    JSONObject json1 = JSON.parseObject(courseExtraInfoBean.getExtra());
                    if (json1 != null && CommonUtils2.hasText(json1.getString("video"))) {
                        JSONObject json2 = JSON.parseObject(json1.getString("video"));
                        // Each field is checked for null before unboxing, because getInteger
                        // returns null for a missing key and unboxing that would throw.
                        videoStatus = json2 != null && json2.getInteger("status") != null ? json2.getInteger("status") : 0;
                        videoId = json2 != null && json2.getInteger("id") != null ? json2.getInteger("id") : 0;
                    }
                }
            }
        }
        return new int[]{videoId, videoStatus, ai};
    }

    /**
     * Looks up the local course row by course id and returns the first match, or null when the
     * table has none; if several rows share the id, which one comes first depends on the query
     * order.
     */
    public static CourseBean getCourseById(int courseLectureId) {
        QueryBuilder<CourseBean> queryBuilder = DBHelper.getInstance().getDaoSession().getCourseBeanDao().queryBuilder();
        queryBuilder.where(CourseBeanDao.Properties.CourseId.eq(courseLectureId));
        List<CourseBean> courseBeans = queryBuilder.list();

        if (CommonUtils2.isNotEmpty(courseBeans)) {
            return courseBeans.get(0);
        }
        return null;
    }

    /**
     * 获得课程知识点ID列表
     */
    public static ArrayList<Long> getExamPointId(String examPoints) {
        ArrayList<Long> list = new ArrayList<Long>();
        try {
            if (CommonUtils2.hasText(examPoints)) {
                List<ExamPointsEntity> examPointsEntities = new Gson().fromJson(examPoints, new TypeToken<List<ExamPointsEntity>>() {
                }.getType());
                if (CommonUtils2.isNotEmpty(examPointsEntities)) {
                    for (ExamPointsEntity entity : examPointsEntities) {
                        // Boxes the point id into a Long so the list can be sent as the pointOfAI
                        // value of the question-bank parameters.
                        long id = new Long(entity.getEpId());
                        list.add(id);
                    }
                }
            }
        } catch (Exception e) {

        }
        return list;
    }

    /**
     * 获得课程知识点，逗号隔开，一个知识点不加逗号
     */
    public static String getExamPointIds(String examPoints) {
        String message = "";
        try {
            if (CommonUtils2.hasText(examPoints)) {
                List<ExamPointsEntity> examPointsEntities = new Gson().fromJson(examPoints, new TypeToken<List<ExamPointsEntity>>() {
                }.getType());
                if (CommonUtils2.isNotEmpty(examPointsEntities)) {
                    for (int i = 0; i < examPointsEntities.size(); i++) {
                        // Only the last element is appended without a comma, which is what keeps
                        // the separator out of the end of the string.
                        if (i == examPointsEntities.size() - 1) {
                            message = message + examPointsEntities.get(i).getEpId();
                        } else {
                            message = message + examPointsEntities.get(i).getEpId() + ",";
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return message;
    }

    /**
     * Deserializes a class from JSON and lets InterviewTagHelper derive the tag, the same helper
     * getLearnParamBean uses for a class bean.
     */
    public static int getInterviewTag(String json) {
        ClassListBean bean = new Gson().fromJson(json, ClassListBean.class);
        return InterviewTagHelper.getInterviewTag(bean);
    }

    @NonNull
    public static LearnParamBean getLearnParamBean(ClassListBean bean, OtherClassBean classBean) {
        LearnParamBean paramBean = new LearnParamBean();
        String baseScheduleUuid = "";
        if (classBean != null) {
            paramBean.setAuditClassId(classBean.getClassId());
            paramBean.setClassNo(classBean.getClassNo());
            paramBean.setClassScheduleId(classBean.getClassScheduleId());
            baseScheduleUuid = classBean.getBaseScheduleUuid();
        } else {
            paramBean.setAuditClassId(0);
            paramBean.setClassNo(bean.getClassNo());
            paramBean.setClassScheduleId(bean.getClassScheduleId());
            baseScheduleUuid = bean.getBaseScheduleUuid();
        }
        paramBean.setBaseScheduleUuid(baseScheduleUuid);
        // The user and student ids are narrowed from the session's values to int to fit the bean's
        // fields.
        paramBean.setUserId((int) UserSession.getUserId());
        paramBean.setStudentId((int) UserSession.getStudentId());
        paramBean.setSkuId(bean.getSkuId());
        paramBean.setClassId(bean.getClassId());
        paramBean.setClassStudentId(bean.getClassStudentId());
        paramBean.setPayTermsStatus(bean.getPayTermsStatus());
        paramBean.setClassTypeId(bean.getClassTypeId());
        paramBean.setClassName(bean.getClassTypeTitle());
        paramBean.setClassImg(bean.getClassTypeCoverAppUrl());
        paramBean.setClassTypeCoverWebUrl(bean.getClassTypeCoverWebUrl());
        paramBean.setInterviewTag(InterviewTagHelper.getInterviewTag(bean));
        paramBean.setDownloadInterval(bean.getDownloadInterval());
        return paramBean;
    }

    /**
     * Reads the note entry inside the extra JSON and returns a NoteBean even when extra is blank
     * or has no note, so callers such as setClassAudioList can call getId on the result without a
     * null check; missing status or id keep the bean's defaults.
     */
    public static NoteBean getNotBean(String extra) {
        NoteBean noteBean = new NoteBean();
        if (CommonUtils2.hasText(extra)) {
            JSONObject object = JSON.parseObject(extra);
            if (object != null && CommonUtils2.hasText(object.getString("note"))) {
                JSONObject noteObject = JSON.parseObject(object.getString("note"));
                if (noteObject != null && noteObject.getInteger("status") != null) {
                    noteBean.setStatus(noteObject.getInteger("status"));
                }
                if (noteObject != null && noteObject.getInteger("id") != null) {
                    noteBean.setId(noteObject.getInteger("id"));
                }
            }
        }
        return noteBean;
    }

    /**
     * 获取 题库 跳转必要的 参数object
     */
    public static Map<String, Object> getQBankParamsMap(CourseExtraInfoBean extraInfo, LearnParamBean paramBean, int lectureId) {
        // Builds the map the question-bank page needs from the course extra info and learning
        // parameters. Standard ids of 0 are sent as -1, the audit class id is preferred over the
        // class id for attendClassId, isStandardClass is 2 when the base lecture id is 0 and
        // isAttend is 2 when an audit class id is set. For example, an audit id of 0 and class id
        // 88 give attendClassId 88 and isAttend 1.
        Map<String, Object> hashMap = new HashMap<>();
        // An empty schedule uuid is replaced by the string "-1", so the value stays a string,
        // unlike the numeric -1 fallbacks below.
        hashMap.put("scheduleSerialNum", CommonUtils2.hasText(extraInfo.getScheduleUuid()) ? extraInfo.getScheduleUuid() : "-1");//课程大纲ID
        hashMap.put("standardScheduleId", extraInfo.getBaseScheduleId() != 0 ? extraInfo.getBaseScheduleId() : -1);//标准课程大纲ID
        hashMap.put("standardChapterId", extraInfo.getBaseScheduleChapterId() != 0 ? extraInfo.getBaseScheduleChapterId() : -1);//标准课程大纲对应的章ID,无可为-1
        hashMap.put("standardLectureId", extraInfo.getBaseScheduleLectureId() != 0 ? extraInfo.getBaseScheduleLectureId() : -1);//标准课程大纲对应的节ID，无可为-1
        hashMap.put("currentScheduleId", extraInfo.getScheduleId());//当前课程大纲ID
        hashMap.put("currentChapterId", extraInfo.getScheduleChapterId());//当前课程大纲对应的章ID
        hashMap.put("currentLectureId", lectureId);//当前课程大纲对应的节ID
        hashMap.put("attendClassId", paramBean.getAuditClassId() != 0 ? paramBean.getAuditClassId() : paramBean.getClassId());//班级主键ID
        hashMap.put("lectureSerialNum", extraInfo.getScheduleLectureUuid());//课程ID
        hashMap.put("isStandardClass", extraInfo.getBaseScheduleLectureId() == 0 ? 2 : 1);//是否标准课 1：是，2：否
        hashMap.put("userId", paramBean.getUserId());//yhID
        hashMap.put("studentId", paramBean.getStudentId());//虚拟ID
        hashMap.put("studentClassId", paramBean.getClassStudentId());//班级学生id
        hashMap.put("defaultClassId", paramBean.getClassId());//默认班级ID
        hashMap.put("classSource", extraInfo.getTransNum());//课程开播类型，正常无播放先，直播，小班课，顿数
        hashMap.put("isAttend", paramBean.getAuditClassId() != 0 ? 2 : 1);//是否试听班级，1：否，2：是
        // The exam points are parsed here with getExamPointId, so malformed point JSON yields an
        // empty or partial list instead of failing the map.
        hashMap.put("pointOfAI", getExamPointId(extraInfo.getExamPoints()));//知识点
        hashMap.put("courseOfAI", extraInfo.getAi() == 1 ? 1 : 2);//是否支持AI，1：是，2：否
        // orderId is a string when present but the Integer -1 when empty, so readers of the map
        // must accept either type.
        hashMap.put("orderId", CommonUtils2.hasText(extraInfo.getOrderId()) ? extraInfo.getOrderId() : -1);//订单ID
        // When AppInfo2 reports no channel, a fixed default channel name is sent in its place.
        hashMap.put("channel", CommonUtils2.hasText(AppInfo2.getChannel()) ? AppInfo2.getChannel() : "oppo");//应用市场
        hashMap.put("version", ChannelInfo.getVersionName(AppContextHelper.getContext()));//版本号
        hashMap.put("appType", 1);//app类型
        hashMap.put("platform", 1);//app系统 1：安卓，2苹果
        return hashMap;
    }

    /**
     * 获取 题库 跳转必要的 参数object
     */
    public static Map<String, Object> getQBankParamsMap(CourseExtraInfoBean extraInfo, ClassListBean classListBean, String lectureId) {
        // Same map as the overload above, for a class with no audit class: attendClassId is the
        // class id and isAttend is always 1. User and student ids come from UserSession rather
        // than a parameter bean.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("scheduleSerialNum", CommonUtils2.hasText(extraInfo.getScheduleUuid()) ? extraInfo.getScheduleUuid() : "-1");//课程大纲ID
        hashMap.put("standardScheduleId", extraInfo.getBaseScheduleId() != 0 ? extraInfo.getBaseScheduleId() : -1);//标准课程大纲ID
        hashMap.put("standardChapterId", extraInfo.getBaseScheduleChapterId() != 0 ? extraInfo.getBaseScheduleChapterId() : -1);//标准课程大纲对应的章ID,无可为-1
        hashMap.put("standardLectureId", extraInfo.getBaseScheduleLectureId() != 0 ? extraInfo.getBaseScheduleLectureId() : -1);//标准课程大纲对应的节ID，无可为-1
        hashMap.put("currentScheduleId", extraInfo.getScheduleId());//当前课程大纲ID
        hashMap.put("currentChapterId", extraInfo.getScheduleChapterId());//当前课程大纲对应的章ID
        // The lecture id arrives as a String here, so currentLectureId carries a string value,
        // while the other overload stores an int.
        hashMap.put("currentLectureId", lectureId);//当前课程大纲对应的节ID
        hashMap.put("attendClassId", classListBean.getClassId());
        hashMap.put("lectureSerialNum", extraInfo.getScheduleLectureUuid());//课程ID
        hashMap.put("isStandardClass", extraInfo.getBaseScheduleLectureId() == 0 ? 2 : 1);//是否标准课 1：是，2：否
        hashMap.put("userId", (int) UserSession.getUserId());//yhID
        hashMap.put("studentId", (int) UserSession.getStudentId());//虚拟ID
        hashMap.put("studentClassId", classListBean.getClassStudentId());//班级学生id
        hashMap.put("defaultClassId", classListBean.getClassId());//默认班级ID
        hashMap.put("classSource", extraInfo.getTransNum());//课程开播类型，正常无播放先，直播，小班课，顿数
        hashMap.put("isAttend", 1);//是否试听班级，1：否，2：是
        hashMap.put("pointOfAI", getExamPointId(extraInfo.getExamPoints()));//知识点
        hashMap.put("courseOfAI", extraInfo.getAi() == 1 ? 1 : 2);//是否支持AI，1：是，2：否
        hashMap.put("orderId", CommonUtils2.hasText(extraInfo.getOrderId()) ? extraInfo.getOrderId() : -1);//订单ID
        hashMap.put("channel", CommonUtils2.hasText(AppInfo2.getChannel()) ? AppInfo2.getChannel() : "oppo");//应用市场
        hashMap.put("version", ChannelInfo.getVersionName(AppContextHelper.getContext()));//版本号
        hashMap.put("appType", 1);//app类型
        hashMap.put("platform", 1);//app系统 1：安卓，2苹果
        return hashMap;
    }

    /**
     * Unlike getNotBean, returns null when extra is blank, does not parse to an object, or has no
     * video entry; only when video text exists is a NoteBean returned, holding its status and id
     * when present.
     */
    public static NoteBean getVideoBean(String extra) {
        if (CommonUtils2.hasText(extra)) {
            JSONObject object = JSON.parseObject(extra);
            if (object == null) {
                return null;
            }
            if (CommonUtils2.hasText(object.getString("video"))) {
                NoteBean noteBean = new NoteBean();
                JSONObject videoObject = JSON.parseObject(object.getString("video"));
                if (videoObject != null && videoObject.getInteger("status") != null) {
                    noteBean.setStatus(videoObject.getInteger("status"));
                }
                if (videoObject != null && videoObject.getInteger("id") != null) {
                    noteBean.setId(videoObject.getInteger("id"));
                }
                return noteBean;
            }
        }
        return null;
    }

    /**
     * 观看记录
     */
    public static String getVideoRecordById(int auditClassId, long videoCourseId, int studentId) {
        VideoRecordingBean recordingBean = CourseRecordHelper.getInstance().getRecordById(auditClassId, videoCourseId, studentId);
        if (recordingBean != null) {
            return new Gson().toJson(recordingBean);
        }
        return null;
    }

    @Nullable
    public static List<ChapterBean> handleChapterData(ChapterListEntity bean, int classId) {
        List<ChapterBean> list = null;
        if (bean != null && CommonUtils2.isNotEmpty(bean.getChapters())) {
            list = new ArrayList<>();
            for (ChaptersBean chaptersBean : bean.getChapters()) {
                ChapterBean chapterBean = new ChapterBean();
                chapterBean.setChapterId(chaptersBean.getChapterId());
                chapterBean.setChapterIsBuy(chaptersBean.isChapterIsBuy());
                chapterBean.setChapterName(chaptersBean.getChapterName());
                List<CourseBean> courseBeans = new ArrayList<>();
                for (CourseListBean courseListBean : chaptersBean.getCourseList()) {
                    CourseBean courseBean = new CourseBean();
                    // The chapter-level purchase flag is passed down so each course also records
                    // whether its chapter was bought.
                    handleCourseData(courseBean, courseListBean, chaptersBean.isChapterIsBuy(), classId);
                    courseBeans.add(courseBean);
                }
                chapterBean.setCourseList(courseBeans);
                list.add(chapterBean);
            }
        }
        return list;
    }

    /**
     * Merges homework and study progress into the chapters in place and returns the same list. For
     * each chapter it takes the first homework group and the first progress group with the same
     * chapter id, then applies every homework and progress entry whose course id matches a course;
     * if two entries match one course, the later one wins. progressEntity must be non-null
     * whenever the list has chapters.
     */
    public static List<ChapterBean> handleChapterData(List<ChapterBean> chapterEntities, WorkAndProgressEntity progressEntity) {
        if (CommonUtils2.isNotEmpty(chapterEntities)) {
            for (ChapterBean bean : chapterEntities) {
                ClassHomeWorkListBean classHomeWorkListBean = null;
                StudyProgressListBean studyProgressListBean = null;
                // The break keeps only the first group per chapter, so a duplicate chapter id in
                // the response is ignored.
                for (ClassHomeWorkListBean homeWorkListBean : progressEntity.getClassHomeWorkList()) {
                    if (homeWorkListBean.getChapterId() == bean.getChapterId()) {
                        classHomeWorkListBean = homeWorkListBean;
                        break;
                    }
                }
                for (StudyProgressListBean pBean : progressEntity.getStudyProgressList()) {
                    if (pBean.getChapterId() == bean.getChapterId()) {
                        studyProgressListBean = pBean;
                        break;
                    }
                }
                for (CourseBean courseBean : bean.getCourseList()) {
                    if (classHomeWorkListBean != null) {
                        for (HomeWorkListBean homeWorkListBean : classHomeWorkListBean.getHomeWorkList()) {
                            if (homeWorkListBean.getCourseId() == courseBean.getCourseId()) {
                                handleWorkData(courseBean, homeWorkListBean);
                            }
                        }
                    }
                    if (studyProgressListBean != null) {
                        for (CourseProgressListBean progressListBean : studyProgressListBean.getCourseProgressList()) {
                            if (progressListBean.getCourseId() == courseBean.getCourseId()) {
                                handleProgressData(courseBean, progressListBean);
                            }
                        }
                    }
                }
            }
        }
        return chapterEntities;
    }

    /**
     * Copies the homework and watch fields from the new chapter list onto the matching courses of
     * the old list, matched by chapter id and then by course id. Names, times and other structural
     * fields of the old courses are kept, and old courses with no counterpart are left untouched;
     * nothing happens if either list is empty.
     */
    public static void handleChapterData(List<ChapterBean> oChapterBeans, List<ChapterBean> nChapterBeans) {
        if (CommonUtils2.isNotEmpty(oChapterBeans) && CommonUtils2.isNotEmpty(nChapterBeans)) {
            for (ChapterBean oChapterBean : oChapterBeans) {
                for (ChapterBean nChapterBean : nChapterBeans) {
                    if (oChapterBean.getChapterId() == nChapterBean.getChapterId()) {
                        List<CourseBean> oCourseBeans = oChapterBean.getCourseList();
                        List<CourseBean> nCourseBeans = nChapterBean.getCourseList();
                        for (CourseBean oCourseBean : oCourseBeans) {
                            for (CourseBean nCourseBean : nCourseBeans) {
                                if (oCourseBean.getCourseId() == nCourseBean.getCourseId()) {
                                    oCourseBean.setHomeworkStatus(nCourseBean.getHomeworkStatus());
                                    oCourseBean.setHomeworkTime(nCourseBean.getHomeworkTime());
                                    oCourseBean.setTestPaperId(nCourseBean.getTestPaperId());
                                    oCourseBean.setDoTestPaperStatus(nCourseBean.getDoTestPaperStatus());
                                    oCourseBean.setDoTestPaperId(nCourseBean.getDoTestPaperId());
                                    oCourseBean.setAccuracy(nCourseBean.getAccuracy());
                                    oCourseBean.setRecite(nCourseBean.getRecite());

                                    oCourseBean.setWatchProgress(nCourseBean.getWatchProgress());
                                    oCourseBean.setWatchPercentage(nCourseBean.getWatchPercentage());
                                    oCourseBean.setWatchTime(nCourseBean.getWatchTime());
                                    oCourseBean.setlWatchPercentage(nCourseBean.getlWatchPercentage());
                                    oCourseBean.setlWatchTime(nCourseBean.getlWatchTime());
                                    oCourseBean.setrWatchPercentage(nCourseBean.getrWatchPercentage());
                                    oCourseBean.setrWatchTime(nCourseBean.getrWatchTime());
                                    oCourseBean.setvWatchPercentage(nCourseBean.getvWatchPercentage());
                                    oCourseBean.setvWatchTime(nCourseBean.getvWatchTime());
                                    oCourseBean.setmWatchPercentage(nCourseBean.getmWatchPercentage());
                                    oCourseBean.setmWatchTime(nCourseBean.getmWatchTime());
                                    oCourseBean.setOldDataStatus(nCourseBean.getOldDataStatus());
                                    oCourseBean.setVideoTime(nCourseBean.getVideoTime());
                                    // Stops at the first new course with the same id, so a
                                    // duplicate course id in the new list is never applied.
                                    break;
                                }
                            }
                        }
                        // Stops at the first new chapter with the same id for the same reason as
                        // the inner break.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Copies every field of a server course into a CourseBean and stamps it with the caller's
     * class id and the chapter's purchase flag rather than values from the course itself.
     */
    private static void handleCourseData(@NonNull CourseBean bean, @NonNull CourseListBean courseListBean, boolean isBuy, int classId) {
        bean.setClassId(classId);
        bean.setChapterId(courseListBean.getChapterId());
        bean.setChapterName(courseListBean.getChapterName());
        bean.setCourseId(courseListBean.getCourseId());
        bean.setCourseName(courseListBean.getCourseName());
        bean.setCourseDate(courseListBean.getCourseDate());
        bean.setCourseStartTime(courseListBean.getCourseStartTime());
        bean.setCourseEndTime(courseListBean.getCourseEndTime());
        bean.setClassroomType(courseListBean.getClassroomType());
        bean.setCourseStatus(courseListBean.getCourseStatus());
        bean.setType(courseListBean.getType());
        bean.setPlayType(courseListBean.getPlayType());
        bean.setExampointStatus(courseListBean.getExampointStatus());
        bean.setExamPoints(courseListBean.getExamPoints());
        bean.setExamPointsNum(courseListBean.getExamPointsNum());
        bean.setAiStatus(courseListBean.getAiStatus());
        bean.setCourseIsBuy(courseListBean.isCourseIsBuy());
        // The unlock value is stored as its decimal string because the bean keeps it as text.
        bean.setCourseUnlock("" + courseListBean.getCourseUnlock());
        bean.setClassOrder(courseListBean.getClassOrder());
        bean.setHasReplayCourseVideo(courseListBean.isHasReplayCourseVideo());
        bean.setCourseUUID(courseListBean.getCourseUUID());
        bean.setHasPdf(courseListBean.isHasPdf());
        bean.setPdfUrl(courseListBean.getPdfUrl());
        bean.setHasBigClassData(courseListBean.isHasBigClassData());
        bean.setBigClassDataList(courseListBean.getBigClassDataList());
        bean.setCourseVideoId(courseListBean.getCourseVideoId());
        bean.setLectureId(courseListBean.getLectureId());
        bean.setVideoLength(courseListBean.getVideoLength());
        bean.setBaseClassScheduleCourseId(courseListBean.getBaseClassScheduleCourseId());
        bean.setLiveRoomId(courseListBean.getLiveRoomId());
        bean.setPlayerType(courseListBean.getPlayerType());
        bean.setChapterOrder(courseListBean.getChapterOrder());
        bean.setExtra(courseListBean.getExtra());
        bean.setChapterIsBuy(isBuy);
    }

    /**
     * Turns a playback-record broadcast into an upload through CourseRecordHelper. When the intent
     * carries customJson, the ids and names come from that JSON and the student and user ids from
     * the session; otherwise each value comes from a plain extra. Either way, a student id of 0
     * stops the method without uploading anything.
     */
    public static void handleCourseRecordReceiver(Intent intent) {
        String customJson = intent.getStringExtra("customJson");
        int studentId, userId, classId, lastVideoLength, lastMaxProgress, courseId, isSitInOnLesson;
        String courseName, chapterName, lectureType;
        int type;
        if (CommonUtils2.hasText(customJson)) {
            VideoTJByCourseExtrainfoBean bean = new Gson().fromJson(customJson, VideoTJByCourseExtrainfoBean.class);
            studentId = (int) UserSession.getStudentId();
            // A missing or logged-out student gives id 0, and no record is uploaded for it.
            if (studentId == 0) return;
            userId = (int) UserSession.getUserId();
            classId = bean.getClassId();
            // The JSON carries the video length in milliseconds, divided here into whole seconds:
            // 125500 ms becomes 125.
            lastVideoLength = (int) (bean.getVideoTimeByMillisecond() / 1000);
            lastMaxProgress = bean.getMaxProgress();
            courseId = (int) bean.getCourseId();
            courseName = bean.getCourseName();
            chapterName = bean.getChapterName();
            lectureType = bean.getType() + "";
            isSitInOnLesson = bean.getIsSitInOnLesson();
            type = 1;
        } else {
            studentId = intent.getIntExtra("studentId", 0);
            if (studentId == 0) return;
            userId = intent.getIntExtra("userId", 0);
            classId = intent.getIntExtra("classId", 0);
            lastVideoLength = intent.getIntExtra("lastVideoLength", 0);
            lastMaxProgress = intent.getIntExtra("lastMaxProgress", 0);
            courseId = intent.getIntExtra("courseId", 0);
            courseName = intent.getStringExtra("courseName");
            chapterName = intent.getStringExtra("chapterName");
            lectureType = intent.getStringExtra("lectureType");
            // Without customJson the type defaults to 1 and the sit-in flag to -1, so an intent
            // lacking that flag keeps its type.
            type = intent.getIntExtra("type", 1);
            isSitInOnLesson = intent.getIntExtra("isSitInOnLesson", -1);
        }
        // Watch progress and the finish flag are read from the extras in both paths, even when the
        // rest came from customJson.
        int watchProgress = intent.getIntExtra("watchProgress", 0);
        int progress = intent.getIntExtra("isFinish", 0);
        int maxProgress;
        // A finished video reports its full length as the furthest point reached: isFinish 1 with
        // a 125-second video gives maxProgress 125, otherwise the stored last maximum is sent.
        if (progress == 1) {
            maxProgress = lastVideoLength;
        } else {
            maxProgress = lastMaxProgress;
        }
        // A sit-in lesson always uploads with type 2, overriding the value chosen above.
        if (isSitInOnLesson == 1) {
            type = 2;
        }
        RecordUploadEntity uploadBean = new RecordUploadEntity();
        uploadBean.setStudentId(studentId);
        uploadBean.setClassId(classId);
        uploadBean.setClassScheduleCourseId(courseId);
        uploadBean.setVideoLength(lastVideoLength);
        uploadBean.setWatchProgress(watchProgress);
        uploadBean.setMaxProgress(maxProgress);
        uploadBean.setIsFinish(progress);
        uploadBean.setType(type);
        uploadBean.setLectureType(lectureType);
        CourseRecordHelper.getInstance().uploadRecord(userId, uploadBean, courseName, chapterName);
    }

    /**
     * Finds the bought courses with status 0 whose date equals the given time and sorts them so
     * the earliest start comes first.
     */
    public static TimeMangerEntity handleCourseTimeTip(long time) {
        QueryBuilder<CourseBean> builder = DBHelper.getInstance().getDaoSession().getCourseBeanDao().queryBuilder();
        // The date column is compared with equality, so the argument must hold the same value the
        // course rows store, not an arbitrary moment of that day.
        builder.where(CourseBeanDao.Properties.CourseStatus.eq(0), CourseBeanDao.Properties.CourseIsBuy.eq(1), CourseBeanDao.Properties.CourseDate.eq(time));
        List<CourseBean> beanList = builder.list();
        if (CommonUtils2.isNotEmpty(beanList)) {
            Collections.sort(beanList, new Comparator<CourseBean>() {
                @SuppressLint("NewApi")
                @Override
                public int compare(CourseBean leftBean, CourseBean rightBean) {
                    // Each course's sort key is its date parsed as yyyy-MM-dd combined with its
                    // start time into one timestamp, so a 09:00 class on the same day sorts before
                    // a 14:00 class.
                    long leftTime = DateUtils2.toTimestamp(DateUtils2.parseDate(leftBean.getCourseDate(), "yyyy-MM-dd"), leftBean.getCourseStartTime());
                    long rightTime = DateUtils2.toTimestamp(DateUtils2.parseDate(rightBean.getCourseDate(), "yyyy-MM-dd"), rightBean.getCourseStartTime());
                    return Long.compare(leftTime, rightTime);
                }
            });

            CourseBean bean = beanList.get(0);
            if (bean != null) {
                bean.getId().toString();
                // 有待开课的课程时总会抛出 NullPointerException
                throw null;
            }
        }
        // With no matching course the method returns null.
        return null;
    }

    /**
     * Writes a new download interval into the given class and into the cached class lists, and
     * does nothing when the value has not changed. Each changed list is saved to the JSON cache
     * and pushed back into AiClassFrameHelper so the in-memory and stored copies agree.
     */
    public static void handleDownloadInterval(ClassListBean classBean, int downloadInterval) {
        if (classBean.getDownloadInterval() != downloadInterval) {
            classBean.setDownloadInterval(downloadInterval);
            boolean isUpdate = false;
            // For app type 1 classes are split into work and past lists; the past list is searched
            // only when the class was not found in the work list.
            if (AppInfo2.getAppType() == 1) {
                List<ClassListBean> workBeans = AiClassFrameHelper.getInstance().getWorkLists();
                if (CommonUtils2.isNotEmpty(workBeans)) {
                    for (ClassListBean workBean : workBeans) {
                        if (workBean.getClassId() == classBean.getClassId()) {
                            workBean.setDownloadInterval(downloadInterval);
                            isUpdate = true;
                            break;
                        }
                    }
                    // The work list is saved and reset whenever it is non-empty, even if no class
                    // in it matched.
                    CacheUtils.saveJson(AppContextHelper.getContext(), new Gson().toJson(workBeans), "_work");
                    AiClassFrameHelper.getInstance().setWorkLists(workBeans);
                    // setClassLists is called after replacing a list, which AiClassFrameHelper
                    // uses to rebuild its combined class list from the work and past lists.
                    AiClassFrameHelper.getInstance().setClassLists();
                }
                if (!isUpdate) {
                    List<ClassListBean> pastBeans = AiClassFrameHelper.getInstance().getPastLists();
                    if (CommonUtils2.isNotEmpty(pastBeans)) {
                        for (ClassListBean pastBean : pastBeans) {
                            if (pastBean.getClassId() == classBean.getClassId()) {
                                pastBean.setDownloadInterval(downloadInterval);
                                break;
                            }
                        }
                        CacheUtils.saveJson(AppContextHelper.getContext(), new Gson().toJson(pastBeans), "_past");
                        AiClassFrameHelper.getInstance().setPastLists(pastBeans);
                        AiClassFrameHelper.getInstance().setClassLists();
                    }
                }
            } else {
                // Other app types keep one class list, saved under an empty cache suffix.
                List<ClassListBean> classBeans = AiClassFrameHelper.getClassList();
                if (CommonUtils2.isNotEmpty(classBeans)) {
                    for (ClassListBean classListBean : classBeans) {
                        if (classListBean.getClassId() == classBean.getClassId()) {
                            classListBean.setDownloadInterval(downloadInterval);
                            break;
                        }
                    }
                    CacheUtils.saveJson(AppContextHelper.getContext(), new Gson().toJson(classBeans), "");
                    AiClassFrameHelper.getInstance().setClassLists(classBeans);
                }
            }
        }
    }

    public static void handleMockToRecord(APPLivingVodBean appLivingVodBean) {
        // Fills the replay bean with the last position, maximum position and length from the local
        // record for the same class, course and student; without a record the bean's existing
        // values are kept before jumping to the replay screen.
        VideoRecordingBean bean = CourseRecordHelper.getInstance().getRecordById(appLivingVodBean.classID, appLivingVodBean.courseId, appLivingVodBean.studentId);
        if (bean != null) {
            appLivingVodBean.lastProgress = bean.getProgress();
            appLivingVodBean.lastMaxProgress = bean.getMaxProgress();
            appLivingVodBean.lastVideoLength = bean.getVideoLength();
        }
        APPLivingVodHelper.jumpLivingHuiFang(appLivingVodBean);
    }

    /**
     * Copies the per-course watch figures onto the course; the old-data status and video time are
     * turned into strings because the bean stores them as text.
     */
    private static void handleProgressData(@NonNull CourseBean courseBean, @NonNull CourseProgressListBean progressListBean) {
        courseBean.setWatchProgress(progressListBean.getWatchProgress());
        courseBean.setWatchPercentage(progressListBean.getWatchPercentage());
        courseBean.setWatchTime(progressListBean.getWatchTime());
        courseBean.setlWatchPercentage(progressListBean.getlWatchPercentage());
        courseBean.setlWatchTime(progressListBean.getlWatchTime());
        courseBean.setrWatchPercentage(progressListBean.getrWatchPercentage());
        courseBean.setrWatchTime(progressListBean.getrWatchTime());
        courseBean.setvWatchPercentage(progressListBean.getvWatchPercentage());
        courseBean.setvWatchTime(progressListBean.getvWatchTime());
        courseBean.setmWatchPercentage(progressListBean.getmWatchPercentage());
        courseBean.setmWatchTime(progressListBean.getmWatchTime());
        courseBean.setOldDataStatus("" + progressListBean.getOldDataStatus());
        courseBean.setVideoTime("" + progressListBean.getVideoTime());
    }

    /**
     * Copies the homework result onto the course, storing the test-paper status as a string.
     */
    private static void handleWorkData(@NonNull CourseBean courseBean, @NonNull HomeWorkListBean homeWorkListBean) {
        courseBean.setHomeworkStatus(homeWorkListBean.getHomeworkStatus());
        courseBean.setHomeworkTime(homeWorkListBean.getHomeworkTime());
        courseBean.setTestPaperId(homeWorkListBean.getTestPaperId());
        courseBean.setDoTestPaperStatus("" + homeWorkListBean.getDoTestPaperStatus());
        courseBean.setDoTestPaperId(homeWorkListBean.getDoTestPaperId());
        courseBean.setAccuracy(homeWorkListBean.getAccuracy());
        try {
            // The recite value arrives as text; if it is null or not a number the exception is
            // swallowed and the course keeps its previous recite value.
            courseBean.setRecite(Integer.parseInt(homeWorkListBean.getRecite()));
        } catch (Exception e) {

        }
    }

    /**
     * Opens the offline cache screen for a class. When no class bean is given it is looked up by
     * id, and if that also fails the failure is logged and nothing starts. isVideoAndPdf picks the
     * video-and-PDF screen over the plain one; both get downType 1 and the learning parameters
     * built from the class and optional audit class.
     */
    public static void jumpAddOfflineCacheActivity(Context context, int id, ClassListBean classBean, OtherClassBean otherClassBean, boolean isVideoAndPdf) {
        if (classBean == null) {
            classBean = AiClassFrameHelper.findClassById(id);
        }
        if (classBean == null) {
            Log.e("LG", "跳转下载缓存失败，不能找到班级" + id);
            return;
        }
        Intent intent = isVideoAndPdf ? new Intent(context, VideoAndPdfCacheActivity.class) : new Intent(context, AddOfflineCacheActivity.class);
        intent.putExtra("downType", 1);
        intent.putExtra("learnParamBean", getLearnParamBean(classBean, otherClassBean));
        context.startActivity(intent);
    }

    /**
     * Opens the course home for a class passed as JSON: course type 1 goes to SpecialActivity and
     * every other type to CourseHomeActivity.
     */
    public static void jumpAiClassActivity(Context context, String json) {
        ClassListBean bean = new Gson().fromJson(json, ClassListBean.class);
        Intent intent;
        if (bean.getCourseType() == 1) {
            intent = new Intent(context, com.evdanix.ai_class.ui_new.course.view.special.SpecialActivity.class);
        } else {
            intent = new Intent(context, CourseHomeActivity.class);
        }
        intent.putExtra("classBean", bean);
        // NEW_TASK allows starting from a context that is not an activity, and CLEAR_TOP closes
        // any activities above an existing instance of the target so the class screen comes to the
        // front.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * 跳转保险页面
     */

    public static void jumpBaoxianActivity() {
        // The intent comes from IntentFactory by its numeric route, and the two extras are read by
        // whatever screen that route opens; it is started from the AppContextHelper context.
        Intent intent = IntentFactory.createIntent(61552, null);
        intent.putExtra("h5js", 1);
        intent.putExtra("projectType", 3);
        AppContextHelper.getContext().startActivity(intent);
    }


    /**
     * 跳转换班
     */
    public static void jumpClassChangeActivity(Context context) {

        Intent intent = new Intent(context, ClassChangeWebActivity.class);
        // The exchange page URL is the base for the mlist key plus a fixed path, with the current
        // app type and os=2 as query parameters.
        intent.putExtra("url", NewWapLoginUrlUtil.getBaseUrl("mlist") + "exchangecourse/input?appType=" + AppInfo2.getAppType() + "&os=2");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    /**
     * 跳转到保险视频页面
     */
    public static void jumpInsuranceVideoActivity(String url, String urlType) {
        // Opens the video page for the given URL and URL type; NEW_TASK is set because the start
        // goes through the AppContextHelper context instead of an activity.
        Intent intent = new Intent(AppContextHelper.getContext(), InsuranceVideoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        intent.putExtra("urlType", urlType);
        AppContextHelper.getContext().startActivity(intent);
    }

    public static void jumpMyNewsActivity() {
        // NEW_TASK is set for the same reason as in jumpInsuranceVideoActivity, since the start
        // also uses the AppContextHelper context.
        Intent intent = new Intent(AppContextHelper.getContext(), MyNewsActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContextHelper.getContext().startActivity(intent);
    }

    /**
     * Builds an audio playlist from downloaded items of one class and opens the audio page. When
     * AiClassFrameHelper already holds audio data for the same class and course the list is
     * reused; otherwise the player is reset and a new AudioAllBean is filled from the download
     * tasks, the extra info JSON and the local watch records. In both cases the audio page is
     * opened at the end.
     */
    public static void playAudioCache(int auditClassId, long videoCourseId, String json, long skuId, String className
            , long chapterId, String chapterName, int chapterOrder, String videoLength, String cacheFileName) {
        AudioAllBean bean = AiClassFrameHelper.getInstance().getAudioData();
        // The course id is narrowed to int before comparing, because the stored audio data keeps
        // it as int.
        if (bean == null || auditClassId != bean.getClassId() || (int) videoCourseId != bean.getCourseId()) {
            // The player is reset before the shared audio data is replaced, so it does not keep
            // playing an item from the previous list.
            AiClassFrameHelper.getInstance().initAudioPlayer();

            List<DownTaskEntity> entityList = new ArrayList<>();
            // Only download tasks of type 30 for this class and status 400 join the playlist, in
            // the order the task map yields them.
            if (DuiaDownData.getDownTasks() != null) {
                for (DownTaskEntity entity : DuiaDownData.getDownTasks().values()) {
                    if (entity.getDownType() == 30 && entity.getClassID().equals(auditClassId + "")) {
                        if (entity.getStatus() == 400) {
                            entityList.add(entity);
                        }
                    }
                }
            }
            DownTaskEntity cacheEntity = DuiaDownData.getDownEntity(cacheFileName);
            // The cover image is taken from the item being played, through its first spare column,
            // and shared by every entry; an unknown cache file gives an empty image URL.
            String imgUrl = cacheEntity != null ? cacheEntity.getColumn1() : "";
            CourseExtraInfoBean courseExtraInfoBean = new Gson().fromJson(json, CourseExtraInfoBean.class);
            ClassListBean classBean = AiClassFrameHelper.findClassById(auditClassId);
            // The class-student id falls back to 0 when the class is not in the local class list.
            int studentClassId = classBean != null ? classBean.getClassStudentId() : 0;
            List<AudioInfo> infoList = new ArrayList<>();
            if (CommonUtils2.isNotEmpty(entityList)) {
                List<VideoRecordingBean> recordingBeans = null;
                // Watch records are read only for a logged-in user, because they are keyed by the
                // session's student id.
                if (UserSession.isLogin()) {
                    recordingBeans = CourseRecordHelper.getInstance().getVideoRecordingList(auditClassId, (int) UserSession.getStudentId());
                }
                for (int i = 0; i < entityList.size(); i++) {
                    DownTaskEntity entity = entityList.get(i);
                    // Each entry parses its own stored extra JSON: slot 0 becomes the note id and
                    // slot 2 the AI status.
                    int[] customs = getAudioArguments(entity.getCustomJson());
                    AudioInfo info = new AudioInfo();
                    info.setCourseVideoId(entity.getDownUrl());
                    info.setChapterId((int) entity.getChapterId());
                    info.setChapterName(entity.getChapterName());
                    info.setCourseName(entity.getCourseName());
                    // The class id is stored as text on the task, so a value that is not a number
                    // makes parseInt throw.
                    info.setClassId(Integer.parseInt(entity.getClassID()));
                    info.setCourseId((int) entity.getCourseId());
                    info.setNoteId(customs[0]);
                    info.setImgUrl(UrlUtils.getFullUrl(imgUrl));
                    info.setVideoLength(videoLength);
                    info.setAiStatus(customs[2]);
                    info.setSkuId((int) skuId);
                    info.setClassName(className);
                    // A task whose class argument is 2 carries its class id as the audit class id,
                    // any other gets 0, and a logged-out user is then forced to 1.
                    info.setAuditClassId(entity.getClassArg1() == 2 ? Integer.parseInt(entity.getClassID()) : 0);

                    if (!UserSession.isLogin()) {
                        info.setAuditClassId(1);
                    }
                    if (classBean != null) {
                        info.setCs(classBean.getCs());
                        info.setClassTypeId(classBean.getClassTypeId());
                    }
                    if (CommonUtils2.isNotEmpty(recordingBeans)) {
                        for (VideoRecordingBean recordingBean : recordingBeans) {
                            if (recordingBean != null) {
                                if (recordingBean.getClassScheduleCourseId() == entity.getCourseId()) {
                                    // Records hold seconds while the player works in milliseconds,
                                    // so 90 s of progress becomes 90000; if two records match one
                                    // course, the later one wins.
                                    info.setPosition(recordingBean.getProgress() * 1000);
                                    info.setDuration(recordingBean.getVideoLength() * 1000);
                                }
                            }
                        }
                    }
                    // Previous and next flags follow the entry's position: with three entries they
                    // are (no, yes), (yes, yes) and (yes, no), and a single entry gets neither.
                    if (entityList.size() == 1) {
                        info.setHasLast(false);
                        info.setHasNext(false);
                    } else {
                        if (i == 0) {
                            info.setHasLast(false);
                        } else {
                            info.setHasLast(true);
                        }
                        if (i != entityList.size() - 1) {
                            info.setHasNext(true);
                        } else {
                            info.setHasNext(false);
                        }
                    }
                    infoList.add(info);
                }
            }
            // The AI status of the whole list comes from the JSON of the item being played, not
            // from the entries.
            int[] customs = getAudioArguments(json);
            AudioAllBean allBean = AudioAllBean.getInstance();
            allBean.setCourseId((int) videoCourseId);
            allBean.setClassId(auditClassId);
            allBean.setCache(true);
            allBean.setAiStatus(customs[2]);
            allBean.setStudentClassId(studentClassId);
            // When the extra info JSON is missing or empty, the chapter id stands in for all three
            // base schedule ids and the chapter name for both schedule names.
            allBean.setBaseScheduleChapterId(courseExtraInfoBean != null ? courseExtraInfoBean.getBaseScheduleChapterId() : (int) chapterId);
            allBean.setBaseScheduleId(courseExtraInfoBean != null ? courseExtraInfoBean.getBaseScheduleId() : (int) chapterId);
            allBean.setBaseScheduleLectureId(courseExtraInfoBean != null ? courseExtraInfoBean.getBaseScheduleLectureId() : (int) chapterId);
            allBean.setClassCourseType(courseExtraInfoBean != null ? courseExtraInfoBean.getCourseType() : 1);
            allBean.setScheduleUuid(courseExtraInfoBean != null ? courseExtraInfoBean.getScheduleUuid() : "");
            allBean.setScheduleLectureUuid(courseExtraInfoBean != null ? courseExtraInfoBean.getScheduleLectureUuid() : "");
            allBean.setScheduleLectureName(courseExtraInfoBean != null ? courseExtraInfoBean.getScheduleLectureName() : chapterName);
            allBean.setScheduleId(courseExtraInfoBean != null ? courseExtraInfoBean.getScheduleId() : 0);
            allBean.setScheduleChapterName(courseExtraInfoBean != null ? courseExtraInfoBean.getScheduleChapterName() : chapterName);
            allBean.setScheduleChapterId(courseExtraInfoBean != null ? courseExtraInfoBean.getScheduleChapterId() : (int) chapterId);
            // Without extra info the chapter order, as a string, takes the place of the order id.
            allBean.setOrderId(courseExtraInfoBean != null ? courseExtraInfoBean.getOrderId() : "" + chapterOrder);
            allBean.setExamPoints(courseExtraInfoBean != null ? courseExtraInfoBean.getExamPoints() : "");
            // The audit class id follows the same rule as the entries: class argument 2 gives the
            // numeric class id, a missing cache entry gives 1, and a logged-out user always ends
            // with 1.
            if (cacheEntity != null) {
                allBean.setAuditClassId(cacheEntity.getClassArg1() == 2 ? Integer.parseInt(cacheEntity.getClassID()) : 0);
            } else {
                allBean.setAuditClassId(1);
            }
            if (!UserSession.isLogin()) {
                allBean.setAuditClassId(1);
            }
            allBean.setInfo(infoList);
            AiClassFrameHelper.getInstance().setAudioData(allBean);
        }
        // Runs whether or not the playlist was rebuilt, so tapping the same course again just
        // reopens the audio page.
        AiClassFrameHelper.getInstance().jumpAudioPage(AppContextHelper.getContext());
    }

    /**
     * 读取课录缓存里的音频CacheBean，播放
     */
    public static void playAudioCache(ClassDownedBean entity) {
        playAudioCache(Integer.parseInt(entity.getClassID()), entity.getCourseId(), entity.getCustomJson(),
                entity.getSkuId(), entity.getClassName(), entity.getChapterId(), entity.getChapterName(),
                entity.getChapterOrder(), entity.getVideo_length(), entity.getFileName());
    }

    /**
     * 根据课程ID获取课程扩展信息后播放课程
     */
    public static void playCourseVideoByCourseId(int courseId) {
        CourseBean courseBean = AiClassHelper.getCourseById(courseId);
        if (courseBean == null) {
            return;
        }
        ClassListBean classBean = AiClassFrameHelper.findClassById(courseBean.getClassId());
        if (classBean == null) {
            return;
        }
        AiClassFrameHelper.getCourseExtraInfo(courseBean.getCourseId(), classBean.getClassStudentId(), classBean.getClassTypeId(), new MVPModelCallbacks<CourseExtraInfoBean>() {

            @Override
            public void onSuccess(CourseExtraInfoBean extraInfoBean) {
                // A null extra info result, a server exception and a network error all end without
                // any message or playback.
                if (extraInfoBean == null) {
                    return;
                }
                // Interview classes are compared without regard to case; course type 2 only shows
                // a toast, and any other type opens the small-class live chapter and logs a
                // statistic.
                if ("INTERVIEW_CLASS".equalsIgnoreCase(extraInfoBean.getClassType())) {
                    if (courseBean.getType() == 2) {
                        ToastHelper.showToast("请到官网上课");
                    } else {
                        LivingVodHelperProxy.toMNChapterLiving(courseBean.getClassId(), courseBean.getCourseId(), extraInfoBean);
                        StatisticsHelper.onEvent("班级小班课课表", "1");
                    }
                    return;
                }
                // All other classes go through playCourseLiving with the class title, chapter and
                // course names, chat and red-packet settings and the play type from the extra
                // info.
                AiClassFrameHelper.playCourseLiving(false, 0, courseBean.getClassId(), courseBean.getCourseId(),
                        classBean.getClassTypeTitle(), courseBean.getChapterName(), courseBean.getCourseName(), null,
                        null, classBean.getClassTypeId() + "", classBean.getClassChat() == 1, classBean.getRedpackNotice(), extraInfoBean.getType(),
                        extraInfoBean, classBean.getSkuId());
                StatisticsHelper.onEvent("正课预约弹框", "1");
            }

            @Override
            public void onException(BaseModel model) {

            }

            @Override
            public void onError(Throwable error) {

            }

        });
    }

    /**
     * 传入观看记录、外链解析类(本地资源)
     */
    public static void playVideoByRecord(VideoRecordingBean record, CourseExtraInfoBean extraInfoBean) {
        // Plays a watched course from its record and extra info. Unless the extra type is 96 it
        // searches the download tasks for one with the same class id and a download URL equal to
        // the lecture id, preferring a finished local copy over the online source; a null extra
        // info only shows a toast.
        if (extraInfoBean != null) {
            int progress = record.getProgress(), maxProgress = record.getMaxProgress(),
                    videoLength = record.getVideoLength();
            DownTaskEntity taskEntity = null;
            // The download task map is iterated without a null check, so it must exist when this
            // branch runs.
            if (extraInfoBean.getType() != 96) {
                Map<String, DownTaskEntity> taskEntityMap = DuiaDownData.getDownTasks();
                for (DownTaskEntity task : taskEntityMap.values()) {
                    if (CommonUtils2.textEquals(record.getClassId() + "", task.getClassID())) {
                        if (CommonUtils2.textEquals(extraInfoBean.getCourseLectureId(), task.getDownUrl())) {
                            taskEntity = task;
                            break;
                        }
                    }
                }
            }
            String videoId, key = "";
            int type; //类型（1.在线url、2.视频id 、3.音频或m3u8路径）
            // Type 96 plays by video id with type 2. Otherwise a task with status 400 plays its
            // local file path with the key from its second spare column as type 3, and anything
            // else streams by lecture id as type 1. A record whose course was downloaded with
            // status 400 therefore plays offline.
            if (extraInfoBean.getType() == 96) {
                videoId = extraInfoBean.getVideoId();
                type = 2;
            } else if (taskEntity != null && 400 == taskEntity.getStatus()) {
                videoId = taskEntity.getFilePath();
                key = taskEntity.getColumn2();
                type = 3;
            } else {
                videoId = extraInfoBean.getCourseLectureId() + "";
                type = 1;
            }
            // The statistics bean gets flags 1 and 1 when the record type is 2, and -1 and 0
            // otherwise; the video length is passed in milliseconds, and the lecture id must parse
            // as an int.
            VideoTJByCourseExtrainfoBean bean = new VideoTJByCourseExtrainfoBean(record.getType() == 2 ? 1 : -1, record.getCourseName(), record.getChapterName(), record.getClassId(), record.getType() == 2 ? 1 : 0, record.getClassScheduleCourseId(), Integer.parseInt(extraInfoBean.getCourseLectureId()), extraInfoBean.getType(), videoLength * 1000, maxProgress, extraInfoBean);
            // The schedule lecture name is preferred as the title and the record's course name
            // used when it is blank.
            String conmmonName = extraInfoBean.getScheduleLectureName(), courseName = CommonUtils2.hasText(conmmonName) ? conmmonName : record.getCourseName();
            VideoTransferHelper.getInstance().gotoVideoPlay(new VideoCustomController(
                    record.getClassScheduleCourseId(), courseName, videoLength, progress,
                    type, videoId, key, new Gson().toJson(bean)));
        } else {
            ToastHelper.showMessage("数据异常");
        }
    }

    /**
     * 传入缓存对象播放缓存
     */
    public static void playVideoOffline(@NonNull DownTaskEntity entity) {
        String videoId = entity.getFilePath(), key = entity.getColumn2();
        // The stored length text is turned into seconds by DateUtils2; progress and maximum start
        // at 0 and are replaced by the local record when one exists for the session's student.
        int videoLength = DateUtils2.parseSeconds(entity.getVideo_videoLength());
        int progress = 0, maxProgress = 0;
        VideoRecordingBean record = CourseRecordHelper.getInstance()
                .getRecordById(Integer.parseInt(entity.getClassID()), entity.getCourseId(), (int) UserSession.getStudentId());
        if (record != null) {
            progress = record.getProgress();
            maxProgress = record.getMaxProgress();
        }
        CourseExtraInfoBean extraInfoBean = null;
        // The extra info is parsed only when the task stored custom JSON, and it may stay null for
        // the statistics bean.
        if (CommonUtils2.hasText(entity.getCustomJson())) {
            extraInfoBean = new Gson().fromJson(entity.getCustomJson(), CourseExtraInfoBean.class);
        }
        VideoTJByCourseExtrainfoBean bean;
        // The class argument of the task decides the flags the same way the record type does in
        // playVideoByRecord, and 99 is passed as the play type for every offline play.
        bean = new VideoTJByCourseExtrainfoBean(entity.getClassArg1() == 2 ? 1 : -1, entity.getCourseName(), entity.getChapterName(), Integer.parseInt(entity.getClassID()), entity.getClassArg1() == 2 ? 1 : 0, entity.getCourseId(), Integer.parseInt(entity.getDownUrl()), 99, videoLength * 1000, maxProgress, extraInfoBean);
        // The title prefers the schedule lecture name, then the record's course name, then the
        // task's own course name.
        String conmmonName = extraInfoBean != null ? extraInfoBean.getScheduleLectureName() : null, courseName = CommonUtils2.hasText(conmmonName) ? conmmonName : (record != null ? record.getCourseName() : entity.getCourseName());
        // Offline playback always uses source type 3 with the local file path; the course id comes
        // from the record when there is one, else from the task.
        VideoTransferHelper.getInstance().gotoVideoPlay(new VideoCustomController(
                record != null ? record.getClassScheduleCourseId() : entity.getCourseId(), courseName, videoLength, progress,
                3, videoId, key, new Gson().toJson(bean)));
    }

    /**
     * Builds the audio playlist from the bought courses with play type 7 of a class and stores it
     * as the shared audio data. The class used for the query is the audit class when auditClassId
     * is non-zero, otherwise the student class, while names, SKU and class type are read from the
     * student class. lastDuration maps course ids to watch records for resume positions, and
     * courseExtraInfBean must be non-null.
     */
    public static void setClassAudioList(CourseExtraInfoBean courseExtraInfBean, int studentClassId, int courseId, Map<Integer, VideoRecordingBean> lastDuration, String imgUrl, int auditClassId) {
        AudioAllBean allBean = AudioAllBean.getInstance();
        ClassListBean classBean = AiClassFrameHelper.findClassById(studentClassId);
        QueryBuilder<CourseBean> queryBuilder = DBHelper.getInstance().getDaoSession().getCourseBeanDao().queryBuilder();
        // The query filters on the purchase flag, so courses not bought never appear in the list.
        queryBuilder.where(CourseBeanDao.Properties.ClassId.eq(auditClassId != 0 ? auditClassId : studentClassId), CourseBeanDao.Properties.CourseIsBuy.eq(true), CourseBeanDao.Properties.PlayType.eq(7));
        List<CourseBean> courseBeanList = queryBuilder.list();
        List<AudioInfo> infoList = new ArrayList<>();
        if (CommonUtils2.isNotEmpty(courseBeanList)) {
            for (int i = 0; i < courseBeanList.size(); i++) {
                CourseBean courseBean = courseBeanList.get(i);
                AudioInfo info = new AudioInfo();
                info.setCourseVideoId(courseBean.getCourseVideoId());
                info.setChapterId(courseBean.getChapterId());
                info.setChapterName(courseBean.getChapterName());
                info.setCourseName(courseBean.getCourseName());
                info.setClassId(courseBean.getClassId());
                info.setCourseId(courseBean.getCourseId());
                // getNotBean never returns null, so this is safe for courses without extra JSON; a
                // missing note gives the NoteBean default id.
                info.setNoteId(getNotBean(courseBean.getExtra()).getId());
                info.setImgUrl(UrlUtils.getFullUrl(imgUrl));
                info.setVideoLength(courseBean.getVideoLength());
                info.setAiStatus(courseBean.getAiStatus());
                info.setAuditClassId(auditClassId);
                if (classBean != null) {
                    info.setSkuId(classBean.getSkuId());
                    info.setCs(classBean.getCs());
                    info.setClassTypeId(classBean.getClassTypeId());
                    info.setClassName(classBean.getClassTypeTitle());
                }
                if (lastDuration != null) {
                    // The map is keyed by Integer, so the course id is boxed before lookup;
                    // seconds from the record become milliseconds for the player.
                    if (lastDuration.get(new Integer(courseBean.getCourseId())) != null) {
                        VideoRecordingBean bean = lastDuration.get(new Integer(courseBean.getCourseId()));
                        info.setPosition(bean.getProgress() * 1000);
                        info.setDuration(bean.getVideoLength() * 1000);
                    }
                }
                // The previous and next flags follow the same position rule as in playAudioCache.
                if (courseBeanList.size() == 1) {
                    info.setHasLast(false);
                    info.setHasNext(false);
                } else {
                    if (i == 0) {
                        info.setHasLast(false);
                    } else {
                        info.setHasLast(true);
                    }
                    if (i != courseBeanList.size() - 1) {
                        info.setHasNext(true);
                    } else {
                        info.setHasNext(false);
                    }
                }
                infoList.add(info);
            }
        }
        allBean.setInfo(infoList);
        // The list is marked as cached only when the map holds a record for the course being
        // played.
        if (lastDuration != null && lastDuration.get(new Integer(courseId)) != null) {
            allBean.setCache(true);
        } else {
            allBean.setCache(false);
        }
        allBean.setCourseId(courseId);
        allBean.setAiStatus(courseExtraInfBean.ai);
        // The class id stored with the list matches the one used for the query: the audit class if
        // given, else the student class.
        allBean.setClassId(auditClassId != 0 ? auditClassId : studentClassId);
        allBean.setBaseScheduleChapterId(courseExtraInfBean.baseScheduleChapterId);
        allBean.setBaseScheduleId(courseExtraInfBean.baseScheduleId);
        allBean.setBaseScheduleLectureId(courseExtraInfBean.baseScheduleLectureId);
        allBean.setClassCourseType(courseExtraInfBean.courseType);
        // This reads the class looked up by the student class id, unlike the audit-first id
        // used for the query above.
        if (classBean != null) {
            allBean.setStudentClassId(classBean.getClassStudentId());
        }
        allBean.setScheduleUuid(courseExtraInfBean.scheduleUuid);
        allBean.setScheduleLectureUuid(courseExtraInfBean.getScheduleLectureUuid());
        allBean.setScheduleLectureName(courseExtraInfBean.scheduleLectureName);
        allBean.setScheduleId(courseExtraInfBean.scheduleId);
        allBean.setScheduleChapterName(courseExtraInfBean.scheduleChapterName);
        allBean.setScheduleChapterId(courseExtraInfBean.getScheduleChapterId());
        allBean.setOrderId(courseExtraInfBean.orderId);
        allBean.setExamPoints(courseExtraInfBean.examPoints);
        allBean.setAuditClassId(auditClassId);
        AiClassFrameHelper.getInstance().setAudioData(allBean);
    }

    /**
     * Builds a single-entry audio list for one course of a student class, with no audit class and
     * not cached, and stores it as the shared audio data. Names come from the schedule fields of
     * the extra info and the resume point from the session student's local record, converted from
     * seconds to milliseconds.
     */
    public static void setClassAudioList(CourseExtraInfoBean courseExtraInfBean, int studentClassId, long courseId) {
        ClassListBean classBean = AiClassFrameHelper.findClassById(studentClassId);
        AudioAllBean allBean = AudioAllBean.getInstance();
        allBean.setCourseId((int) courseId);
        List<AudioInfo> infoList = new ArrayList<>();
        AudioInfo info = new AudioInfo();
        info.setCourseVideoId(courseExtraInfBean.getVideoId());
        // The chapter id is fixed at 1 because this list has only one entry and no chapter from
        // the course table.
        info.setChapterId(1);
        info.setChapterName(courseExtraInfBean.scheduleChapterName);
        info.setCourseName(courseExtraInfBean.scheduleLectureName);
        info.setClassId(studentClassId);
        info.setCourseId((int) courseId);
        info.setNoteId(getNotBean(courseExtraInfBean.getExtra()).getId());
        info.setAuditClassId(0);
        if (classBean != null) {
            info.setImgUrl(UrlUtils.getFullUrl(classBean.getClassTypeCoverWebUrl()));
            info.setSkuId(classBean.getSkuId());
            info.setCs(classBean.getCs());
            info.setClassTypeId(classBean.getClassTypeId());
            info.setClassName(classBean.getClassTypeTitle());
        }
        // Without a local record the entry keeps the default position and duration of a new
        // AudioInfo.
        VideoRecordingBean bean = CourseRecordHelper.getInstance().getRecordById(studentClassId, courseId, (int) UserSession.getStudentId());
        if (bean != null) {
            info.setPosition(bean.getProgress() * 1000);
            info.setDuration(bean.getVideoLength() * 1000);
        }
        info.setHasLast(false);
        info.setHasNext(false);
        infoList.add(info);

        allBean.setAiStatus(courseExtraInfBean.ai);
        allBean.setClassId(studentClassId);
        allBean.setBaseScheduleChapterId(courseExtraInfBean.baseScheduleChapterId);
        allBean.setBaseScheduleId(courseExtraInfBean.baseScheduleId);
        allBean.setBaseScheduleLectureId(courseExtraInfBean.baseScheduleLectureId);
        allBean.setClassCourseType(courseExtraInfBean.courseType);
        if (classBean != null) {
            allBean.setStudentClassId(classBean.getClassStudentId());
        }
        allBean.setScheduleUuid(courseExtraInfBean.scheduleUuid);
        allBean.setScheduleLectureUuid(courseExtraInfBean.getScheduleLectureUuid());
        allBean.setScheduleLectureName(courseExtraInfBean.scheduleLectureName);
        allBean.setScheduleId(courseExtraInfBean.scheduleId);
        allBean.setScheduleChapterName(courseExtraInfBean.scheduleChapterName);
        allBean.setScheduleChapterId(courseExtraInfBean.getScheduleChapterId());
        allBean.setOrderId(courseExtraInfBean.orderId);
        allBean.setExamPoints(courseExtraInfBean.examPoints);
        allBean.setCache(false);
        allBean.setAuditClassId(0);
        allBean.setInfo(infoList);
        AiClassFrameHelper.getInstance().setAudioData(allBean);
    }

    /**
     * Builds a single-entry audio list from a watch record, taking the class, course, chapter and
     * course names and resume point from the record and the schedule fields from the extra info;
     * the result is stored as the shared audio data.
     */
    public static void setClassAudioList(CourseExtraInfoBean courseExtraInfBean, VideoRecordingBean bean) {
        ClassListBean classBean = AiClassFrameHelper.findClassById(bean.getClassId());
        AudioAllBean allBean = AudioAllBean.getInstance();
        // The record's schedule course id is unboxed and narrowed to int, so a record without that
        // id would throw here.
        allBean.setCourseId(bean.getClassScheduleCourseId().intValue());
        List<AudioInfo> infoList = new ArrayList<>();
        AudioInfo info = new AudioInfo();
        info.setCourseVideoId(courseExtraInfBean.getVideoId());
        info.setChapterId(1);
        info.setChapterName(bean.getChapterName());
        info.setCourseName(bean.getCourseName());
        info.setClassId(bean.getClassId());
        info.setCourseId(bean.getClassScheduleCourseId().intValue());
        info.setNoteId(getNotBean(courseExtraInfBean.getExtra()).getId());
        info.setAuditClassId(0);
        if (classBean != null) {
            info.setImgUrl(UrlUtils.getFullUrl(classBean.getClassTypeCoverWebUrl()));
            info.setSkuId(classBean.getSkuId());
            info.setCs(classBean.getCs());
            info.setClassTypeId(classBean.getClassTypeId());
            info.setClassName(classBean.getClassTypeTitle());
        }
        // The record's progress and length are in seconds and are always used here, converted to
        // milliseconds.
        info.setPosition(bean.getProgress() * 1000);
        info.setDuration(bean.getVideoLength() * 1000);
        info.setHasLast(false);
        info.setHasNext(false);
        infoList.add(info);

        allBean.setAiStatus(courseExtraInfBean.ai);
        allBean.setClassId(bean.getClassId());
        allBean.setBaseScheduleChapterId(courseExtraInfBean.baseScheduleChapterId);
        allBean.setBaseScheduleId(courseExtraInfBean.baseScheduleId);
        allBean.setBaseScheduleLectureId(courseExtraInfBean.baseScheduleLectureId);
        allBean.setClassCourseType(courseExtraInfBean.courseType);
        if (classBean != null) {
            allBean.setStudentClassId(classBean.getClassStudentId());
        }
        allBean.setScheduleUuid(courseExtraInfBean.scheduleUuid);
        allBean.setScheduleLectureUuid(courseExtraInfBean.getScheduleLectureUuid());
        allBean.setScheduleLectureName(courseExtraInfBean.scheduleLectureName);
        allBean.setScheduleId(courseExtraInfBean.scheduleId);
        allBean.setScheduleChapterName(courseExtraInfBean.scheduleChapterName);
        allBean.setScheduleChapterId(courseExtraInfBean.getScheduleChapterId());
        allBean.setOrderId(courseExtraInfBean.orderId);
        allBean.setExamPoints(courseExtraInfBean.examPoints);
        allBean.setCache(false);
        allBean.setAuditClassId(0);
        allBean.setInfo(infoList);
        AiClassFrameHelper.getInstance().setAudioData(allBean);
    }

    /**
     * Returns true and shows the instalment dialog when the class's pay-terms status is 1,
     * otherwise returns false without showing anything. The dialog's button opens the payment page
     * for the class's order id and then closes the calling activity.
     */
    public static boolean showPayTermsStatusDialog(FragmentActivity activity, ClassListBean classListBean) {
        if (classListBean.getPayTermsStatus() == 1) {
            PayBuKuanDialog.create().setClickListener(new BaseClickListener() {
                @Override
                public void onClick(View v) {
                    PayInstalmentHelper.jumpToPaymentOrder(activity, "" + classListBean.getOrderId());
                    activity.finish();
                }
            }).show(activity.getSupportFragmentManager(), "");
            return true;
        }
        return false;
    }

    /**
     * Uploads the local course watch records for the session user and student; whichever callback
     * runs, the courseware and book records are uploaded next, so a failure in the first upload
     * does not block the others.
     */
    public static void syncCourseRecord() {
        CourseRecordHelper.getInstance().uploadDBClassRecord((int) UserSession.getUserId(), (int) UserSession.getStudentId(), new MVPModelCallbacks<List<VideoRecordingBean>>() {
            @Override
            public void onSuccess(List<VideoRecordingBean> videoRecordingBeans) {
                uploadDBClassRecordQuietly();
            }

            @Override
            public void onException(BaseModel model) {
                uploadDBClassRecordQuietly();
            }

            @Override
            public void onError(Throwable error) {
                uploadDBClassRecordQuietly();
            }
        });
    }

    /**
     * Opens the result query page for a SKU. The free-login data carries the SKU, the app type
     * from PayCreater and the extra type, and WapJumpUtils turns it into the page URL for the
     * numeric entry code; the SKU and extra type are also passed as extras.
     */
    public static void toQueryResult(int skuId, int extType) {
        WapLoginFree mWapLoginFree = new WapLoginFree();
        mWapLoginFree.setSku(skuId + "");
        mWapLoginFree.setAppType(PayCreater.getInstance().appType);
        mWapLoginFree.setExtType(extType);


        String wapUrl = WapJumpUtils.getWapUrl(String.valueOf(58), mWapLoginFree);
        Intent intent = new Intent(AppContextHelper.getContext(), QueryResultWebActivity.class);
        intent.putExtra("url", wapUrl);
        intent.putExtra("skuId", skuId);
        intent.putExtra("extType", extType);
        AppContextHelper.getContext().startActivity(intent);
    }

    /**
     * Imports watch records given as JSON. The text is parsed into VideoRecordingBean objects and
     * written back out with Gson, so any JSON field that does not map to a bean field is dropped
     * before ImportDataHelper receives it; blank input or an empty list imports nothing.
     */
    public static void updateRecord(String recordBeans) {
        if (CommonUtils2.hasText(recordBeans)) {
            Gson gson = new Gson();
            List<VideoRecordingBean> list = gson.fromJson(recordBeans, new TypeToken<List<VideoRecordingBean>>() {
            }.getType());
            if (CommonUtils2.isNotEmpty(list)) {
                String json = gson.toJson(list);
                if (CommonUtils2.hasText(json)) {
                    ImportDataHelper.RecordDataImport(json);
                }
            }
        }
    }

    /**
     * Starts the courseware upload for the session user and student with no callback, then the
     * book record upload keyed only by student id; the second call does not wait for the first to
     * finish.
     */
    private static void uploadDBClassRecord() {
        CourseWareRecordHelper.getInstance().uploadDBClassRecord((int) UserSession.getUserId(), (int) UserSession.getStudentId(), null);
        TBookRecordHelper.getInstance().uploadDBClassRecord((int) UserSession.getStudentId());
    }
}
