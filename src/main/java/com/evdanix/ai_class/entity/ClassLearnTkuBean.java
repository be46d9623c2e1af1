/*
 * Holds one question-bank record as plain mutable state: each getter returns its field as stored
 * and each setter overwrites it without any check, so null strings and negative numbers are kept
 * as given. Being Serializable with no transient fields, a serialized copy keeps all twelve
 * fields.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * One question-bank record of a class's learn report (tiku/recordOfDoing): the paper done, its type and state, and its result.
 */
public class ClassLearnTkuBean implements Serializable {
    private int paperType;
    private String paperName;
    private String mockName;
    private int mockId;
    private int skuId;
    /**
     * A String while mockId, skuId and subId are ints, so it reads null rather than 0 until set,
     * and two ids must be compared with equals, not ==.
     */
    private String doUserPaperId;
    private int doStatus;
    /**
     * A double, while the score beside it is text; unset it reads 0.0, the same value as a real
     * zero result.
     */
    private double correct;
    private String userScore;
    /**
     * A long, so values past int range fit; it reads 0 until set.
     */
    private long reportTime;
    /**
     * Text like userScore, so no format is checked on the way in.
     */
    private String doTitleTime;
    private int subId;

    public int getPaperType() {
        return paperType;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getMockName() {
        return mockName;
    }

    public void setMockName(String mockName) {
        this.mockName = mockName;
    }

    public int getMockId() {
        return mockId;
    }

    public void setMockId(int mockId) {
        this.mockId = mockId;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getDoUserPaperId() {
        return doUserPaperId;
    }

    public void setDoUserPaperId(String doUserPaperId) {
        this.doUserPaperId = doUserPaperId;
    }

    public int getDoStatus() {
        return doStatus;
    }

    public void setDoStatus(int doStatus) {
        this.doStatus = doStatus;
    }

    public double getCorrect() {
        return correct;
    }

    public void setCorrect(double correct) {
        this.correct = correct;
    }

    public String getUserScore() {
        return userScore;
    }

    public void setUserScore(String userScore) {
        this.userScore = userScore;
    }

    public long getReportTime() {
        return reportTime;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    public String getDoTitleTime() {
        return doTitleTime;
    }

    public void setDoTitleTime(String doTitleTime) {
        this.doTitleTime = doTitleTime;
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }
}
