package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * The entrance to extending the restudy service: whether it is shown, whether the learner is to be told
 * (noticeStatus), and the state (delayApplyStatus) and result (delayApplyResult) of an application.
 */
public class ExtensionEntranceBean implements Serializable {
    private boolean showEntrance;
    private boolean noticeStatus;
    private int delayApplyStatus;
    private int delayApplyResult;

    public boolean isShowEntrance() {
        return showEntrance;
    }

    public void setShowEntrance(boolean showEntrance) {
        this.showEntrance = showEntrance;
    }

    public boolean isNoticeStatus() {
        return noticeStatus;
    }

    public void setNoticeStatus(boolean noticeStatus) {
        this.noticeStatus = noticeStatus;
    }

    public int getDelayApplyStatus() {
        return delayApplyStatus;
    }

    public void setDelayApplyStatus(int delayApplyStatus) {
        this.delayApplyStatus = delayApplyStatus;
    }

    public int getDelayApplyResult() {
        return delayApplyResult;
    }

    public void setDelayApplyResult(int delayApplyResult) {
        this.delayApplyResult = delayApplyResult;
    }
}
