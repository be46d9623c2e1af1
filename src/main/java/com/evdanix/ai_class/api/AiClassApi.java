/*
 * Declares, as a Retrofit interface, the HTTP calls the AI-class screens make; Retrofit builds
 * each request from the annotations once an instance of this interface is created. Nearly every
 * method is a form-encoded POST: its @Field strings become the form keys, and it returns an RxJava
 * Observable of a BaseModel wrapper, so no request leaves the device until a caller subscribes.
 * Most paths come from RestApi constants and a few are written as literals. pushTemplate instead
 * posts a @Body object and returns its result type without the wrapper, and getMNCCReocrdInfo is a
 * GET that returns a Retrofit Call. Several methods share one path and differ only in the set of
 * fields they send.
 */
package com.evdanix.ai_class.api;

import com.evdanix.ai_class.entity.BbsRecordBean;
import com.evdanix.ai_class.entity.ChapterListEntity;
import com.evdanix.ai_class.entity.ClassInterViewBean;
import com.evdanix.ai_class.entity.ClassLearnHWBean;
import com.evdanix.ai_class.entity.ClassLearnReportBean;
import com.evdanix.ai_class.entity.ClassLearnTkuBean;
import com.evdanix.ai_class.entity.WorkAndProgressEntity;
import com.evdanix.ai_class.entity.ClassChapterBeam;
import com.evdanix.ai_class.entity.TikuRecordBeanV3;
import com.evdanix.ai_class.entity.ClassListTmpBean;
import com.evdanix.ai_class.entity.FeedbackBean;
import com.evdanix.ai_class.entity.MengKeLiveInfo;
import com.evdanix.ai_class.entity.MNCCDownInfoBean;
import com.evdanix.ai_class.entity.MockExamBean;
import com.evdanix.ai_class.entity.MyNewsBean;
import com.evdanix.ai_class.entity.OpenWeChatPushTemplateResult;
import com.evdanix.ai_class.entity.ProUpParamBean;
import com.evdanix.ai_class.entity.PushTemplate;
import com.evdanix.ai_class.entity.VideoRecordingBean;
import com.evdanix.module_frame.ai_class.RollCardInfoEntity;
import com.evdanix.ai_class.entity.ClassBBSInfoBean;
import com.evdanix.ai_class.entity.ClassLittleInfo;
import com.evdanix.ai_class.entity.ClassServiceAndStatusBean;
import com.evdanix.ai_class.entity.ClassShortInfo;
import com.evdanix.ai_class.entity.ExtensionEntranceBean;
import com.evdanix.ai_class.entity.FiltStatusBean;
import com.evdanix.ai_class.entity.MockExamPackBean;
import com.evdanix.ai_class.entity.NoticeBean;
import com.evdanix.ai_class.entity.OtherClassBean;
import com.evdanix.ai_class.entity.RollIsFillBean;
import com.evdanix.ai_class.ui_new.course_home.bean.ClassStatusBean;
import com.evdanix.ai_class.ui_new.course_home.bean.InsuranceBean;
import com.evdanix.module_frame.ai_class.TeacherDialogueBean;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.RestApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The AI-class requests (paths from RestApi).
 */
public interface AiClassApi {

    // ---- the course home of a class ----

    @FormUrlEncoded
    @POST(RestApi.CLOSE_CLASS)
    Observable<BaseModel<String>> closeClass(@Field("classStudentId") long classStudentId, @Field("userId") long userId,
                                             @Field("appType") long appType, @Field("classTypeId") long classTypeId);

    /**
     * Sends classId, userId and type as form keys. Retrofit writes each number in decimal, so a
     * long classId of 120034 goes out as the text 120034 whether the parameter is an int or a
     * long.
     */
    @FormUrlEncoded
    @POST(RestApi.POST_GET_CLASSBBS)
    Observable<BaseModel<ClassBBSInfoBean>> getClassBBS(@Field("classId") long classId, @Field("userId") int userId, @Field("type") int type);

    @FormUrlEncoded
    @POST(RestApi.GET_CLASS_LITTLE_INFO)
    Observable<BaseModel<ClassLittleInfo>> getClassLittleInfo(@Field("classId") long classId);

