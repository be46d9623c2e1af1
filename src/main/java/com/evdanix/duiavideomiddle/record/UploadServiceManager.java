/*
 * A single manager holding the application context builds the history HTTP API lazily and shares
 * it with StudyRecordUploader through the package-level api(). keepLectureRecord writes a record
 * marked not uploaded. uploadVideoHistory sends those records and marks each one uploaded only if
 * it was not changed while the request ran. startDownload merges server records by change time,
 * keeping the newer side. Network calls subscribe on the io scheduler with no observeOn, so
 * results, database writes and VideoTransferHelper reports run on an io thread.
 */
package com.evdanix.duiavideomiddle.record;

import android.content.Context;
import android.text.TextUtils;

import com.evdanix.duiavideomiddle.base.viewModel.BaseModle;
import com.evdanix.duiavideomiddle.bean.Lecture;
import com.evdanix.duiavideomiddle.bean.UploadBean;
import com.evdanix.duiavideomiddle.bean.VideoWatchHistory;
import com.evdanix.duiavideomiddle.dao.UploadBeanOprDao;
import com.evdanix.duiavideomiddle.net.BaseDuiaVideoNewWorkApi;
import com.evdanix.signature.RequestInspector;
import com.evdanix.videotransfer.VideoTransferHelper;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import appinfo.AppInfo2;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import session.UserSession;

/**
 * The player's watch history: every lecture watched is kept in the video database as an
 * UploadBean (one per user and lecture, updated as the lecture is watched further); the records
 * not yet on the server are uploaded (video/uploadVideoHistory) and the server's records are
 * fetched back (video/downloadTakingHistory). The study clock's reports go to video/polling.
 * The lookups answer the watch history of the signed-in user.
 */
public class UploadServiceManager {

    /** The records' upload state (UploadBean.isUpdate). */
    public static final int NOT_UPLOADED = 0;
    public static final int UPLOADED = 1;

    /**
     * Both singletons are created on first request under the class lock.
     */
    private static UploadServiceManager instance;
    private static StudyRecordUploader uploader;

    private final Context context;
    private HistoryApi api;

    /**
     * Form-encoded POSTs. Each call returns a cold Observable, so nothing is sent until it is
     * subscribed.
     */
    interface HistoryApi {
        @FormUrlEncoded
        @POST("video/uploadVideoHistory")
        Observable<BaseModle<Object>> uploadVideoHistory(@Field("userId") int userId,
                                                         @Field("userTakings") String userTakings,
                                                         @Field("channel") String channel,
                                                         @Field("step") int step,
                                                         @Field("appVersion") String appVersion,
                                                         @Field("platform") int platform);

        @FormUrlEncoded
        @POST("video/downloadTakingHistory")
        Observable<BaseModle<List<UploadBean>>> downloadTakingHistory(@Field("userId") int userId,
                                                                      @Field("synchronousTime") long synchronousTime,
                                                                      @Field("appType") int appType);

        /**
         * Answers with the raw body, which the caller must close.
         */
        @FormUrlEncoded
        @POST("video/polling")
        Observable<ResponseBody> polling(@Field("courseId") long courseId, @Field("isVipCourse") int isVipCourse,
                                         @Field("chapterId") int chapterId, @Field("lectureId") long lectureId,
                                         @Field("subId") long subId, @Field("watchTime") int watchTime,
                                         @Field("watchFinish") int watchFinish, @Field("progress") int progress,
                                         @Field("time") long time, @Field("serialNumber") String serialNumber,
                                         @Field("videoPlay") int videoPlay, @Field("duration") long duration,
                                         @Field("beginSign") int beginSign, @Field("timeCount") int timeCount,
                                         @Field("userId") int userId, @Field("appType") int appType);
    }

    private UploadServiceManager(Context context) {
        // The application context outlives any Activity passed in.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; later ones are ignored.
     */
    public static synchronized UploadServiceManager getInstance(Context context) {
        if (instance == null) {
            instance = new UploadServiceManager(context);
        }
        return instance;
    }

    public static StudyRecordUploader getUploader(Context context) {
        return getStudyRecordUploader(context);
    }

    public static synchronized StudyRecordUploader getStudyRecordUploader(Context context) {
        if (uploader == null) {
            uploader = new StudyRecordUploader(getInstance(context));
        }
        return uploader;
    }

    /**
     * Synchronized so concurrent first calls build one client. The Gson converter and the RxJava2
     * adapter let the interface return BaseModle results as Observables.
     */
    synchronized HistoryApi api() {
        if (api == null) {
            api = new BaseDuiaVideoNewWorkApi() {
                @Override
                public OkHttpClient.Builder setHttpClientBuilder(OkHttpClient.Builder builder) {
                    builder.addInterceptor(new RequestInspector());
                    return builder;
                }

                @Override
                public Retrofit.Builder setRetrofitBuilder(Retrofit.Builder builder) {
                    builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
                    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                    return builder;
                }
            }.getApi(HistoryApi.class);
        }
        return api;
    }

    Context context() {
        return context;
    }

    /**
     * The date follows the device's default time zone, so one moment can fall on different days on
     * devices in different zones. The result has the same form as the stored watchDate it is
     * compared with.
     */
    static String day(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(timeMillis));
    }

