/*
 * Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which no registry serves: the statistics of a practice.
 */
package com.bokecc.sdk.mobile.live.pojo;

public class PracticeStatisInfo {

    private String id;
    private int status;
    private int answerPersonNum;
    private String correctRate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAnswerPersonNum() {
        return answerPersonNum;
    }

    public void setAnswerPersonNum(int answerPersonNum) {
        this.answerPersonNum = answerPersonNum;
    }

    public String getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(String correctRate) {
        this.correctRate = correctRate;
    }
}
