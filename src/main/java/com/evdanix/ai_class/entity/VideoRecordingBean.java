/*
 * Holds one lesson watch record as fourteen fields: a Long row id, the class and student ids, a
 * Long schedule-course id, the current and furthest progress, the video length, an update time, a
 * needUpload flag, the chapter and course names, a type, the class number and a title. needUpload
 * has two getters, isNeedUpload and getNeedUpload, and both return the same field.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * A watch record of a lesson (table VIDEO_RECORDING_BEAN): where the student got to, kept locally and synced with the server.
 */
public class VideoRecordingBean implements Serializable {

    /**
     * Boxed, so it stays null until set, which can't happen to the int ids.
     */
    private Long id;
    private int classId;
    /**
     * A Long here but an int in RecordUploadEntity; putting a null value into that int unboxes it
     * and throws NullPointerException, and a value beyond the int range is cut down when narrowed
     * with intValue.
     */
    private Long classScheduleCourseId;
    private int studentId;
    private int progress;
    private int maxProgress;
    private int videoLength;
    private long updateTime;
    /**
     * false until set, so a freshly built record counts as not needing upload.
     */
    private boolean needUpload;
    private String chapterName;
    private String courseName;
    private int type;
    private String classNo;
    private String title;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public Long getClassScheduleCourseId() {
        return classScheduleCourseId;
    }

    public void setClassScheduleCourseId(Long classScheduleCourseId) {
        this.classScheduleCourseId = classScheduleCourseId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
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

    public boolean isNeedUpload() {
        return needUpload;
    }

    public boolean getNeedUpload() {
        return needUpload;
    }

    public void setNeedUpload(boolean needUpload) {
        this.needUpload = needUpload;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getClassNo() {
        return classNo;
    }

    public void setClassNo(String classNo) {
        this.classNo = classNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
