/*
 * Carries one watch record as plain mutable properties, with one getter and setter per field and
 * no checks, conversion or derived values. A field that is never set stays at its Java default: 0
 * for the int ids and orders, 0L for updateTime and null for the text fields. A reader therefore
 * cannot tell an unset id from a real 0.
 */
package com.evdanix.videotransfer.entity;

/**
 * One watch record handed to other modules: the lecture watched, how far (progress and
 * length as the player stores them), when, and whether it is finished.
 */
public class UploadBean {

    /**
     * Chapter and lecture positions are kept apart from their ids; only the lecture has an id
     * field here, and the chapter is known by order and name.
     */
    private int chapterOrder;
    private int lectureOrder;
    private int skuId;
    private int appType;
    private String chapterName;
    private int courseId;
    /**
     * An int, not a boolean: whatever value a caller stores comes back as is, with no check that
     * it is 0 or 1.
     */
    private int isFinish;
    private String lectureName;
    /**
     * Date, length and the two progress fields below are text; nothing here parses them or keeps
     * them consistent with each other or with updateTime.
     */
    private String watchDate;
    private String videoLength;
    /**
     * The only long field; it is set and read without any conversion.
     */
    private long updateTime;
    private String title;
    private String timeProgress;
    private String progress;
    private int lectureId;

    public int getChapterOrder() {
        return chapterOrder;
    }

    public void setChapterOrder(int chapterOrder) {
        this.chapterOrder = chapterOrder;
    }

    public int getLectureOrder() {
        return lectureOrder;
    }

    public void setLectureOrder(int lectureOrder) {
        this.lectureOrder = lectureOrder;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public String getLectureName() {
        return lectureName;
    }

    public void setLectureName(String lectureName) {
        this.lectureName = lectureName;
    }

    public String getWatchDate() {
        return watchDate;
    }

    public void setWatchDate(String watchDate) {
        this.watchDate = watchDate;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTimeProgress() {
        return timeProgress;
    }

    public void setTimeProgress(String timeProgress) {
        this.timeProgress = timeProgress;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public int getLectureId() {
        return lectureId;
    }

    public void setLectureId(int lectureId) {
        this.lectureId = lectureId;
    }
}
