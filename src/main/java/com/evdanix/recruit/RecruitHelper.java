/*
 * Keeps one process-wide RecruitHelper that holds the host's RecruitCallBack, a share id and a
 * back-button flag. init creates the instance if needed and stores all three values. destroy drops
 * the callback and the instance, so a later getInstance builds a fresh one with default fields.
 */
package com.evdanix.recruit;

import androidx.annotation.NonNull;

import com.evdanix.recruit.event.JobRecommendFeedbackEvent;
import com.evdanix.tool_core.helper.EventBusHelper;

public class RecruitHelper {
    public static final int ZERO = 0;
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile RecruitHelper mInstance;
    private RecruitCallBack callBack;
    private int zwShareId;
    private boolean isShowBack;

    // 单例暴露接口
    public static RecruitHelper getInstance() {
        if (mInstance == null) {
            synchronized (RecruitHelper.class) {
                if (mInstance == null) {
                    mInstance = new RecruitHelper();
                }
            }
        }
        return mInstance;
    }

    public static void destroy() {
        if (mInstance == null) return;
        if (mInstance.callBack != null) mInstance.callBack = null;
        mInstance = null;
    }

    public static void init(int zwShareId, boolean isShowBack, @NonNull RecruitCallBack callBack) {
        if (mInstance == null) RecruitHelper.getInstance();
        mInstance.setZwShareId(zwShareId);
        mInstance.setShowBack(isShowBack);
        mInstance.setCallBack(callBack);
    }

    public RecruitCallBack getCallBack() {
        // Reads the singleton's field, so the callback is null until init or setCallBack has run.
        return mInstance.callBack;
    }

    private RecruitHelper() {

    }

    public int getZwShareId() {
        // A stored 0 falls back to 15: init(0, ...) makes this return 15, while init(7, ...)
        // returns 7.
        return zwShareId == RecruitHelper.ZERO ? 15 : zwShareId;
    }

    public boolean isShowBack() {
        return isShowBack;
    }

    /**
     * @param msgId      消息id
     * @param feedbackId 反馈id
     */
    public void postFeedbackEvent(int msgId, int feedbackId) {
        JobRecommendFeedbackEvent jobRecommendFeedbackEvent = new JobRecommendFeedbackEvent();
        jobRecommendFeedbackEvent.setMsgId(msgId);
        jobRecommendFeedbackEvent.setFeedbackId(feedbackId);
        // Delivery goes through EventBusHelper, so the ids reach only subscribers of
        // JobRecommendFeedbackEvent.
        EventBusHelper.post(jobRecommendFeedbackEvent);
    }

    public void setCallBack(RecruitCallBack callBack) {
        mInstance.callBack = callBack;
    }

    public void setShowBack(boolean showBack) {
        isShowBack = showBack;
    }

    public void setZwShareId(int zwShareId) {
        this.zwShareId = zwShareId;
    }
}
