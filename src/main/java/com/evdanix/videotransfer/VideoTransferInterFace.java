/*
 * Callers reach this through DynamicProxyHandler, so a failing or missing implementation makes
 * each method return null, false or 0 instead of throwing. For example, getUserWatchVideoNum then
 * gives 0, getWifiRemindOnOff gives false, and the list methods give null rather than an empty
 * list. Several methods come as overloads, and every declared method must be implemented.
 */
package com.evdanix.videotransfer;

import com.evdanix.videotransfer.callback.ClassVideoCallback;
import com.evdanix.videotransfer.callback.UploadCallback;
import com.evdanix.videotransfer.entity.Lecture;
import com.evdanix.videotransfer.entity.UploadBean;
import com.evdanix.videotransfer.entity.VideoCustomController;
import com.evdanix.videotransfer.entity.VideoWatchHistory;

import java.util.List;
import java.util.Map;

/**
 * What the video module offers to the other modules; VideoTransferHelper hands out a proxy over
 * its implementation (duiavideomiddle.hepler.VideoHelper).
 */
public interface VideoTransferInterFace {

    void init();

    void gotoVideoPlay(VideoCustomController videoCustomController);

    void gotoVideoPlay(VideoCustomController videoCustomController, boolean isLock);

    void uploadVideoHistory();

    void uploadVideoHistory(int skuId, UploadCallback onUpDataOverListener);

    void downloadVideoHistory(Map<?, Integer> videoDownAllLectures);

    void downloadVideoHistory(Map<?, Integer> videoDownAllLectures, UploadCallback onUpDataOverListener);

    /**
     * Returns a Lecture, or null through the proxy when the call fails; the list's element type is
     * left open.
     */
    Lecture getLastNewLecture(List<?> allLecturesList);

    UploadBean getLastVideoBeanbyCoureseId(int skuId);

    /**
     * This method and getLastVideoInfobyCourseId below differ only in the spelling of "Course";
     * each is a separate method the implementation must provide.
     */
    String getLastVideoInfobyCoureseId(int skuId);

    String getLastVideoInfobyCourseId(int skuId);

    long getDayPlayVideotime();

    int getTodayWatchVideo(long skuId);

    int getTodayWatchVideo(long timemillis, int skuId);

    int getUserWatchVideoNum();

    List<UploadBean> getVideoWatchInfoByUserId(int skuId, int chapterId);

    List<UploadBean> getVideoWatchInfoByUserId(int skuId);

    List<UploadBean> getVideoWatchInfo(int skuId, int chapterId);

    /**
     * The only lookup here that takes several course ids at once; it returns VideoWatchHistory
     * rather than UploadBean.
     */
    List<VideoWatchHistory> getVideoWatchInfo(List<Integer> skuId);

    List<VideoWatchHistory> getVideoWatchInfoByUserId();

    void jumpVideoDownedInfoActivity(long skuId, String courseName);

    void jumpVideoDowningActivity();

    void setClassVideoTongjiCallback(int step, ClassVideoCallback classVideoPlayTjCallback);

    void initDown();

    long getVideposition(String ccId, String lectureId);

    int getVideoLine();

    boolean getWifiRemindOnOff();

    void setWifiRemindOnOff(boolean onOff);

    /**
     * Takes a count of seconds as a long and returns its text form.
     */
    String turnSecondsToTimestr(long longs);

    void onCompletedUpload(boolean b);

    void onErrorUpload(Throwable e);

    void onCompletedDownload(boolean b);

    void onErrorDownload(Throwable e);

    void onTongjiV1Listener(String eventId, long type, int lectureId, int chapterId);

    void setVideoHasLock(boolean lockMode);
}
