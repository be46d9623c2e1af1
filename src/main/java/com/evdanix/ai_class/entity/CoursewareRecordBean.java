/*
 * Holds one reading record as int ids, an int progress and length, an int finish flag, two names
 * and an update time; getters and setters copy values in and out with no checks.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * The last reading record of one courseware, kept on the device (per class, course and student).
 */
public class CoursewareRecordBean implements Serializable {

    private int classId;
    private int classScheduleCourseId;
    private int studentId;
    /**
     * progress and totalLenght are independent ints, and nothing keeps progress within
     * totalLenght. A fraction computed from them with int division truncates: 30 / 120 gives 0, so
     * a caller needs floating division (30 / 120.0 = 0.25).
     */
    private int progress;
    /**
     * The spelling totalLenght is part of the accessor names, so callers must use it as written.
     */
    private int totalLenght;
    /**
     * isFinish is an int, and getIsFinish returns that int, not a boolean.
     */
    private int isFinish;
    private String courseName;
    private String lessonName;
    private long updateTime;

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

    public int getTotalLenght() {
        return totalLenght;
    }

    public void setTotalLenght(int totalLenght) {
        this.totalLenght = totalLenght;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
