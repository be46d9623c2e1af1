/*
 * Holds one watch record as a plain mutable bean that UploadBeanDao fills from and writes to the
 * UPLOAD_BEAN table. Each field maps to one column through the ordinals in
 * UploadBeanDao.Properties, so adding, removing or retyping a field here needs the same change in
 * that DAO's columns, bind indexes and cursor offsets.
 */
package com.evdanix.duiavideomiddle.bean;

/**
 * One watch record of the player, kept in the video database (table UPLOAD_BEAN) and synced with
 * the server: the lecture watched, where it stands in its course (chapter and lecture order, names),
 * how far it was watched (timeProgress in seconds, progress in percent, videoLength), the day
 * (watchDate, yyyy-MM-dd), when it last changed (updateTime) and whether it is uploaded (isUpdate 1).
 */
public class UploadBean {

    /**
     * Boxed so that null can mean not yet stored: UploadBeanDao.hasKey tests it for null. An
     * insert of a record with a null id leaves the _id parameter unbound, so SQLite assigns the
     * next key, and updateKeyAfterInsert then writes that row id back here.
     */
    private Long id;
    /**
     * The int fields are stored in NOT NULL INTEGER columns, so a field that is never set keeps 0
     * and is written as 0, not NULL.
     */
    private int userId;
    private int lectureId;
    private int courseId;
    private int skuId;
    private int chapterId;
    private int chapterOrder;
    private int lectureOrder;
    private int appType;
    private String chapterName;
    private String lectureName;
    private String title;
    private String coverUrl;
    private String watchDate;
    /**
     * These three are kept as text, not numbers, so any code that compares or sums watch progress
     * has to parse them first; a null here is written as a NULL column and read back as null.
     */
    private String videoLength;
    private String timeProgress;
    private String progress;
    /**
     * Stored as a NOT NULL INTEGER like isUpdate, so both are 0 until they are set.
     */
    private int isFinish;
    private int isUpdate;
    private long updateTime;

    /**
     * UploadBeanDao.readEntity calls this empty constructor before it fills each field from the
     * cursor, so the constructor has to stay.
     */
    public UploadBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getLectureId() {
        return lectureId;
    }

    public void setLectureId(int lectureId) {
        this.lectureId = lectureId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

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

    public String getLectureName() {
        return lectureName;
    }

    public void setLectureName(String lectureName) {
        this.lectureName = lectureName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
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

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Kept as a long and written with bindLong into a NOT NULL INTEGER column, so values beyond
     * the int range survive the round trip.
     */
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

}
