/*
 * Holds one watch record for upload as thirteen fields: ids for the record, student, class and
 * schedule course, the watch and furthest progress, the video length, an update time, a finish
 * flag kept as an int, and source, platform, type and lecture type. Only lectureType is an object;
 * the rest are primitives, so an unset one reads 0 and can't be told apart from a 0 that was set.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * One watch record as it is uploaded to the server.
 */
public class RecordUploadEntity implements Serializable {

    /**
     * A primitive int, unlike the Long id of VideoRecordingBean, so a record that has no id yet
     * reads 0 here.
     */
    private int id;
    private int studentId;
    private int classId;
    private int classScheduleCourseId;
    /**
     * Named watchProgress here, while VideoRecordingBean calls the matching field progress; the
     * two classes share no parent, so each value has to be copied over one field at a time.
     */
    private int watchProgress;
    private int maxProgress;
    private int videoLength;
    private long updateTime;
    /**
     * An int rather than a boolean; nothing here limits it to 0 and 1.
     */
    private int isFinish;
    private int source;
    private int platform;
    private int type;
    private String lectureType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getClassScheduleCourseId() {
        return classScheduleCourseId;
    }

    public void setClassScheduleCourseId(int classScheduleCourseId) {
        this.classScheduleCourseId = classScheduleCourseId;
    }

    public int getWatchProgress() {
        return watchProgress;
    }

    public void setWatchProgress(int watchProgress) {
        this.watchProgress = watchProgress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(int videoLength) {
        this.videoLength = videoLength;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLectureType() {
        return lectureType;
    }

    public void setLectureType(String lectureType) {
        this.lectureType = lectureType;
    }


}
