/*
 * Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which no registry serves: the statistics of a questionnaire.
 */
package com.bokecc.sdk.mobile.live.pojo;

public class QuestionnaireStatisInfo {

    private String id;
    private int submitAnswerViewerCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSubmitAnswerViewerCount() {
        return submitAnswerViewerCount;
    }

    public void setSubmitAnswerViewerCount(int submitAnswerViewerCount) {
        this.submitAnswerViewerCount = submitAnswerViewerCount;
    }
}
