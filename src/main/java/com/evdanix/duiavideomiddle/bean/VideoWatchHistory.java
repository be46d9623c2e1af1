/*
 * Carries one history entry for display as a mutable bean with getters and setters, except for
 * coverUrl and title, which are public fields read and written directly.
 */
package com.evdanix.duiavideomiddle.bean;

/**
 * One entry of the user's watch history as the lists show it: the course's cover and title, the
 * chapter and lecture watched, when (watchTime, ms) and how long the lecture is (duration, s).
 */
public class VideoWatchHistory {

    /**
     * These two fields are public and have no accessors, so code sets and reads them directly;
     * this course title is separate from chartTitle below.
     */
    public String coverUrl;
    public String title;
    private int chapterId;
    private String chapterName;
    private int chapterOrder;
    /**
     * A long, because a time in milliseconds does not fit an int; duration is also kept as a long.
     */
    private long watchTime;
    private int lectureOrder;
    private String lectureName;
    private int lectureId;
    private long duration;
    private int courseId;
    /**
     * A title of its own, apart from title and lectureName. Nothing here derives it from them, so
     * whoever fills the entry has to set it.
     */
    private String chartTitle;

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getChapterOrder() {
        return chapterOrder;
    }

    public void setChapterOrder(int chapterOrder) {
        this.chapterOrder = chapterOrder;
    }

    public long getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(long watchTime) {
        this.watchTime = watchTime;
    }

    public int getLectureOrder() {
        return lectureOrder;
    }

    public void setLectureOrder(int lectureOrder) {
        this.lectureOrder = lectureOrder;
    }

    public String getLectureName() {
        return lectureName;
    }

    public void setLectureName(String lectureName) {
        this.lectureName = lectureName;
    }

    public int getLectureId() {
        return lectureId;
    }

    public void setLectureId(int lectureId) {
        this.lectureId = lectureId;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getChartTitle() {
        return chartTitle;
    }

    public void setChartTitle(String chartTitle) {
        this.chartTitle = chartTitle;
    }
}
