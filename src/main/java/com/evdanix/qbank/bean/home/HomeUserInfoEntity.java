/*
 * Holds the user's figures for the question bank home screen: counts of titles done and answered
 * right, an accuracy value, a ranking, a day count, and two time strings. The class has only plain
 * getters and setters, with no checks and no derived values. Each field keeps whatever was last
 * set, and unset numbers stay 0 and unset strings stay null.
 */
package com.evdanix.qbank.bean.home;

import java.io.Serializable;

/**
 * The user's figures on the question bank home.
 */
public class HomeUserInfoEntity implements Serializable {
    private int doTitleCount;
    private int rightCount;
    /**
     * Stored as given and not worked out from rightCount and doTitleCount, so changing those
     * counts leaves this value unchanged.
     */
    private double accuracy;
    private int ranking;
    private int days;
    /** The maintenance window that a 550 answer carries. */
    private String startTime;
    /**
     * Kept as a raw string like startTime; nothing here parses either one or checks that the end
     * comes after the start.
     */
    private String endTime;

    public int getDoTitleCount() {
        return doTitleCount;
    }

    public void setDoTitleCount(int doTitleCount) {
        this.doTitleCount = doTitleCount;
    }

    public int getRightCount() {
        return rightCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
