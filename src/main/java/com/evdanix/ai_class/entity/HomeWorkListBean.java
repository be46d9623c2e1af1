/*
 * Holds one lesson's homework entry: an int course id, two int statuses, and string fields for the
 * time, paper ids, accuracy and recite, each with a plain getter and setter.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * A lesson's homework and how the student did it.
 */
public class HomeWorkListBean implements Serializable {

    private int courseId;
    /**
     * homeworkStatus and doTestPaperStatus are ints with no values defined in this class; both
     * read 0 until set.
     */
    private int homeworkStatus;
    private String homeworkTime;
    /**
     * The two paper ids are strings while courseId is an int, so comparing them with numeric ids
     * needs a conversion; an id never set stays null.
     */
    private String testPaperId;
    private int doTestPaperStatus;
    private String doTestPaperId;
    /**
     * accuracy is kept as text, so any numeric use means parsing it, and a null value makes
     * Double.parseDouble throw NullPointerException.
     */
    private String accuracy;
    private String recite;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getHomeworkStatus() {
        return homeworkStatus;
    }

    public void setHomeworkStatus(int homeworkStatus) {
        this.homeworkStatus = homeworkStatus;
    }

    public String getHomeworkTime() {
        return homeworkTime;
    }

    public void setHomeworkTime(String homeworkTime) {
        this.homeworkTime = homeworkTime;
    }

    public String getTestPaperId() {
        return testPaperId;
    }

    public void setTestPaperId(String testPaperId) {
        this.testPaperId = testPaperId;
    }

    public int getDoTestPaperStatus() {
        return doTestPaperStatus;
    }

    public void setDoTestPaperStatus(int doTestPaperStatus) {
        this.doTestPaperStatus = doTestPaperStatus;
    }

    public String getDoTestPaperId() {
        return doTestPaperId;
    }

    public void setDoTestPaperId(String doTestPaperId) {
        this.doTestPaperId = doTestPaperId;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getRecite() {
        return recite;
    }

    public void setRecite(String recite) {
        this.recite = recite;
    }


}
