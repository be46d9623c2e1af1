/*
 * Declares the recruit backend's HTTP endpoints, and Retrofit builds the implementation from these
 * annotations. Most calls return an RxJava Observable of the shared BaseModel wrapper. A few
 * return a raw Call of ResponseBody that the caller runs and parses itself, and downloads use
 * @Streaming with a full URL. Form posts send @Field values as an urlencoded body, while @Query
 * values go into the URL. Several paths are declared more than once with different parameter sets,
 * so the chosen overload decides which fields are sent.
 */
package com.evdanix.recruit.api;

import com.evdanix.recruit.entity.CheckSendResume;
import com.evdanix.recruit.entity.CityVersion;
import com.evdanix.recruit.entity.JobRecommendEntity;
import com.evdanix.recruit.entity.RecruitAdEntity;
import com.evdanix.recruit.entity.RecruitListEntity;
import com.evdanix.recruit.entity.ResumeDetailBean;
import com.evdanix.recruit.entity.ResumeEduExperienceBean;
import com.evdanix.recruit.entity.ResumeIdListEntity;
import com.evdanix.recruit.entity.ResumeInfoBean;
import com.evdanix.recruit.entity.ResumeIntroduceBean;
import com.evdanix.recruit.entity.ResumeJobIntensionBean;
import com.evdanix.recruit.entity.ResumeQualiCertBean;
import com.evdanix.recruit.entity.ResumeTrainExperienceBean;
import com.evdanix.recruit.entity.ResumeWorkExperienceBean;
import com.evdanix.recruit.entity.SelectorAddressEntity;
import com.evdanix.recruit.entity.SendRecordsEntity;
import com.evdanix.tool_core.net.BaseModel;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import pay.clientZfb.paypost.ShareContentEntity;

/**
 * The recruit backend: jobs, ads, speeches, the resume and its sections, and the applications
 * (send records). Saves answer with the stored item; the resume sections are deleted by type
 * (1 purpose, 2 work, 3 education, 4 training, 5 certificate, 6 self description).
 */
public interface RestRecruitApi {

    // ---- jobs and the recruit screen ----

    @GET("api/ad/g-ads")
    Observable<BaseModel<List<RecruitAdEntity>>> getRecruitAD(@Query("t") int type);

    /**
     * Each map entry becomes one query parameter, so the caller decides which filters and paging
     * values go out.
     */
    @GET("api/jcs/s-stations")
    Observable<BaseModel<RecruitListEntity>> getRecruitJobListNormal(@QueryMap Map<String, String> params);

    /**
     * Raw Call: nothing runs until the caller executes or enqueues it, and the caller must parse
     * the JSON body itself and close it.
     */
    @GET("api/jcs/fast-recruit")
    Call<ResponseBody> getNeedShowFastRecruit(@Query("userId") long userId);

    /**
     * Posts the user id and the ad-to-station id as an urlencoded form; the answer's data is a
     * string.
     */
    @FormUrlEncoded
    @POST("api/jcs/fast-recruit-notip")
    Observable<BaseModel<String>> postFastRecruitNotip(@Field("userId") long userId, @Field("adTostationId") long adTostationId);

    @GET("api/jcs/red-num")
    Observable<BaseModel<Integer>> getRecruitRedNum(@Query("userId") long userId);

    /**
     * uniqueId is a String, so a null value drops that parameter from the URL, while the int and
     * long values are always sent.
     */
    @GET("api/jcs/newest-app")
    Call<ResponseBody> getNewestApp(@Query("appClass") int appClass, @Query("pageSize") int pageSize,
                                    @Query("userId") long userId, @Query("uniqueId") String uniqueId);

    /**
     * This form sends both id and appId, each as a primitive that is always present.
     */
    @FormUrlEncoded
    @POST("api/jcs/praise-app")
    Observable<BaseModel<Integer>> praiseApp(@Field("appClass") int appClass, @Field("id") long id, @Field("praise") int praise,
                                             @Field("appId") long appId, @Field("uniqueId") String uniqueId);

    /**
     * Same path as the method above but with no id field, for a call that names only the app.
     */
    @FormUrlEncoded
    @POST("api/jcs/praise-app")
    Observable<BaseModel<Integer>> praiseApp(@Field("appClass") int appClass, @Field("praise") int praise,
                                             @Field("appId") long appId, @Field("uniqueId") String uniqueId);

    /**
     * Page-based paging: page and pageSize are both sent on every call, so the caller keeps count
     * of pages.
     */
    @GET("api/jcs/recommend-jobs")
    Observable<BaseModel<JobRecommendEntity>> getJobRecommendList(@Query("userId") long userId, @Query("page") int page,
                                                                 @Query("pageSize") int pageSize);

    @GET("api/jcs/address-list")
    Observable<BaseModel<List<SelectorAddressEntity>>> getRecruitAddressList();

    /**
     * Form with company, contract, phone and a source code; a null String field is left out of the
     * body.
     */
    @FormUrlEncoded
    @POST("api/jcs/join-company")
    Observable<BaseModel<String>> postJoinCompany(@Field("company") String company, @Field("contract") String contract,
                                                  @Field("phone") String phone, @Field("source") int source);

