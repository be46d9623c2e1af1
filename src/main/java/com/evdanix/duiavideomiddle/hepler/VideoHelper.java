/*
 * Bridges an external video interface to this module's storage, network and player setup through
 * one lazily created shared instance. Most methods delegate to UploadServiceManager, a DAO,
 * preferences or config, and copy the module's own beans into the interface's entity types field
 * by field. A history upload or download call keeps its listener in a static field, and the
 * matching completion or error method hands it the result and clears it. Screen launches build a
 * VIEW intent on the "<packageName>://<path>" scheme, start it in a new task only when some
 * activity resolves it, and log otherwise.
 */
package com.evdanix.duiavideomiddle.hepler;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evdanix.duiavideomiddle.bean.VideoWatchHistory;
import com.evdanix.duiavideomiddle.dao.UploadBeanOprDao;
import com.evdanix.duiavideomiddle.event.VideoRefreshEvent;
import com.evdanix.duiavideomiddle.model.VideoPlayTjTimerTask;
import com.evdanix.duiavideomiddle.net.UrlManager;
import com.evdanix.duiavideomiddle.record.UploadServiceManager;
import com.evdanix.duiavideomiddle.utils.VideoDownUtils;
import com.evdanix.duiavideomiddle.view.CouponUtils;
import com.evdanix.duiavideomiddle.utils.SharedPrefsUtils;
import com.evdanix.duiavideomiddle.utils.VideoCacheInit;
import com.evdanix.duiavideomiddle.utils.DevEnvConfig;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.videotransfer.VideoTransferInterFace;
import com.evdanix.videotransfer.callback.ClassVideoCallback;
import com.evdanix.videotransfer.callback.UploadCallback;
import com.evdanix.videotransfer.entity.Lecture;
import com.evdanix.videotransfer.entity.UploadBean;
import com.evdanix.videotransfer.entity.VideoCustomController;
import com.tencent.mars.xlog.Log;

import config.ConfigManager;
import session.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.json.JSONException;

import appconfig.AppConfig;
import initconfig.BaseConfig;
import initconfig.ExtraConfig;
import playerconfig.PlayerConfig;
import videoinit.VideoInit;

/**
 * 对外接口
 */
public class VideoHelper implements VideoTransferInterFace {

    /**
     * Shared instance created on first use by getInstance and returned by every later call.
     */
    private static VideoHelper mInstance;