    // ---- sync with the server

    /** Uploads the user's records not yet on the server; they are marked uploaded on success. */
    public void uploadVideoHistory() {
        final int userId = UserSession.getUserId();
        final List<UploadBean> pending = new ArrayList<>();
        // the change times sent, as the session's records are the same objects a later keep changes
        final List<Long> sentTimes = new ArrayList<>();
        // The DAO returns not-uploaded records of every user; only the signed-in user's are sent.
        for (UploadBean bean : UploadBeanOprDao.getInstance().findAllUpdateData(context, NOT_UPLOADED)) {
            if (bean.getUserId() == userId) {
                pending.add(bean);
                sentTimes.add(bean.getUpdateTime());
            }
        }
        // With nothing to send, completion is reported as a success without a request.
        if (pending.isEmpty()) {
            VideoTransferHelper.getInstance().onCompletedUpload(true);
            return;
        }
        // All pending records go in one request, as a JSON array in userTakings; step and platform
        // are always 1.
        api().uploadVideoHistory(userId, new Gson().toJson(pending), AppInfo2.getChannel(), 1,
                        AppInfo2.getVersionName(), 1)
                .subscribeOn(Schedulers.io())
                .subscribe(answer -> {
                    if (answer.isOk()) {
                        for (int i = 0; i < pending.size(); i++) {
                            UploadBean bean = pending.get(i);
                            UploadBean current = UploadBeanOprDao.getInstance().findUploadBeanByLectureId(bean.getLectureId(), userId, context);
                            // If a record sent with change time 1000 is kept again at 1500 while
                            // the request runs, 1500 > 1000 leaves it not uploaded for the next
                            // upload. A record that has disappeared is skipped.
                            if (current != null && current.getUpdateTime() <= sentTimes.get(i)) {
                                UploadBeanOprDao.getInstance().updateUploadBean(bean.getLectureId(), userId, UPLOADED, context);
                            }
                        }
                    }
                    // A non-ok answer marks nothing, so the records are sent again next time;
                    // transport errors go to onErrorUpload instead.
                    VideoTransferHelper.getInstance().onCompletedUpload(answer.isOk());
                }, e -> VideoTransferHelper.getInstance().onErrorUpload(e));
    }

    /**
     * Fetches the user's records changed on the server since the newest uploaded one and keeps
     * them (a newer local record of the same lecture stays).
     */
    public void startDownload(Map<?, Integer> videoDownAllLectures) {
        final int userId = UserSession.getUserId();
        long since = UploadBeanOprDao.getInstance().getUploadUpdateTime(context, UPLOADED, userId);
        api().downloadTakingHistory(userId, since, AppInfo2.getAppType())
                .subscribeOn(Schedulers.io())
                .subscribe(answer -> {
                    if (answer.isOk() && answer.getResInfo() != null) {
                        for (UploadBean bean : answer.getResInfo()) {
                            // Server records are given the signed-in user and marked uploaded, so
                            // the next upload does not send them back.
                            bean.setUserId(userId);
                            bean.setIsUpdate(UPLOADED);
                            UploadBean kept = UploadBeanOprDao.getInstance().findUploadBeanByLectureId(bean.getLectureId(), userId, context);
                            // The newer side wins: a local record at 2000 keeps out a server one
                            // at 1800 (equal times too), while a server one at 2500 replaces it.
                            if (kept != null && kept.getUpdateTime() >= bean.getUpdateTime()) {
                                continue;
                            }
                            // Carrying over the local row's id keeps one record per user and
                            // lecture; a lecture with no local record gets a null id.
                            bean.setId(kept != null ? kept.getId() : null);
                            UploadBeanOprDao.getInstance().add(context, bean);
                        }
                    }
                    VideoTransferHelper.getInstance().onCompletedDownload(answer.isOk());
                }, e -> VideoTransferHelper.getInstance().onErrorDownload(e));
    }

    // ---- keeping a record