    /**
     * Both selectors are primitive ints and always sent.
     */
    @GET("api/jcs/share-content")
    Observable<BaseModel<ShareContentEntity>> getShareContent(@Query("appType") int appType, @Query("orientationId") int orientationId);

    /**
     * The switch is read here through a raw Call and changed by the form post below to the same
     * path.
     */
    @GET("api/jcs/push-switch")
    Call<ResponseBody> getRecruitJpushSwitch(@Query("userId") long userId);

    /**
     * opStatus travels as text, exactly as the caller passes it.
     */
    @FormUrlEncoded
    @POST("api/jcs/push-switch")
    Observable<BaseModel<String>> changeRecruitJpushSwitch(@Field("userId") long userId, @Field("opStatus") String opStatus);

    /** A data file (the city or the map file) at a path under the host. */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    /** The city file's version and path on the api host. */
    @GET(com.evdanix.tool_core.net.RestApi.GETCITY)
    Observable<BaseModel<CityVersion>> getCityVersion();

    // ---- the resume ----

    @GET("api/resume/my-resume")
    Observable<BaseModel<ResumeDetailBean>> getMyResume(@Query("userId") int userId);

    /** One section of the resume (type 2: the job purpose). */
    @GET("api/resume/info")
    Observable<BaseModel<ResumeJobIntensionBean>> getResumeInfo(@Query("userId") long userId, @Query("type") int type);

    /**
     * Takes an int userId, like the next call, while most calls take a long, so a long id has to
     * be cast by the caller.
     */
    @GET("api/resume/finish-progress")
    Observable<BaseModel<Integer>> getFinishProgress(@Query("userId") int userId);

    /**
     * type is passed through as given; the answer's data is a string.
     */
    @FormUrlEncoded
    @POST("api/resume/complete-remind")
    Observable<BaseModel<String>> completeResumeRemind(@Field("userId") int userId, @Field("type") int type);

    /**
     * Returns the resume's address as a string, which downPDfResume can then fetch as a full URL.
     */
    @GET("api/resume/url")
    Observable<BaseModel<String>> getMyResumeUrl(@Query("userId") long userId);

    @Streaming
    @GET
    Observable<ResponseBody> downPDfResume(@Url String url);

    /**
     * Every field is always sent except the Strings, which drop out when null. birthDate travels
     * as a long number rather than text.
     */
    @FormUrlEncoded
    @POST("api/resume/save-base-info")
    Observable<BaseModel<ResumeInfoBean>> saveBaseInfo(@Field("id") int id, @Field("userId") long userId, @Field("sex") int sex,
                                                       @Field("username") String username, @Field("birthDate") long birthDate,
                                                       @Field("mobile") String mobile, @Field("encrypt") int encrypt,
                                                       @Field("email") String email, @Field("province") String province,
                                                       @Field("pid") String pid, @Field("city") String city, @Field("cid") String cid);

    /**
     * Multipart request whose profile fields ride in the URL query, while only the photo is a
     * part. The part name embeds a quoted filename, so the part header names field file with
     * filename resume_photo.png. Unlike saveBaseInfo, it sends no pid or cid and takes an int
     * userId.
     */
    @Multipart
    @POST("api/resume/save-head-pic")
    Observable<BaseModel<ResumeInfoBean>> saveHeadPic(@Query("id") int id, @Query("userId") int userId, @Query("sex") int sex,
                                                      @Query("username") String username, @Query("birthDate") long birthDate,
                                                      @Query("mobile") String mobile, @Query("encrypt") int encrypt,
                                                      @Query("email") String email, @Query("province") String province,
                                                      @Query("city") String city, @Part("file\"; filename=\"resume_photo.png") RequestBody file);

    /**
     * The form key is sationId exactly as written; changing its spelling changes the field the
     * server receives.
     */
    @FormUrlEncoded
    @POST("api/resume/save-purpose")
    Observable<BaseModel<Object>> saveJobPurposeNew(@Field("userId") long userId, @Field("job") String job, @Field("salary") int salary,
                                                    @Field("province") String province, @Field("pid") String pid,
                                                    @Field("city") String city, @Field("cid") String cid,
                                                    @Field("cateId") int cateId, @Field("sationId") int sationId);

    /**
     * endDate travels as a String while startDate is a long number.
     */
    @FormUrlEncoded
    @POST("api/resume/save-work")
    Observable<BaseModel<ResumeWorkExperienceBean>> saveWorkExperience(@Field("id") int id, @Field("userId") long userId,
                                                                      @Field("company") String company, @Field("position") String position,
                                                                      @Field("content") String content, @Field("startDate") long startDate,
                                                                      @Field("endDate") String endDate);

    /** A job not ended (至今): no end date. */
    @FormUrlEncoded
    @POST("api/resume/save-work")
    Observable<BaseModel<ResumeWorkExperienceBean>> saveWorkExperience(@Field("id") int id, @Field("userId") long userId,
                                                                      @Field("company") String company, @Field("position") String position,
                                                                      @Field("content") String content, @Field("startDate") long startDate);