    /**
     * The outer null check lets calls after the first return without locking. The second check,
     * made under the class lock, stops two threads that both saw null from each creating an
     * instance.
     */
    public static VideoHelper getInstance() {
        if (mInstance == null) {
            synchronized (VideoHelper.class) {
                if (mInstance == null) {
                    mInstance = new VideoHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Listener for the latest history upload. uploadVideoHistory(UploadCallback) stores it, and
     * onCompletedUpload or onErrorUpload takes it and sets it back to null.
     */
    private static UploadCallback videoUploadCallback;
    /**
     * Listener for the latest history download. downloadVideoHistory(Map, UploadCallback) stores
     * it, and onCompletedDownload or onErrorDownload takes it and sets it back to null.
     */
    private static UploadCallback videoDownloadCallback;
    /**
     * Statistics listener set by setClassVideoTongjiCallback. Unlike the two listeners above, it
     * is not cleared after use, so it receives every event until it is replaced.
     */
    private static ClassVideoCallback videoTjcallback;

    @Override
    public void init() {
        // Registers five named base URLs with RetrofitUrlManager. The global domain is then set to
        // the same URL as the "KeTang" entry, so requests that name no domain go there.
        RetrofitUrlManager.getInstance().putDomain("DuiaBang", UrlManager.INSTANCE.getBangUrl());
        RetrofitUrlManager.getInstance().putDomain("KeTang", UrlManager.INSTANCE.getKeTangUrl());
        RetrofitUrlManager.getInstance().putDomain("videoAd", UrlManager.INSTANCE.getVideoAdUrl());
        RetrofitUrlManager.getInstance().putDomain("KuaiJiShi", UrlManager.INSTANCE.getKuaiJiShiUrl());
        RetrofitUrlManager.getInstance().putDomain("Ai", UrlManager.INSTANCE.getAiUrl());
        RetrofitUrlManager.getInstance().setGlobalDomain(UrlManager.INSTANCE.getKeTangUrl());
        // Player setup runs with four config objects, and both debug and logging are switched off.
        VideoInit.with(AppContextHelper.getContext())
                .add(new BaseConfig())
                .add(new PlayerConfig())
                .add(new AppConfig())
                .add(new ExtraConfig())
                .setDebug(false)
                .setLogEnabled(false)
                .start();
        // Cache setup and the course file size query run on a new thread, so init returns without
        // waiting for disk work.
        new Thread() {
            @Override
            public void run() {
                super.run();
                //初始化缓存
                VideoCacheInit.init();
                VideoDownUtils.INSTANCE.getCourseFileSize();
            }
        }.start();
    }

    public boolean updateVideoSqlData() {
        return false;
    }


    public void gotoVideoPlay(boolean isLock, boolean isPortrait, int courseId, int skuId, int chapterId, int lectureId, int appType) {
    }

    public void gotoVideoPlay(boolean isLock, boolean isPortrait, int courseId, int skuId, int chapterId, int lectureId, int appType, String suffix) {
    }


    public void gotoVideoPlay(boolean isLock, boolean isPortrait, int courseId, int skuId, int chapterId, int lectureId, int appType, String suffix, boolean isFinishMask, boolean isFree) {
    }

    /**
     * A null controller only logs an error. Otherwise the playType chooses the target: -1 opens
     * "play_video", and any other value, for example 0 or 2, opens "play_land_video".
     */
    @Override
    public void gotoVideoPlay(VideoCustomController videoCustomController) {
        if (videoCustomController != null) {
            Intent intent;
            if (videoCustomController.getPlayType() == -1) {
                intent = new Intent("android.intent.action.VIEW",
                        Uri.parse(AppContextHelper.getContext().getPackageName() + "://play_video"));
            } else {
                intent = new Intent("android.intent.action.VIEW",
                        Uri.parse(AppContextHelper.getContext().getPackageName() + "://play_land_video"));
            }
            // The controller travels as the "videoData" extra. FLAG_ACTIVITY_NEW_TASK is needed
            // because the launch uses the application context, not an activity.
            intent.putExtra("videoData", videoCustomController);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // resolveActivity returns null when no activity handles the URI, and in that case the
            // intent URI is logged. Without this check, startActivity would throw when nothing
            // handles the intent.
            if (intent.resolveActivity(AppContextHelper.getContext().getPackageManager()) != null) {
                AppContextHelper.getContext().startActivity(intent);
            } else
                Log.e("LG", "scheme启动activity失败没找到对应的activity--" + intent.getData());
        } else {
            Log.e("LG", "跳转视频失败，没有播放参数");
        }
    }


    @Override
    public void gotoVideoPlay(VideoCustomController videoCustomController, boolean isLock) {
        // The lock mode is applied, and a refresh event posted if it changed, before the play
        // screen is launched.
        setVideoHasLock(isLock);
        gotoVideoPlay(videoCustomController);
    }

    /**
     * 上传播放历史记录
     *
     * @param onUpDataOverListener
     */
    public void uploadVideoHistory(UploadCallback onUpDataOverListener) {
        // The listener must be stored before the upload starts, because onCompletedUpload or
        // onErrorUpload reads it. A second call before either of those runs replaces the first
        // listener, so the first one is never notified.
        this.videoUploadCallback = onUpDataOverListener;
        UploadServiceManager.getInstance(AppContextHelper.getContext()).uploadVideoHistory();
    }


    @Override
    public void uploadVideoHistory(int skuId, UploadCallback onUpDataOverListener) {

    }

    /**
     * 下载播放历史记录
     *
     * @param videoDownAllLectures
     */
    @Override
    public void downloadVideoHistory(Map<?, Integer> videoDownAllLectures) {
        // The stored download listener is left unchanged. A listener from an earlier
        // downloadVideoHistory call that has not fired yet will be the one told about this
        // download.
        UploadServiceManager.getInstance(AppContextHelper.getContext()).startDownload(videoDownAllLectures);
    }


    /**
     * 上传播放历史记录
     */
    @Override
    public void uploadVideoHistory() {
        // The stored upload listener is left unchanged. A listener registered by an earlier call
        // and not yet notified will receive this upload's result.
        UploadServiceManager
                .getInstance(AppContextHelper.getContext())
                .uploadVideoHistory();
    }


    /**
     * 下载播放历史记录
     *
     * @param videoDownAllLectures
     */
    @Override
    public void downloadVideoHistory(Map<?, Integer> videoDownAllLectures, UploadCallback onUpDataOverListener) {
        // Stored before startDownload, so that onCompletedDownload or onErrorDownload can find it.
        this.videoDownloadCallback = onUpDataOverListener;
        UploadServiceManager
                .getInstance(AppContextHelper.getContext())
                .startDownload(videoDownAllLectures);
    }

    @Override
    public Lecture getLastNewLecture(List<?> allLecturesList) {
        // The module's Lecture is copied into the interface's Lecture. The id is narrowed with an
        // int cast, and chapterId, courseId and videoId are read as fields rather than through
        // getters. A null lecture or any exception during the copy gives null.
        com.evdanix.duiavideomiddle.bean.Lecture lecture = UploadServiceManager.getInstance(AppContextHelper.getContext()).getLastNewLecture(allLecturesList);
        try {
            if (lecture != null) {
                Lecture lecture1 = new Lecture();
                lecture1.setChapterId(lecture.chapterId);
                lecture1.setCourseId(lecture.courseId);
                lecture1.setVideoId(lecture.videoId);
                lecture1.setId((int) lecture.getId());
                lecture1.setLectureName(lecture.getLectureName());
                lecture1.setLectureOrder(lecture.getLectureOrder());
                lecture1.setProgress(lecture.getProgress());
                lecture1.setCcVideoId(lecture.getCcVideoId());
                lecture1.setUserId(lecture.getUserId());
                lecture1.setVideoSize(lecture.getVideoSize());
                lecture1.setVideoPosition(lecture.getVideoPosition());
                lecture1.setVideoLength(lecture.getVideoLength());
                lecture1.setType(lecture.getType());
                lecture1.setStudyNum(lecture.getStudyNum());
                return lecture1;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public UploadBean getLastVideoBeanbyCoureseId(int skuId) {
        // Returns null when there is no last bean for this skuId or the copy throws.
        com.evdanix.duiavideomiddle.bean.UploadBean lastVideoBean = UploadServiceManager
                .getInstance(AppContextHelper.getContext())
                .getLastVideoBean(AppContextHelper.getContext(), skuId);
        try {
            if (lastVideoBean != null) {
                UploadBean uploadBean = new UploadBean();
                uploadBean.setChapterOrder(lastVideoBean.getChapterOrder());
                uploadBean.setLectureOrder(lastVideoBean.getLectureOrder());
                uploadBean.setSkuId(lastVideoBean.getSkuId());
                uploadBean.setAppType(lastVideoBean.getAppType());
                // chapterName, watchDate, videoLength and timeProgress fall back to "" when they
                // are null or empty. lectureName and title are copied as they are and may still be
                // null.
                uploadBean.setChapterName(TextUtils.isEmpty(lastVideoBean.getChapterName()) ? "" : lastVideoBean.getChapterName());
                uploadBean.setCourseId(lastVideoBean.getCourseId());
                uploadBean.setIsFinish(lastVideoBean.getIsFinish());
                uploadBean.setLectureName(lastVideoBean.getLectureName());
                uploadBean.setWatchDate(TextUtils.isEmpty(lastVideoBean.getWatchDate()) ? "" : lastVideoBean.getWatchDate());
                uploadBean.setVideoLength(TextUtils.isEmpty(lastVideoBean.getVideoLength()) ? "" : lastVideoBean.getVideoLength());
                uploadBean.setUpdateTime(lastVideoBean.getUpdateTime());
                uploadBean.setTitle(lastVideoBean.getTitle());
                uploadBean.setTimeProgress(!TextUtils.isEmpty(lastVideoBean.getTimeProgress()) ? lastVideoBean.getTimeProgress() : "");
                uploadBean.setProgress(lastVideoBean.getProgress());
                uploadBean.setLectureId(lastVideoBean.getLectureId());
                return uploadBean;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    @Override
    public String getLastVideoInfobyCoureseId(int skuId) {
        // Looks up the last video info by skuId alone, without a user id.
        return UploadServiceManager.getInstance(AppContextHelper.getContext()).getLastVideoInfo(AppContextHelper.getContext(), skuId);
    }

    public String getLastVideoInfobyCoureseId(int skuId, int userId) {
        // Same lookup as getLastVideoInfobyCourseId, but with a user id chosen by the caller
        // instead of the session user.
        return UploadServiceManager.getInstance(AppContextHelper.getContext()).getLastVideoInfoByCourse(AppContextHelper.getContext(), skuId, userId);
    }

    @Override
    public String getLastVideoInfobyCourseId(int skuId) {
        // Uses the current session user, with its id narrowed to int.
        return UploadServiceManager.getInstance(AppContextHelper.getContext()).getLastVideoInfoByCourse(AppContextHelper.getContext(), skuId, (int) UserSession.getUserId());
    }

    @Override
    public long getDayPlayVideotime() {
        // Total playing time for the day, as computed by UploadServiceManager.
        return UploadServiceManager.getInstance(AppContextHelper.getContext()).getDayPlayVideoTime(AppContextHelper.getContext());
    }

    @Override
    public int getTodayWatchVideo(long skuId) {
        return UploadServiceManager.getInstance(AppContextHelper.getContext()).getTodayWatchVideo(skuId);
    }

    @Override
    public int getTodayWatchVideo(long timemillis, int skuId) {
        // Count for one skuId, scoped by the timestamp the caller passes in.
        return UploadServiceManager.getInstance(AppContextHelper.getContext()).getTodayWatchVideoByCourse(timemillis, skuId);
    }

    @Override
    public int getUserWatchVideoNum() {
        // Reads the count straight from UploadBeanOprDao, not through UploadServiceManager.
        return UploadBeanOprDao.getInstance().findByUserIdCount(AppContextHelper.getContext());
    }


    @Override
    public List<UploadBean> getVideoWatchInfoByUserId(int skuId, int chapterId) {
        // Loads one chapter's history for the session user. It gives the same result as
        // getVideoWatchInfo(skuId, chapterId), which makes the identical call. A null or empty
        // source list returns null rather than an empty list.
        List<com.evdanix.duiavideomiddle.bean.UploadBean> uploadBeanList = UploadServiceManager.getInstance(AppContextHelper.getContext()).getVideoWatchInfoPage((int) UserSession.getUserId(), skuId, chapterId);
        try {
            if (uploadBeanList != null && uploadBeanList.size() > 0) {
                List<UploadBean> uploadBeans = new ArrayList<>();
                // Each source bean becomes a new interface bean, using the same empty-string
                // defaults for text fields as getLastVideoBeanbyCoureseId.
                for (com.evdanix.duiavideomiddle.bean.UploadBean uploadBean : uploadBeanList) {
                    UploadBean uploadBean1 = new UploadBean();
                    uploadBean1.setChapterOrder(uploadBean.getChapterOrder());
                    uploadBean1.setLectureOrder(uploadBean.getLectureOrder());
                    uploadBean1.setSkuId(uploadBean.getSkuId());
                    uploadBean1.setAppType(uploadBean.getAppType());
                    uploadBean1.setChapterName(TextUtils.isEmpty(uploadBean.getChapterName()) ? "" : uploadBean.getChapterName());
                    uploadBean1.setCourseId(uploadBean.getCourseId());
                    uploadBean1.setIsFinish(uploadBean.getIsFinish());
                    uploadBean1.setLectureName(uploadBean.getLectureName());
                    uploadBean1.setWatchDate(TextUtils.isEmpty(uploadBean.getWatchDate()) ? "" : uploadBean.getWatchDate());
                    uploadBean1.setVideoLength(TextUtils.isEmpty(uploadBean.getVideoLength()) ? "" : uploadBean.getVideoLength());
                    uploadBean1.setUpdateTime(uploadBean.getUpdateTime());
                    uploadBean1.setTitle(uploadBean.getTitle());
                    uploadBean1.setTimeProgress(!TextUtils.isEmpty(uploadBean.getTimeProgress()) ? uploadBean.getTimeProgress() : "");
                    uploadBean1.setProgress(uploadBean.getProgress());
                    uploadBean1.setLectureId(uploadBean.getLectureId());
                    uploadBeans.add(uploadBean1);
                }

                return uploadBeans;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<UploadBean> getVideoWatchInfoByUserId(int skuId) {
        // History for the session user in one skuId. This overload alone drops entries, so the
        // result can be an empty list even when the source list was not empty.
        List<com.evdanix.duiavideomiddle.bean.UploadBean> uploadBeanList = UploadServiceManager.getInstance(AppContextHelper.getContext()).getVideoWatchInfoByUserIdAndCourse((int) UserSession.getUserId(), skuId);
        try {
            if (uploadBeanList != null && uploadBeanList.size() > 0) {
                List<UploadBean> uploadBeans = new ArrayList<>();
                for (com.evdanix.duiavideomiddle.bean.UploadBean uploadBean : uploadBeanList) {
                    UploadBean uploadBean1 = new UploadBean();
                    uploadBean1.setChapterOrder(uploadBean.getChapterOrder());
                    uploadBean1.setLectureOrder(uploadBean.getLectureOrder());
                    uploadBean1.setSkuId(uploadBean.getSkuId());
                    uploadBean1.setAppType(uploadBean.getAppType());
                    uploadBean1.setChapterName(TextUtils.isEmpty(uploadBean.getChapterName()) ? "" : uploadBean.getChapterName());
                    uploadBean1.setCourseId(uploadBean.getCourseId());
                    uploadBean1.setIsFinish(uploadBean.getIsFinish());
                    uploadBean1.setLectureName(uploadBean.getLectureName());
                    uploadBean1.setWatchDate(TextUtils.isEmpty(uploadBean.getWatchDate()) ? "" : uploadBean.getWatchDate());
                    uploadBean1.setVideoLength(TextUtils.isEmpty(uploadBean.getVideoLength()) ? "" : uploadBean.getVideoLength());
                    uploadBean1.setUpdateTime(uploadBean.getUpdateTime());
                    uploadBean1.setTitle(uploadBean.getTitle());
                    uploadBean1.setTimeProgress(!TextUtils.isEmpty(uploadBean.getTimeProgress()) ? uploadBean.getTimeProgress() : "");
                    uploadBean1.setProgress(uploadBean.getProgress());
                    uploadBean1.setLectureId(uploadBean.getLectureId());
                    // An entry is kept only if both its chapter name and its title are non-empty.
                    // For example, three rows with one missing title give two results. The test
                    // reads the source bean, not the copy, whose chapter name has already been
                    // defaulted to "".
                    if (!TextUtils.isEmpty(uploadBean.getChapterName()) && !TextUtils.isEmpty(uploadBean.getTitle())) {
                        uploadBeans.add(uploadBean1);
                    }
                }

                return uploadBeans;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    @Override
    public List<UploadBean> getVideoWatchInfo(int skuId, int chapterId) {
        // Same query and copy as getVideoWatchInfoByUserId(skuId, chapterId). Null or empty input
        // gives null, and a failed copy is printed and gives null.
        List<com.evdanix.duiavideomiddle.bean.UploadBean> uploadBeanList = UploadServiceManager.getInstance(AppContextHelper.getContext()).getVideoWatchInfoPage((int) UserSession.getUserId(), skuId, chapterId);
        try {
            if (uploadBeanList != null && uploadBeanList.size() > 0) {

                List<UploadBean> uploadBeans = new ArrayList<>();
                for (com.evdanix.duiavideomiddle.bean.UploadBean uploadBean : uploadBeanList
                ) {
                    UploadBean uploadBean1 = new UploadBean();
                    uploadBean1.setChapterOrder(uploadBean.getChapterOrder());
                    uploadBean1.setLectureOrder(uploadBean.getLectureOrder());
                    uploadBean1.setSkuId(uploadBean.getSkuId());
                    uploadBean1.setAppType(uploadBean.getAppType());
                    uploadBean1.setChapterName(TextUtils.isEmpty(uploadBean.getChapterName()) ? "" : uploadBean.getChapterName());
                    uploadBean1.setCourseId(uploadBean.getCourseId());
                    uploadBean1.setIsFinish(uploadBean.getIsFinish());
                    uploadBean1.setLectureName(uploadBean.getLectureName());
                    uploadBean1.setWatchDate(TextUtils.isEmpty(uploadBean.getWatchDate()) ? "" : uploadBean.getWatchDate());
                    uploadBean1.setVideoLength(TextUtils.isEmpty(uploadBean.getVideoLength()) ? "" : uploadBean.getVideoLength());
                    uploadBean1.setUpdateTime(uploadBean.getUpdateTime());
                    uploadBean1.setTitle(uploadBean.getTitle());
                    uploadBean1.setTimeProgress(!TextUtils.isEmpty(uploadBean.getTimeProgress()) ? uploadBean.getTimeProgress() : "");
                    uploadBean1.setProgress(uploadBean.getProgress());
                    uploadBean1.setLectureId(uploadBean.getLectureId());
                    uploadBeans.add(uploadBean1);
                }
                return uploadBeans;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @param skuId 课程
     * @return 课程下的视频播放历史
     */
    @Override
    public List<com.evdanix.videotransfer.entity.VideoWatchHistory> getVideoWatchInfo(List<Integer> skuId) {
        // History for several skuIds at once. Empty results and copy failures both give null.
        List<VideoWatchHistory> videoWatchHistoryList = UploadServiceManager.getInstance(AppContextHelper.getContext()).getVideoWatchInfoByIds(skuId);
        try {
            if (videoWatchHistoryList != null && videoWatchHistoryList.size() > 0) {
                return getVideoWatchList(videoWatchHistoryList);
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @return 用户的所有的视频播放历史
     */
    @Override
    public List<com.evdanix.videotransfer.entity.VideoWatchHistory> getVideoWatchInfoByUserId() {
        // All history for the session user. Unlike the other converters, a failure here returns
        // null without printing the stack trace.
        List<VideoWatchHistory> videoWatchHistoryList =
                UploadServiceManager
                        .getInstance(AppContextHelper.getContext())
                        .getVideoWatchInfoByUserId((int) UserSession.getUserId());
        try {
            if (videoWatchHistoryList != null && videoWatchHistoryList.size() > 0) {
                return getVideoWatchList(videoWatchHistoryList);
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void jumpVideoDownedInfoActivity(long skuId, String courseName) {
        // The skuId is sent under the "courseId" extra as a long value, next to the course name.
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse(AppContextHelper.getContext().getPackageName() + "://downed_video"));
        intent.putExtra("courseId", skuId);
        intent.putExtra("courseName", courseName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(AppContextHelper.getContext().getPackageManager()) != null) {
            AppContextHelper.getContext().startActivity(intent);
        } else
            Log.e("LG", "scheme启动activity失败没找到对应的activity--" + intent.getData());
    }

    @Override
    public void jumpVideoDowningActivity() {
        // Opens the in-progress downloads screen. It has no extras and uses the same
        // resolve-or-log guard as the other launches.
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse(AppContextHelper.getContext().getPackageName() + "://downing_video"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(AppContextHelper.getContext().getPackageManager()) != null) {
            AppContextHelper.getContext().startActivity(intent);
        } else
            Log.e("LG", "scheme启动activity失败没找到对应的activity--" + intent.getData());
    }

    @Override
    public void setClassVideoTongjiCallback(int step, ClassVideoCallback classVideoPlayTjCallback) {
        // The listener replaces any earlier one, and the step is passed on to
        // VideoPlayTjTimerTask.
        this.videoTjcallback = classVideoPlayTjCallback;
        VideoPlayTjTimerTask.INSTANCE.setTongjiStep(step);
    }

    @Override
    public void initDown() {
        VideoDownUtils.INSTANCE.initDown();
    }


    @Override
    public long getVideposition(String ccId, String lectureId) {
        // The saved playback position comes from DevEnvConfig and is keyed by both ids.
        return DevEnvConfig.getInstance().getVideoPosition(ccId, lectureId);
    }

    /**
     * 获取视频播放线路
     */
    @Override
    public int getVideoLine() {
        // Reads the "videoLine" config string. If CommonUtils2.isNumeric accepts it, it is parsed,
        // so "2" gives 2. Any other value, such as "abc", gives 1.
        String videoLine = ConfigManager.getInstance().getString(AppContextHelper.getContext(), "videoLine");
        if (CommonUtils2.isNumeric(videoLine)) {
            return Integer.parseInt(videoLine);
        }
        return 1;//默认1
    }

    /**
     * wifi连接播放提示开关
     *
     * @return
     */
    @Override
    public boolean getWifiRemindOnOff() {
        // Defaults to true when nothing has been stored under "WifiRemind", so the reminder is on
        // until it is switched off.
        return SharedPrefsUtils.getBoolean(AppContextHelper.getContext(), "WifiRemind", true);
    }

    /**
     * wifi连接播放提示开关
     */
    @Override
    public void setWifiRemindOnOff(boolean onOff) {
        // Writes the same "WifiRemind" key that getWifiRemindOnOff reads.
        SharedPrefsUtils.putBoolean(AppContextHelper.getContext(), "WifiRemind", onOff);
    }

    /**
     * 秒转时间字符
     *
     * @param longs
     * @return
     */
    @Override
    public String turnSecondsToTimestr(long longs) {
        // Formatting is left entirely to CouponUtils.formatSeconds.
        return CouponUtils.formatSeconds(longs);
    }


    /**
     * 上传播放历史回调
     *
     * @param b
     */
    @Override
    public void onCompletedUpload(boolean b) {
        // The listener is copied and the field cleared before it is called. A listener that starts
        // a new upload with a new listener therefore keeps that new one, and each stored listener
        // hears at most one result.
        UploadCallback callback = videoUploadCallback;
        videoUploadCallback = null;
        if (callback != null) {
            callback.onCompleted(b);
        }
    }

    /**
     * 上传播放历史回调
     *
     * @param e
     */
    @Override
    public void onErrorUpload(Throwable e) {
        // Same take-and-clear order as onCompletedUpload, so a success and an error can never both
        // reach one listener.
        UploadCallback callback = videoUploadCallback;
        videoUploadCallback = null;
        if (callback != null) {
            callback.onError(e);
        }
    }

    /**
     * 下载播放历史回调
     *
     * @param b
     */
    @Override
    public void onCompletedDownload(boolean b) {
        // Same take-and-clear pattern as the upload handlers, applied to the download listener.
        UploadCallback callback = videoDownloadCallback;
        videoDownloadCallback = null;
        if (callback != null) {
            callback.onCompleted(b);
        }
    }

    /**
     * 下载播放历史回调
     *
     * @param e
     */
    @Override
    public void onErrorDownload(Throwable e) {
        // Clears the download listener before passing on the error. A null listener means the
        // result is dropped.
        UploadCallback callback = videoDownloadCallback;
        videoDownloadCallback = null;
        if (callback != null) {
            callback.onError(e);
        }
    }

    /**
     * 班级视频播放统计回调
     *
     * @param eventId
     * @param type
     * @param lectureId
     * @param chapterId
     */
    @Override
    public void onTongjiV1Listener(String eventId, long type, int lectureId, int chapterId) {
        // Forwarded only when a listener is set. Events that arrive before
        // setClassVideoTongjiCallback runs are lost.
        if (videoTjcallback != null) {
            videoTjcallback.onTongjiV1Listener(eventId, type, lectureId, chapterId);
        }
    }

    @Override
    public void setVideoHasLock(boolean lockMode) {
        // The refresh event is posted only when the mode actually changes. If the current mode is
        // false, passing true sets it and posts once, and passing true again does nothing.
        if (lockMode != VideoConfig.INSTANCE.getHasLock()) {
            VideoConfig.INSTANCE.setHasLock(lockMode);
            EventBusHelper.post(new VideoRefreshEvent());
        }
    }

    public void gotoVideoPlay(boolean isLock, boolean isPortrait, int courseId, int skuId, int chapterId, int lectureId, int appType, boolean isFinishMask, boolean isFree) {

    }

    @NonNull
    private static List<com.evdanix.videotransfer.entity.VideoWatchHistory> getVideoWatchList(List<VideoWatchHistory> list) throws JSONException {
        List<com.evdanix.videotransfer.entity.VideoWatchHistory> historyList = new ArrayList<>();
        for (VideoWatchHistory history : list) {
            com.evdanix.videotransfer.entity.VideoWatchHistory history1 = new com.evdanix.videotransfer.entity.VideoWatchHistory();
            history1.setCoverUrl(history.coverUrl);
            history1.setTitle(history.title);
            history1.setChapterId(history.getChapterId());
            history1.setChapterName(history.getChapterName());
            history1.setChapterOrder(history.getChapterOrder());
            history1.setWatchTime(history.getWatchTime());
            history1.setLectureOrder(history.getLectureOrder());
            history1.setLectureName(history.getLectureName());
            history1.setLectureId(history.getLectureId());
            history1.setDuration(history.getDuration());
            history1.setCourseId(history.getCourseId());
            history1.setChartTitle(history.getChartTitle());
            historyList.add(history1);
        }
        return historyList;
    }
}