    /**
     * Emits one BaseModel and then completes when the response is 2xx and parses. A non-2xx
     * status, a network failure or a parse failure reaches the subscriber as onError, so each
     * caller needs an error handler.
     */
    @FormUrlEncoded
    @POST(RestApi.GET_STUDENTSERVICE_AND_STATUS)
    Observable<BaseModel<ClassServiceAndStatusBean>> getStudentServiceAndStatus(@Field("appType") long appType, @Field("classId") long classId,
                                                                              @Field("classStudentId") long classStudentId, @Field("skuId") long skuId,
                                                                              @Field("classTypeId") int classTypeId);

    /**
     * Each subscription to the returned Observable sends a new request, so subscribing twice posts
     * the form twice.
     */
    @FormUrlEncoded
    @POST(RestApi.GET_CLASS_SHORT_INFO)
    Observable<BaseModel<ClassShortInfo>> getClassShortInfo(@Field("userId") int userId, @Field("appType") long appType,
                                                            @Field("classStudentId") long classStudentId);

    /**
     * classId is an int here, although most other methods take a long. A caller holding a long id
     * must narrow it, and any id above Integer.MAX_VALUE would change in that cast.
     */
    @FormUrlEncoded
    @POST(RestApi.GET_CLASS_STATUS)
    Observable<BaseModel<ClassStatusBean>> getClassStatus(@Field("classId") int classId);

    @FormUrlEncoded
    @POST(RestApi.GET_CLASS_DELAY_ENTRANCE)
    Observable<BaseModel<ExtensionEntranceBean>> getExtensionEntrance(@Field("userId") int userId, @Field("classStudentId") long classStudentId);

    /**
     * Returns one dialogue entry for the same three keys that getFamousDialogueList sends. The
     * parameter types differ: here classId and userId are long and skuId is int.
     */
    @FormUrlEncoded
    @POST(RestApi.GET_FAMOUS_DIALOGUE)
    Observable<BaseModel<TeacherDialogueBean>> getFamousDialogue(@Field("classId") long classId, @Field("skuId") int skuId, @Field("userId") long userId);

    /**
     * The path is a literal rather than a RestApi constant. It has no leading slash, so Retrofit
     * appends it to the base URL's path instead of replacing that path.
     */
    @FormUrlEncoded
    @POST("classes/famousDialogueList")
    Observable<BaseModel<ArrayList<TeacherDialogueBean>>> getFamousDialogueList(@Field("classId") int classId, @Field("skuId") int skuId, @Field("userId") int userId);

    @FormUrlEncoded
    @POST(RestApi.GET_CLASS_MOCK_EXAM_INFO)
    Observable<BaseModel<MockExamPackBean>> getMockExaminations(@Field("classId") long classId, @Field("skuId") long skuId, @Field("userId") long userId);

    @FormUrlEncoded
    @POST(RestApi.GET_NEW_INSURANCE)
    Observable<BaseModel<InsuranceBean>> getNewInsurance(@Field("insuranceId") long insuranceId, @Field("token") String token);

    /**
     * Takes four int ids, so every one of them must fit in an int on the caller's side.
     */
    @FormUrlEncoded
    @POST(RestApi.GET_NEW_NOTICE)
    Observable<BaseModel<NoticeBean>> getNewNotice(@Field("skuId") int skuId, @Field("classTypeId") int classTypeId, @Field("classId") int classId,
                                                   @Field("userId") int userId);

    /**
     * Pairs with getNewNotice. The server reply is typed as a plain String, so the result is read
     * only from the BaseModel wrapper.
     */
    @FormUrlEncoded
    @POST(RestApi.SAVE_NOTICE)
    Observable<BaseModel<String>> saveNotice(@Field("noticeId") int noticeId, @Field("status") int status, @Field("classTypeId") int classTypeId,
                                             @Field("classId") int classId);

    /**
     * source is a free String field; when it is null, the form carries only id, status and userId.
     */
    @FormUrlEncoded
    @POST(RestApi.SAVE_USER_SUBSCRIBE)
    Observable<BaseModel<String>> saveUserSubscribe(@Field("id") long id, @Field("status") int status, @Field("userId") long userId,
                                                    @Field("source") String source);

