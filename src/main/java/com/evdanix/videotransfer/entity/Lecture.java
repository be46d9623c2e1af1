/*
 * A plain holder with a getter and setter per field and no equals or hashCode, so two Lecture
 * objects match only when they are the same instance. getLastNewLecture in VideoTransferInterFace
 * returns one of these, or null when that call fails through the proxy.
 */
package com.evdanix.videotransfer.entity;

/**
 * A lecture of a course as other modules see it (the latest one watched).
 */
public class Lecture {

    private int chapterId;
    private int courseId;
    /**
     * The numeric video id; the text ccVideoId below is a separate field, and nothing here keeps
     * the two in step.
     */
    private int videoId;
    private int id;
    private String lectureName;
    private int lectureOrder;
    /**
     * progress is an int while videoPosition is a long, so the two are not interchangeable without
     * a cast.
     */
    private int progress;
    private String ccVideoId;
    private int userId;
    /**
     * videoSize and videoLength are kept as text, so any arithmetic on them needs parsing first.
     */
    private String videoSize;
    private long videoPosition;
    private String videoLength;
    private int type;
    /**
     * studyNum and the other int fields default to 0 when unset, which cannot be told apart from a
     * real 0.
     */
    private int studyNum;

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLectureName() {
        return lectureName;
    }

    public void setLectureName(String lectureName) {
        this.lectureName = lectureName;
    }

    public int getLectureOrder() {
        return lectureOrder;
    }

    public void setLectureOrder(int lectureOrder) {
        this.lectureOrder = lectureOrder;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getCcVideoId() {
        return ccVideoId;
    }

    public void setCcVideoId(String ccVideoId) {
        this.ccVideoId = ccVideoId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public long getVideoPosition() {
        return videoPosition;
    }

    public void setVideoPosition(long videoPosition) {
        this.videoPosition = videoPosition;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStudyNum() {
        return studyNum;
    }

    public void setStudyNum(int studyNum) {
        this.studyNum = studyNum;
    }
}
