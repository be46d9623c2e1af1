/*
 * Maps one row of the UploadBean table through ORMLite, recording per lecture the playback
 * progress, finish state, update time and owning course and user. Each field names its column with
 * the same spelling as the field, so renaming a field leaves the table layout unchanged. The
 * fields are private and ORMLite reaches them by reflection, while the accessors serve the rest of
 * the code.
 */
package com.evdanix.video.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 描述：记录视频播放记录
 */
@DatabaseTable(tableName = "UploadBean")
public class UploadBean {
    /**
     * lectureId alone is the primary key, so a lecture has a single row whatever the userId, and a
     * second user's record for the same lecture shares that key.
     */
    @DatabaseField(columnName = "lectureId", id = true)
    private int lectureId;//某一节视频id
    @DatabaseField(columnName = "progress")
    private String progress;
    @DatabaseField(columnName = "timeProgress")
    private String timeProgress;//播放进度条
    @DatabaseField(columnName = "updateTime")
    private long updateTime;//存时间
    /**
     * isFinish and isUpdate are int columns, not booleans, and nothing in this class limits which
     * values they take.
     */
    @DatabaseField(columnName = "isFinish")
    private int isFinish;//是否完成
    @DatabaseField(columnName = "appType")
    private int appType;
    @DatabaseField(columnName = "isUpdate")
    private int isUpdate;
    @DatabaseField(columnName = "courseId")
    private int courseId;
    @DatabaseField(columnName = "userId")
    private int userId;
    /**
     * watchDate is public while every other field is private, so callers can set it directly as
     * well as through setWatchDate.
     */
    @DatabaseField(columnName = "watchDate")
    public String watchDate;


    public String getWatchDate() {
        return watchDate;
    }

    public void setWatchDate(String watchDate) {
        this.watchDate = watchDate;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getTimeProgress() {
        return timeProgress;
    }

    public void setTimeProgress(String timeProgress) {
        this.timeProgress = timeProgress;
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

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }


    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }
}
