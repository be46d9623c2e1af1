/*
 * Holds one audit class as plain fields: the teacher's username and small image, the class id and
 * number, the schedule id, the base schedule uuid, the class date and a completion end time. The
 * class date is declared apart from the other fields, but it and every other field are only stored
 * and returned as given.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * An audit class the student sits in on.
 */
public class OtherClassBean implements Serializable {
    private String username;
    private String teacherSmallImg;
    /**
     * A long with no unit stated here; it reads 0 until set.
     */
    private long completeEndTime;

    private int classId;
    private String classNo;
    private int classScheduleId;
    /**
     * Kept as a String; nothing here checks its form, and it stays null until set.
     */
    private String baseScheduleUuid;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassNo() {
        return classNo;
    }

    public void setClassNo(String classNo) {
        this.classNo = classNo;
    }

    public int getClassScheduleId() {
        return classScheduleId;
    }

    public void setClassScheduleId(int classScheduleId) {
        this.classScheduleId = classScheduleId;
    }

    public String getBaseScheduleUuid() {
        return baseScheduleUuid;
    }

    public void setBaseScheduleUuid(String baseScheduleUuid) {
        this.baseScheduleUuid = baseScheduleUuid;
    }

    /** The audit class's class date (milliseconds), that its chapters are read for. */
    private long classDate;

    public long getClassDate() {
        return classDate;
    }

    public void setClassDate(long classDate) {
        this.classDate = classDate;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTeacherSmallImg() {
        return teacherSmallImg;
    }

    public void setTeacherSmallImg(String teacherSmallImg) {
        this.teacherSmallImg = teacherSmallImg;
    }

    public long getCompleteEndTime() {
        return completeEndTime;
    }

    public void setCompleteEndTime(long completeEndTime) {
        this.completeEndTime = completeEndTime;
    }
}