    @FormUrlEncoded
    @POST(RestApi.GET_FILT_STATUS)
    Observable<BaseModel<FiltStatusBean>> getFiltStatus(@Field("classStudentId") int classStudentId);

    /** The classes the learner sits in on beside this class type (current ones, and past ones). */
    @FormUrlEncoded
    @POST(RestApi.GETOTHERCLASS)
    Observable<BaseModel<List<OtherClassBean>>> getSitInOnClasses(@Field("classTypeId") int classTypeId, @Field("studentId") int studentId);

    /**
     * Takes the same two keys as getSitInOnClasses and yields the same list type. Only the path
     * differs between the two methods.
     */
    @FormUrlEncoded
    @POST(RestApi.GET_SITINON_EXPIRE_CLASSES)
    Observable<BaseModel<List<OtherClassBean>>> getSitInOnExpireClasses(@Field("classTypeId") int classTypeId, @Field("studentId") int studentId);

    /**
     * Keyed by studentId alone, with no userId or class id.
     */
    @FormUrlEncoded
    @POST(RestApi.ROLL_ISFILL)
    Observable<BaseModel<RollIsFillBean>> rollIsFill(@Field("studentId") int studentId);

    /** The user's classes in study, or with isPast the past ones. */
    @FormUrlEncoded
    @POST(RestApi.GET_CLASS_LIST)
    Observable<BaseModel<ClassListTmpBean>> getClassList(@Field("userId") int userId, @Field("isPast") boolean isPast);

    /** The user's classes (all of them). */
    @FormUrlEncoded
    @POST(RestApi.GET_CLASS_LIST)
    Observable<BaseModel<ClassListTmpBean>> getClassList(@Field("userId") int userId);

    /**
     * startCourseId is sent as a long, and liveType as whatever String the caller passes.
     */
    @FormUrlEncoded
    @POST(RestApi.GET_MENGKE_INFO)
    Observable<BaseModel<MengKeLiveInfo>> getMengKeLiveInfo(@Field("startCourseId") long startCourseId, @Field("liveType") String liveType);

    /**
     * userId is a String here, unlike the int and long ids elsewhere. It is sent exactly as given
     * and dropped from the form when null.
     */
    @FormUrlEncoded
    @POST(RestApi.GET_PAY_INFO)
    Observable<BaseModel<String>> getPayInfo(@Field("userId") String userId);

    @FormUrlEncoded
    @POST(RestApi.GET_PROUPPARAM)
    Observable<BaseModel<ProUpParamBean>> getProUpParam(@Field("userId") int userId);

    /**
     * The result type is named by its full package path rather than imported.
     */
    @FormUrlEncoded
    @POST(RestApi.GET_USER_RECEIVER_TOKEN)
    Observable<BaseModel<com.evdanix.ai_class.entity.UserReceiveTokenEntity>> getUserReceiveToken(@Field("classStudentId") int classStudentId, @Field("userId") int userId);

    @FormUrlEncoded
    @POST(RestApi.GET_FEEDBACK)
    Observable<BaseModel<FeedbackBean>> getServiceFeedback(@Field("userId") int userId);

    /**
     * The three ratings are ints sent as decimal text. If suggest is null, the form carries only
     * userId and the three ratings.
     */
    @FormUrlEncoded
    @POST(RestApi.SAVE_FEEDBACK)
    Observable<BaseModel<Boolean>> saveServiceEvaluate(@Field("userId") int userId, @Field("serviceAttitude") int serviceAttitude,
                                                       @Field("replyEfficiency") int replyEfficiency,
                                                       @Field("overallSatisfaction") int overallSatisfaction,
                                                       @Field("suggest") String suggest);

    @FormUrlEncoded
    @POST(RestApi.GET_STUDENT_NAME)
    Observable<BaseModel<RollCardInfoEntity>> getStudentName(@Field("userId") int userId);

    /**
     * Each map entry becomes one form pair, and its value is written as text. A null key or a null
     * value makes Retrofit fail while building the request, so that failure reaches the subscriber
     * as onError.
     */
    @FormUrlEncoded
    @POST(RestApi.POST_MOCK_AI_STATISTIC)
    Observable<BaseModel<String>> mockAiStatistic(@FieldMap Map<String, Object> params);

