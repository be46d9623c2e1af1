package com.evdanix.duiavideomiddle.bean;

/**
 * One lecture of a course as the lesson list keeps it (table LECTURE): its chapter and order, the
 * video it plays (videoId, ccVideoId), its length and size, and how far the user got
 * (progress, videoPosition, isFinish). The lock and download fields are the lists' state and are
 * not stored.
 */
public class Lecture {

    public long id;
    public int chapterId;
    public int courseId;
    public int videoId;
    private String lectureName;
    private int lectureOrder;
    private int progress;
    private String ccVideoId;
    private int userId;
    private String videoSize;
    private long videoPosition;
    private String videoLength;
    private int type;
    private int studyNum;
    private boolean isFinish;

    /** 1: locked (only the first lectures play while the course is locked); not stored */
    public transient int lock;
    /** the download state of the lecture (duiadown's task states); not stored */
    public transient String downState = "-1";
    /** bytes downloaded and the file's length; not stored */
    public transient long downposition;
    public transient long downvideolength;
    public transient String downPath;
    /** picked in the download and cache lists; not stored */
    public transient boolean isCheck;

    public Lecture() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

}
