/*
 * Serializable summary of the class learn report: the class average, the user's learning rate and
 * the user's study time in hours, with its parts. Each value is stored as given, with one getter
 * and setter pair and no arithmetic. Nothing here sums the parts into myTotalTime, so the total
 * and the sum of the parts can differ.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * The class learn report's summary: the class's average rate of learning and the user's own.
 */
public class ClassLearnReportBean implements Serializable {

    /**
     * A double, like myRateOfLearn, so the two can be compared directly. The scale is not fixed
     * here.
     */
    private double classAvg;
    private double myRateOfLearn;
    /** Hours: the user's total study time, and its parts (live, replay, video, audio lessons, homework, question bank, free videos). */
    private float myTotalTime;
    /**
     * The L, R, V and M fields follow the order of the listing above.
     */
    private float myLRequiredCoursesTime;
    private float myRRequiredCoursesTime;
    private float myVRequiredCoursesTime;
    private float myMRequiredCoursesTime;
    /**
     * Homework time, in hours like the others. For example, 1.5 means 90 minutes.
     */
    private float myHomeTime;
    /**
     * Question-bank time.
     */
    private float myTikuTime;
    /**
     * Free-video time. As a float it holds about seven significant digits, plenty for hour totals.
     */
    private float myFreeVideoTime;

    public double getClassAvg() {
        return classAvg;
    }

    public void setClassAvg(double classAvg) {
        this.classAvg = classAvg;
    }

    public double getMyRateOfLearn() {
        return myRateOfLearn;
    }

    public void setMyRateOfLearn(double myRateOfLearn) {
        this.myRateOfLearn = myRateOfLearn;
    }

    /**
     * Returns the total as stored, not recomputed from the parts.
     */
    public float getMyTotalTime() {
        return myTotalTime;
    }

    public void setMyTotalTime(float myTotalTime) {
        this.myTotalTime = myTotalTime;
    }

    public float getMyLRequiredCoursesTime() {
        return myLRequiredCoursesTime;
    }

    public void setMyLRequiredCoursesTime(float myLRequiredCoursesTime) {
        this.myLRequiredCoursesTime = myLRequiredCoursesTime;
    }

    public float getMyRRequiredCoursesTime() {
        return myRRequiredCoursesTime;
    }

    public void setMyRRequiredCoursesTime(float myRRequiredCoursesTime) {
        this.myRRequiredCoursesTime = myRRequiredCoursesTime;
    }

    public float getMyVRequiredCoursesTime() {
        return myVRequiredCoursesTime;
    }

    public void setMyVRequiredCoursesTime(float myVRequiredCoursesTime) {
        this.myVRequiredCoursesTime = myVRequiredCoursesTime;
    }

    public float getMyMRequiredCoursesTime() {
        return myMRequiredCoursesTime;
    }

    public void setMyMRequiredCoursesTime(float myMRequiredCoursesTime) {
        this.myMRequiredCoursesTime = myMRequiredCoursesTime;
    }

    public float getMyHomeTime() {
        return myHomeTime;
    }

    public void setMyHomeTime(float myHomeTime) {
        this.myHomeTime = myHomeTime;
    }

    public float getMyTikuTime() {
        return myTikuTime;
    }

    public void setMyTikuTime(float myTikuTime) {
        this.myTikuTime = myTikuTime;
    }

    public float getMyFreeVideoTime() {
        return myFreeVideoTime;
    }

    public void setMyFreeVideoTime(float myFreeVideoTime) {
        this.myFreeVideoTime = myFreeVideoTime;
    }
}