    /**
     * Requests a token for an int appId; pushTemplate expects a token like this in its query.
     */
    @FormUrlEncoded
    @POST(RestApi.WECHAT_ACCESS_TOKEN)
    Observable<BaseModel<String>> getAccessToken(@Field("appId") int appId);

    @POST(RestApi.OPEN_WEIXIN_PUSH_TEMPLATE)
    Observable<OpenWeChatPushTemplateResult> pushTemplate(@Query("access_token") String accessToken, @Body PushTemplate pushTemplate);

    // ---- class messages (my news) ----

    @FormUrlEncoded
    @POST(RestApi.GET_ALL_MESSAGE)
    Observable<BaseModel<List<MyNewsBean>>> getAllMessage(@Field("userId") int userId, @Field("pageIndex") int pageIndex,
                                                          @Field("pageSize") int pageSize);

    /**
     * Marks a single message by its id alone. readAllMessage below does the same for every message
     * of one user.
     */
    @FormUrlEncoded
    @POST(RestApi.READ_MESSAGE)
    Observable<BaseModel<String>> readMessage(@Field("id") int id);

    @FormUrlEncoded
    @POST(RestApi.READ_ALL_MESSAGE)
    Observable<BaseModel<String>> readAllMessage(@Field("userId") int userId);

    /**
     * Acts on all of a user's messages; no call in this interface deletes a single message.
     */
    @FormUrlEncoded
    @POST(RestApi.DEL_ALL_MESSAGE)
    Observable<BaseModel<String>> delAllMessage(@Field("userId") int userId);
    // ---- the class's question list ----

    /** The class's chapters with their lessons' homework (or, with "mold", wrong questions). */
    @FormUrlEncoded
    @POST(RestApi.GET_WROK_COLLECT)
    Observable<BaseModel<List<ClassChapterBeam>>> getWrokCollect(@FieldMap Map<String, Object> params);

    // ---- learning records ----

    @FormUrlEncoded
    @POST(RestApi.DOWNLOAD_CLASS_RECORD)
    Observable<BaseModel<List<VideoRecordingBean>>> downLoadClassRecord(@Field("studentId") int studentId, @Field("lastWatchTime") long lastWatchTime);

    /**
     * The record travels as one prepared string under the json key, and the caller builds that
     * string. If json is null, only userId is sent.
     */
    @FormUrlEncoded
    @POST(RestApi.UPLOAD_CLASS_RECORD)
    Observable<BaseModel<String>> uploadClassRecord(@Field("userId") int userId, @Field("json") String json);

    /**
     * Same shape as uploadClassRecord: the courseware record travels as one json string, keyed by
     * userId.
     */
    @FormUrlEncoded
    @POST(RestApi.UPLOAD_CLASSCOURSEWARE_RECORD)
    Observable<BaseModel<String>> uploadClassCoursewareRecord(@Field("userId") int userId, @Field("json") String json);

    /**
     * Unlike the two uploads above, the owner here is keyed by studentId rather than userId.
     */
    @FormUrlEncoded
    @POST(RestApi.UPLOAD_CLASSTBOOKRECORD)
    Observable<BaseModel<String>> uploadClassTbookRecord(@Field("studentId") int studentId, @Field("json") String json);

    /**
     * Sends both userId and studentId.
     */
    @FormUrlEncoded
    @POST(RestApi.GET_TIKURECORD)
    Observable<BaseModel<List<TikuRecordBeanV3>>> getTikuRecords(@Field("userId") int userId, @Field("studentId") int studentId);

    /**
     * Pages by pageIndex alone; no page size is sent.
     */
    @FormUrlEncoded
    @POST(RestApi.GET_BBSRECORD)
    Observable<BaseModel<List<BbsRecordBean>>> getBbsRecords(@Field("userId") int userId, @Field("pageIndex") int pageIndex);

    /** The state of a video course (1: online). */
    @FormUrlEncoded
    @POST(RestApi.GET_COURSESTATE)
    Observable<BaseModel<Integer>> getCourseState(@Field("courseId") int courseId, @Field("skuId") int skuId, @Field("userId") int userId);

    // class pages: chapters with their lessons, homework and study progress, placement interview,
    // learn report

