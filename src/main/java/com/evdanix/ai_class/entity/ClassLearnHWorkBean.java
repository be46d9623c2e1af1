/*
 * Serializable record of one lesson's homework in the learn report. It stores the values as given
 * and has no logic. Nothing here converts doTitleTime into dotime, so whoever fills the record
 * must set both.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * One homework record of a class's learn report (tiku/homework/list): a lesson's homework, its
 * state and accuracy; AItype marks the AI homework list's entries, dotime is doTitleTime in
 * milliseconds for sorting.
 */
public class ClassLearnHWorkBean implements Serializable {
    private String courseName;
    /**
     * courseId and currentLectureId are longs, wider than the int ids in the chapter beans.
     */
    private long courseId;
    private long currentLectureId;
    private String userPaperId;
    /**
     * An int code that is not interpreted here.
     */
    private int status;
    /**
     * The scale, a fraction or a percentage, is not fixed by this class.
     */
    private double accuracy;
    private String doTitleTime;
    /**
     * Set only through setDotime; it stays 0 when nobody fills it.
     */
    private long dotime;
    /**
     * The capitalised field gives the accessors isAItype and setAItype. It is false by default,
     * which marks an ordinary homework entry.
     */
    private boolean AItype;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getCurrentLectureId() {
        return currentLectureId;
    }

    public void setCurrentLectureId(long currentLectureId) {
        this.currentLectureId = currentLectureId;
    }

    public String getUserPaperId() {
        return userPaperId;
    }

    public void setUserPaperId(String userPaperId) {
        this.userPaperId = userPaperId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public String getDoTitleTime() {
        return doTitleTime;
    }

    public void setDoTitleTime(String doTitleTime) {
        this.doTitleTime = doTitleTime;
    }

    public long getDotime() {
        return dotime;
    }

    public void setDotime(long dotime) {
        this.dotime = dotime;
    }

    public boolean isAItype() {
        return AItype;
    }

    public void setAItype(boolean AItype) {
        this.AItype = AItype;
    }
}
