/*
 * Carries one feedback record as plain fields: two long times, two text strings, an id and a
 * status, three int ratings and a suggestion string. Its accessors only read and write them.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * Whether the user is asked to rate the class service, and the last rating.
 */
public class FeedbackBean implements Serializable {
    /**
     * createTime and updateTime are longs set independently; nothing here orders them.
     */
    private long createTime;
    private long updateTime;
    /**
     * content and feedback are separate strings; nothing here derives one from the other, and each
     * is null until set.
     */
    private String content;
    private String feedback;
    private int id;
    /**
     * status is an int with no values defined in this class; 0 is the unset default.
     */
    private int status;
    /**
     * The three ratings are ints with no range checked here. Any int, negative included, is stored
     * as given, and an unset rating reads 0.
     */
    private int serviceAttitude;
    private int replyEfficiency;
    private int overallSatisfaction;
    private String suggest;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getServiceAttitude() {
        return serviceAttitude;
    }

    public void setServiceAttitude(int serviceAttitude) {
        this.serviceAttitude = serviceAttitude;
    }

    public int getReplyEfficiency() {
        return replyEfficiency;
    }

    public void setReplyEfficiency(int replyEfficiency) {
        this.replyEfficiency = replyEfficiency;
    }

    public int getOverallSatisfaction() {
        return overallSatisfaction;
    }

    public void setOverallSatisfaction(int overallSatisfaction) {
        this.overallSatisfaction = overallSatisfaction;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }
}