    /**
     * Keeps how far the user has watched a lecture: its record is created or updated with the
     * watch time (s), progress (%), finish mark, today's date and the time of the change, and
     * counts as not uploaded until the next upload.
     */
    public void keepLectureRecord(int courseId, long lectureId, int watchTime, int progress, int finish,
                                  int lectureOrder, String lectureName, String videoLength, String chapterName) {
        int userId = UserSession.getUserId();
        // A lecture with no record yet gets a new one for the signed-in user.
        UploadBean bean = UploadBeanOprDao.getInstance().findUploadBeanByLectureId(lectureId, userId, context);
        if (bean == null) {
            bean = new UploadBean();
            bean.setUserId(userId);
            bean.setLectureId((int) lectureId);
        }
        // The chapter comes from the local lecture table when the lecture is there; otherwise the
        // record keeps the chapter it had.
        Lecture lecture = com.evdanix.duiavideomiddle.dao.SQLiteHelper.getHelper(context).getDaoSession()
                .getLectureDao().load(lectureId);
        if (lecture != null) {
            bean.setChapterId(lecture.getChapterId());
        }
        bean.setCourseId(courseId);
        bean.setSkuId(AppInfo2.getSkuId());
        bean.setAppType(AppInfo2.getAppType());
        bean.setLectureOrder(lectureOrder);
        bean.setLectureName(lectureName);
        // The title is set only once, so a later lecture name does not replace it.
        if (TextUtils.isEmpty(bean.getTitle())) {
            bean.setTitle(lectureName);
        }
        // An empty chapter name leaves the stored one in place.
        if (!TextUtils.isEmpty(chapterName)) {
            bean.setChapterName(chapterName);
        }
        bean.setVideoLength(videoLength);
        bean.setTimeProgress(String.valueOf(watchTime));
        bean.setProgress(String.valueOf(progress));
        // Finishing is sticky: once 1, a later report of 0 (watching again) keeps 1.
        bean.setIsFinish(bean.getIsFinish() == 1 ? 1 : finish);
        long now = System.currentTimeMillis();
        bean.setWatchDate(day(now));
        // The fresh change time and the not-uploaded mark are what uploadVideoHistory compares
        // against to decide whether this record still needs sending.
        bean.setUpdateTime(now);
        bean.setIsUpdate(NOT_UPLOADED);
        UploadBeanOprDao.getInstance().add(context, bean);
    }

    // ---- lookups

    /** The lecture of the list watched last, with its watch progress; null when none was watched. */
    public Lecture getLastNewLecture(List<?> allLecturesList) {
        if (allLecturesList == null || allLecturesList.isEmpty()) {
            return null;
        }
        Set<Long> ids = new HashSet<>();
        // The list may mix Lecture objects and plain numeric ids; any other items are ignored.
        for (Object item : allLecturesList) {
            if (item instanceof Lecture) {
                ids.add(((Lecture) item).getId());
            } else if (item instanceof Number) {
                ids.add(((Number) item).longValue());
            }
        }
        UploadBean last = null;
        for (UploadBean bean : UploadBeanOprDao.getInstance().findAllUploadBean(context, UserSession.getUserId())) {
            // With >= on equal change times, the later record in DAO order wins.
            if (ids.contains((long) bean.getLectureId()) && (last == null || bean.getUpdateTime() >= last.getUpdateTime())) {
                last = bean;
            }
        }
        if (last == null) {
            return null;
        }
        Lecture lecture = null;
        // The last matching Lecture in the list is used.
        for (Object item : allLecturesList) {
            if (item instanceof Lecture && ((Lecture) item).getId() == last.getLectureId()) {
                lecture = (Lecture) item;
            }
        }
        // When the list held only ids, a Lecture is built from the record's fields.
        if (lecture == null) {
            lecture = new Lecture();
            lecture.setId(last.getLectureId());
            lecture.courseId = last.getCourseId();
            lecture.chapterId = last.getChapterId();
            lecture.setLectureName(last.getLectureName());
            lecture.setLectureOrder(last.getLectureOrder());
            lecture.setVideoLength(last.getVideoLength());
            lecture.setUserId(last.getUserId());
        }
        lecture.setProgress(toInt(last.getProgress()));
        // Stored watch time is in seconds: "125" becomes a position of 125000 ms.
        lecture.setVideoPosition(toInt(last.getTimeProgress()) * 1000L);
        lecture.setFinish(last.getIsFinish() == 1);
        return lecture;
    }