    @FormUrlEncoded
    @POST(RestApi.GET_CLASS_COURSE_OPTIMIZE)
    Observable<BaseModel<ChapterListEntity>> getCurrentChapterList(@Field("classId") int classId, @Field("userId") int userId,
                                                                  @Field("studentId") int studentId, @Field("classStudentId") int classStudentId,
                                                                  @Field("type") int type);

    /**
     * Shares its path with the other chapter-list calls. Only the fields sent differ; here they
     * are classTypeId, classId and a classDate string.
     */
    @FormUrlEncoded
    @POST(RestApi.GET_CLASS_COURSE_OPTIMIZE)
    Observable<BaseModel<ChapterListEntity>> getAuditChapterList(@Field("classTypeId") int classTypeId, @Field("classId") int classId,
                                                                @Field("classDate") String classDate);

    /**
     * Adds auditClassId to the keys used for the class's own chapter list.
     */
    @FormUrlEncoded
    @POST(RestApi.GET_CLASS_COURSE_WORK_PROGRESS)
    Observable<BaseModel<WorkAndProgressEntity>> getClassHomeWorkAndStudyProgress(@Field("classId") int classId, @Field("userId") int userId,
                                                                                @Field("studentId") int studentId, @Field("auditClassId") int auditClassId);

    /**
     * Keyed by classId and userId only.
     */
    @FormUrlEncoded
    @POST(RestApi.GET_CLASS_INTERVIEW)
    Observable<BaseModel<ClassInterViewBean>> getClassInterviewAppoint(@Field("classId") int classId, @Field("userId") int userId);

    /**
     * The result is a boxed Long inside BaseModel, so it may be null.
     */
    @FormUrlEncoded
    @POST(RestApi.FIND_USER_POSITION)
    Observable<BaseModel<Long>> findUserPosition(@Field("userId") int userId, @Field("classId") long classId);

    /**
     * studentId is a long while classStudentId, classId and classScheduleId are ints.
     * scheduleSerialNum is sent as text.
     */
    @FormUrlEncoded
    @POST(RestApi.HOMEWORk_RECORD_LIST)
    Observable<BaseModel<ClassLearnHWBean>> homeWorkRecord(@Field("userId") int userId, @Field("studentId") long studentId, @Field("skuId") int skuId,
                                                          @Field("scheduleSerialNum") String scheduleSerialNum, @Field("classStudentId") int classStudentId,
                                                          @Field("classId") int classId, @Field("classScheduleId") int classScheduleId);

    /**
     * Pages with both limit and pageIndex, unlike getBbsRecords.
     */
    @FormUrlEncoded
    @POST(RestApi.RECORD_OF_DOING)
    Observable<BaseModel<List<ClassLearnTkuBean>>> recordOfDoing(@Field("skuId") int skuId, @Field("userId") int userId, @Field("limit") int limit,
                                                                @Field("pageIndex") int pageIndex);

    /**
     * Mixes int ids with a long classScheduleId and a String baseScheduleUuid; a null uuid is left
     * out of the form.
     */
    @FormUrlEncoded
    @POST(RestApi.CLASS_LEARN_REPORT)
    Observable<BaseModel<ClassLearnReportBean>> getClassLearnReport(@Field("userId") int userId, @Field("studentId") int studentId, @Field("classId") int classId,
                                                                   @Field("skuId") int skuId, @Field("baseScheduleUuid") String baseScheduleUuid,
                                                                   @Field("classScheduleId") long classScheduleId);

    /**
     * Returns a list typed by its full package path; it needs only userId.
     */
    @FormUrlEncoded
    @POST(RestApi.GETCERTIFICATE)
    Observable<BaseModel<List<com.evdanix.ai_class.ui.mycertificate.bean.CertificateEntity>>> getProfessionalCertificate(@Field("userId") int userId);

    // offline cache: a class's chapters with their lessons (of the audit class when one is given),
    // and the offline package of a CC replay (CC's cloud API, base url api.csslcloud.net/api/)

    @FormUrlEncoded
    @POST(RestApi.GET_CLASS_COURSE_OPTIMIZE)
    Observable<BaseModel<ChapterListEntity>> getChapterList(@Field("classStudentId") int classStudentId, @Field("classId") int classId,
                                                           @Field("userId") int userId, @Field("studentId") int studentId);

