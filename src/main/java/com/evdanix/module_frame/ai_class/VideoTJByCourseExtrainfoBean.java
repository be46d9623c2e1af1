package com.evdanix.module_frame.ai_class;

import java.io.Serializable;

/**
 * The study-time report of one class video: which lesson (class, course, lecture, chapter and
 * course names), its kind (liveType 1 live replay, -1 recorded; sitIn 1 for a trial class;
 * videoType), its length and the furthest position reached (milliseconds), and the lesson's extra
 * info.
 */
public class VideoTJByCourseExtrainfoBean implements Serializable {
    private int liveType;
    private String courseName;
    private String chapterName;
    private int classId;
    private int sitIn;
    private long courseId;
    private int lectureId;
    private int videoType;
    private int videoLength;
    private int maxProgress;
    private CourseExtraInfoBean courseExtraInfo;

    public VideoTJByCourseExtrainfoBean(int liveType, String courseName, String chapterName, int classId, int sitIn,
                                        long courseId, int lectureId, int videoType, int videoLength, int maxProgress,
                                        CourseExtraInfoBean courseExtraInfo) {
        this.liveType = liveType;
        this.courseName = courseName;
        this.chapterName = chapterName;
        this.classId = classId;
        this.sitIn = sitIn;
        this.courseId = courseId;
        this.lectureId = lectureId;
        this.videoType = videoType;
        this.videoLength = videoLength;
        this.maxProgress = maxProgress;
        this.courseExtraInfo = courseExtraInfo;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getClassId() {
        return classId;
    }

    public int getSitIn() {
        return sitIn;
    }

    public long getCourseId() {
        return courseId;
    }

    public int getLectureId() {
        return lectureId;
    }

    public int getVideoType() {
        return videoType;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public CourseExtraInfoBean getCourseExtraInfo() {
        return courseExtraInfo;
    }

    /** The kind of video (videoType). */
    public int getType() {
        return videoType;
    }

    /** 1 for a trial (sit-in) class. */
    public int getIsSitInOnLesson() {
        return sitIn;
    }

    /** The video's length in milliseconds. */
    public long getVideoTimeByMillisecond() {
        return videoLength;
    }
}