    /**
     * edu is an int code and graduDate a long; this section sends no start date.
     */
    @FormUrlEncoded
    @POST("api/resume/save-edu")
    Observable<BaseModel<ResumeEduExperienceBean>> saveEdu(@Field("id") int id, @Field("userId") long userId, @Field("school") String school,
                                                           @Field("profession") String profession, @Field("edu") int edu,
                                                           @Field("graduDate") long graduDate);

    /**
     * mark and classId are ints and always sent, and userId is an int here, unlike the long used
     * by most saves.
     */
    @FormUrlEncoded
    @POST("api/resume/save-train")
    Observable<BaseModel<ResumeTrainExperienceBean>> saveResumeTrain(@Field("id") int id, @Field("userId") int userId, @Field("mark") int mark,
                                                                    @Field("classId") int classId, @Field("organ") String organ,
                                                                    @Field("title") String title, @Field("content") String content,
                                                                    @Field("startDate") long startDate, @Field("endDate") long endDate);

    /** A training without a description. */
    @FormUrlEncoded
    @POST("api/resume/save-train")
    Observable<BaseModel<ResumeTrainExperienceBean>> saveResumeTrain(@Field("id") int id, @Field("userId") int userId, @Field("mark") int mark,
                                                                    @Field("classId") int classId, @Field("organ") String organ,
                                                                    @Field("title") String title,
                                                                    @Field("startDate") long startDate, @Field("endDate") long endDate);

    /** Imports the chosen trainings (a JSON array of them) at once. */
    @FormUrlEncoded
    @POST("api/resume/import-train")
    Observable<BaseModel<List<ResumeTrainExperienceBean>>> saveTrain(@Field("json") String json, @Field("userId") int userId);

    /**
     * Only a title is sent for a certificate besides the ids.
     */
    @FormUrlEncoded
    @POST("api/resume/save-cert")
    Observable<BaseModel<ResumeQualiCertBean>> saveCertifitcate(@Field("id") int id, @Field("userId") long userId, @Field("title") String title);

    /**
     * The self description is one content string; a null content is left out of the form.
     */
    @FormUrlEncoded
    @POST("api/resume/save-self")
    Observable<BaseModel<ResumeIntroduceBean>> saveSelf(@Field("id") int id, @Field("userId") long userId, @Field("content") String content);

    /** Deletes one item of a section (type as above). */
    @FormUrlEncoded
    @POST("api/resume/delete")
    Observable<BaseModel<String>> delResume(@Field("type") int type, @Field("id") long id, @Field("userId") long userId);

    // ---- sending the resume, and the send records ----

    /** The address is built by the caller (api/job/activity/sel-send-status with its query). */
    @GET
    Call<ResponseBody> getSendStatus(@Url String url);

    /**
     * Sends only jobCompanyId and no user id; the result comes back as a CheckSendResume.
     */
    @GET("api/resume/check-send")
    Observable<BaseModel<CheckSendResume>> checkSendResume(@Query("jobCompanyId") long jobCompanyId);

    /**
     * Supplies the resume ids for the user, the kind of id resumeSend takes as resumeId.
     */
    @GET("api/resume/ids")
    Observable<BaseModel<ResumeIdListEntity>> getResumeIdByUserId(@Query("userId") long userId);

    /**
     * All three ids are longs and always sent; the answer's data is a string.
     */
    @FormUrlEncoded
    @POST("api/resume/send")
    Observable<BaseModel<String>> resumeSend(@Field("userId") long userId, @Field("resumeId") long resumeId,
                                             @Field("jobCompanyId") long jobCompanyId);

    /**
     * Four methods share this path and differ only in the query they send. len goes out every
     * time, status adds a filter, and lastId continues after a given record id.
     */
    @GET("api/resume/send-records")
    Observable<BaseModel<List<SendRecordsEntity>>> getSendRecords(@Query("userId") long userId, @Query("len") int len);

    /**
     * Continues after lastId, with no status filter.
     */
    @GET("api/resume/send-records")
    Observable<BaseModel<List<SendRecordsEntity>>> getSendRecordsMore(@Query("userId") long userId, @Query("len") int len,
                                                                     @Query("lastId") int lastId);

    /**
     * First request for one status, with no lastId.
     */
    @GET("api/resume/send-records")
    Observable<BaseModel<List<SendRecordsEntity>>> getSendRecordsByState(@Query("userId") long userId, @Query("status") int status,
                                                                        @Query("len") int len);

    /**
     * status and lastId together: the following records of one status.
     */
    @GET("api/resume/send-records")
    Observable<BaseModel<List<SendRecordsEntity>>> getSendRecords(@Query("userId") long userId, @Query("status") int status,
                                                                 @Query("len") int len, @Query("lastId") int lastId);

    /** Marks an application's read notice as seen. */
    @FormUrlEncoded
    @POST("api/resume/send-record-read")
    Observable<BaseModel<String>> updateResumeStatus(@Field("id") long id);
}