    /**
     * The parameter names and the form keys cross over. auditClassId is sent as classId and
     * classId is sent as ownClassId, so auditClassId 7 with classId 3 posts classId=7 and
     * ownClassId=3. Swapping these arguments at a call site silently changes the request.
     */
    @FormUrlEncoded
    @POST(RestApi.GET_CLASS_COURSE_OPTIMIZE)
    Observable<BaseModel<ChapterListEntity>> getOtherChapterList(@Field("classId") int auditClassId, @Field("classStudentId") int classStudentId,
                                                                @Field("ownClassId") int classId, @Field("userId") int userId,
                                                                @Field("studentId") int studentId);

    /**
     * type is an int flag passed through unchanged; both uuid strings are dropped from the form
     * when null.
     */
    @FormUrlEncoded
    @POST(RestApi.STUDENTPROGRESS)
    Observable<BaseModel<String>> reportStudy(@Field("userId") int userId, @Field("studentId") int studentId,
                                              @Field("baseScheduleUuid") String baseScheduleUuid, @Field("courseUUID") String courseUUID,
                                              @Field("classScheduleId") int classScheduleId, @Field("type") int type);

    /**
     * Returns a Call rather than an Observable, so the caller must execute() it synchronously or
     * enqueue() it. A Call runs only once, so a retry needs clone(). All four query values are
     * Strings, and hash is computed entirely by the caller.
     */
    @GET("v2/record/info")
    Call<MNCCDownInfoBean> getMNCCReocrdInfo(@Query("recordid") String recordId, @Query("userid") String userId,
                                             @Query("time") String time, @Query("hash") String hash);
    // the roll card (入班卡): the school form saved for the student, and the job purpose it shares
    // with the resume (the resume host's job-purpose section)

    @FormUrlEncoded
    @POST(RestApi.UPDATE_STUDENTINDO)
    Observable<BaseModel<Object>> updateStudentInfo(@Field("id") int id, @Field("sid") int sid, @Field("userId") int userId,
                                                    @Field("studentId") long studentId,
                                                    @Field("name") String name, @Field("levelId") int levelId,
                                                    @Field("level") String level, @Field("recommendWork") int recommendWork);

    /**
     * A GET whose literal path is resolved against the base URL of whichever Retrofit instance
     * creates this interface. userId and type travel in the query string.
     */
    @GET("api/resume/info")
    Observable<BaseModel<com.evdanix.recruit.entity.ResumeJobIntensionBean>> getJobIntension(@Query("userId") long userId, @Query("type") int type);

    @FormUrlEncoded
    @POST("api/resume/save-purpose")
    Observable<BaseModel<Object>> saveJobPurposeNew(@Field("userId") long userId, @Field("job") String job, @Field("salary") int salary,
                                                    @Field("province") String province, @Field("pid") String pid,
                                                    @Field("city") String city, @Field("cid") String cid,
                                                    @Field("cateId") int cateId, @Field("sationId") int sationId);

    // ---- the class list and class search: delete an expired class, its sale-fission delay, the
    // mock exam's live room, the clock-in share text ----

    @FormUrlEncoded
    @POST(RestApi.DEL_PAST_CLASS)
    Observable<BaseModel<String>> delEndClass(@Field("classStudentId") long classStudentId, @Field("userId") int userId);

    /**
     * Takes the same two keys as delEndClass, but classStudentId is an int here and a long there.
     */
    @FormUrlEncoded
    @POST(RestApi.GET_SALEFISSION_DELAY)
    Observable<BaseModel<String>> getSaleFissionDelay(@Field("classStudentId") int classStudentId, @Field("userId") int userId);

    /**
     * Keyed by courseId alone.
     */
    @FormUrlEncoded
    @POST(RestApi.GET_MOCKPLAY)
    Observable<BaseModel<MockExamBean>> getMockplay(@Field("courseId") int courseId);

    /**
     * Sends only punchDays; the result type is a nested class named by its full path.
     */
    @FormUrlEncoded
    @POST(RestApi.GET_CARD_SHARE_CONTENT)
    Observable<BaseModel<com.evdanix.ai_class.entity.DakaShareMsgEntity.DakaShareContentEntity>> getPunchCardShareContent(@Field("punchDays") int punchDays);
}
