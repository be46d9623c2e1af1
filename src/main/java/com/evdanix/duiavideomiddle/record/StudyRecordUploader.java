package com.evdanix.duiavideomiddle.record;

import appinfo.AppInfo2;
import io.reactivex.schedulers.Schedulers;
import session.UserSession;

/**
 * The study clock's reports: each report of a lecture's study time goes to video/polling (a
 * failed one is dropped; the next carries the time again), and the lecture's record is kept in
 * the watch history.
 */
public class StudyRecordUploader {

    private final UploadServiceManager manager;

    StudyRecordUploader(UploadServiceManager manager) {
        this.manager = manager;
    }

    /** A report of the class video clock (durations in ms, watch time in s). */
    public void uploadVideoProgress(long courseId, int isVipCourse, int chapterId, long lectureId, long subId,
                                    int watchTime, int watchFinish, int progress, long time, String serialNumber,
                                    int videoPlay, long duration, int beginSign, int timeCount) {
        manager.api().polling(courseId, isVipCourse, chapterId, lectureId, subId, watchTime, watchFinish, progress,
                        time, serialNumber, videoPlay, duration, beginSign, timeCount,
                        UserSession.getUserId(), AppInfo2.getAppType())
                .subscribeOn(Schedulers.io())
                .subscribe(body -> body.close(), Throwable::printStackTrace);
    }

    /** A report of the lecture player's clock; the same report as uploadVideoProgress. */
    public void uploadStudyRecord(long courseId, int isVipCourse, int chapterId, long lectureId, long subId,
                                  int watchTime, int watchFinish, int progress, long time, String serialNumber,
                                  int videoPlay, long duration, int beginSign, int timeCount) {
        uploadVideoProgress(courseId, isVipCourse, chapterId, lectureId, subId, watchTime, watchFinish, progress,
                time, serialNumber, videoPlay, duration, beginSign, timeCount);
    }

    /** Keeps the lecture's watch record (see UploadServiceManager.keepLectureRecord). */
    public void uploadLectureRecord(int courseId, long lectureId, int watchTime, int progress, int watchFinish,
                                    int lectureOrder, String lectureName, String videoLength, String chapterName) {
        manager.keepLectureRecord(courseId, lectureId, watchTime, progress, watchFinish, lectureOrder,
                lectureName, videoLength, chapterName);
    }
}