    private static int toInt(String number) {
        try {
            // Parsing via double lets "12.7" give 12; empty, null or unparsable text gives 0.
            return TextUtils.isEmpty(number) ? 0 : (int) Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The user's record changed last in the sku, or null. */
    public UploadBean getLastVideoBean(Context context, int skuId) {
        // The first element of the DAO's list is taken as the newest.
        List<UploadBean> list = UploadBeanOprDao.getInstance().findListUploadBeanBySkuId(context, UserSession.getUserId(), 1, skuId);
        return list != null && !list.isEmpty() ? list.get(0) : null;
    }

    /** getLastVideoBean as JSON, "" when there is none. */
    public String getLastVideoInfo(Context context, int skuId) {
        UploadBean bean = getLastVideoBean(context, skuId);
        return bean == null ? "" : new Gson().toJson(bean);
    }

    /** The user's record changed last in the course, as JSON; "" when there is none. */
    public String getLastVideoInfoByCourse(Context context, int courseId, int userId) {
        UploadBean bean = UploadBeanOprDao.getInstance().findLastOneByCourseId(context, courseId, userId);
        return bean == null ? "" : new Gson().toJson(bean);
    }

    /** Seconds the user watched the lectures watched today. */
    public long getDayPlayVideoTime(Context context) {
        long seconds = 0;
        String today = day(System.currentTimeMillis());
        for (UploadBean bean : UploadBeanOprDao.getInstance().findAllUploadBean(context, UserSession.getUserId())) {
            // Each of today's records adds its whole stored watch time for that lecture. A value
            // such as "12.5" fails Long.parseLong and adds nothing.
            if (today.equals(bean.getWatchDate()) && !TextUtils.isEmpty(bean.getTimeProgress())) {
                try {
                    seconds += Long.parseLong(bean.getTimeProgress());
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return seconds;
    }

    /** How many lectures of the sku the user watched today. */
    public int getTodayWatchVideo(long skuId) {
        // The skuId is narrowed to int.
        return getTodayWatchVideoByCourse(System.currentTimeMillis(), (int) skuId);
    }

    /** How many lectures of the sku the user watched on the day of timeMillis. */
    public int getTodayWatchVideoByCourse(long timeMillis, int skuId) {
        String date = day(timeMillis);
        int count = 0;
        for (UploadBean bean : UploadBeanOprDao.getInstance().findAllUploadBean(context, UserSession.getUserId())) {
            // There is one record per lecture, so this counts lectures whose last change fell on
            // that day.
            if (bean.getSkuId() == skuId && date.equals(bean.getWatchDate())) {
                count++;
            }
        }
        return count;
    }

    /** The user's records of a chapter in the sku, newest first. */
    public List<UploadBean> getVideoWatchInfoPage(int userId, int skuId, int chapterId) {
        List<UploadBean> list = new ArrayList<>();
        for (UploadBean bean : UploadBeanOprDao.getInstance().findListUploadBeanBySkuId(context, userId, skuId)) {
            // The chapter filter runs in memory and keeps the DAO's order.
            if (bean.getChapterId() == chapterId) {
                list.add(bean);
            }
        }
        return list;
    }

    /** The user's records in the sku, newest first. */
    public List<UploadBean> getVideoWatchInfoByUserIdAndCourse(int userId, int skuId) {
        return UploadBeanOprDao.getInstance().findListUploadBeanBySkuId(context, userId, skuId);
    }

    /** The signed-in user's watch history in the given courses (all courses when none given). */
    public List<VideoWatchHistory> getVideoWatchInfoByIds(List<Integer> courseIds) {
        return toHistory(UploadBeanOprDao.getInstance().findAllUploadBean(context, courseIds, UserSession.getUserId()));
    }

    /** The user's whole watch history, newest first. */
    public List<VideoWatchHistory> getVideoWatchInfoByUserId(int userId) {
        return toHistory(UploadBeanOprDao.getInstance().findListUploadBean(context, userId));
    }

    private static List<VideoWatchHistory> toHistory(List<UploadBean> beans) {
        List<VideoWatchHistory> list = new ArrayList<>();
        for (UploadBean bean : beans) {
            VideoWatchHistory history = new VideoWatchHistory();
            history.coverUrl = bean.getCoverUrl();
            history.title = bean.getTitle();
            history.setChapterId(bean.getChapterId());
            history.setChapterName(bean.getChapterName());
            history.setChapterOrder(bean.getChapterOrder());
            // The watch time shown is the record's last change time in epoch milliseconds.
            history.setWatchTime(bean.getUpdateTime());
            history.setLectureOrder(bean.getLectureOrder());
            history.setLectureName(bean.getLectureName());
            history.setLectureId(bean.getLectureId());
            history.setCourseId(bean.getCourseId());
            // The chart title repeats the chapter name.
            history.setChartTitle(bean.getChapterName());
            try {
                // videoLength must be an integer string; an empty value, or one such as "12:30",
                // gives 0.
                history.setDuration(TextUtils.isEmpty(bean.getVideoLength()) ? 0 : Long.parseLong(bean.getVideoLength()));
            } catch (NumberFormatException e) {
                history.setDuration(0);
            }
            list.add(history);
        }
        return list;
    }
}
