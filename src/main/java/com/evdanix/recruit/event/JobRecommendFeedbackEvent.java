package com.evdanix.recruit.event;

/**
 * Posted when the job page took a feedback on a recommended job (msgId), so the list marks it.
 */
public class JobRecommendFeedbackEvent {
    private int msgId;
    private int feedbackId;

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public int getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(int feedbackId) {
        this.feedbackId = feedbackId;
    }
}
