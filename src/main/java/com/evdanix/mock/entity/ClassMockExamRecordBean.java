/*
 * Holds a user's record in one mock exam, with plain getters and setters and no checks. It is
 * Serializable so that a ClassMockExamsBean holding it can be serialized whole.
 */
package com.evdanix.mock.entity;

import java.io.Serializable;

/**
 * The record of the user in a mock exam: state 100 is finished, 2 and 4 are started; paperState 3 is an enabled paper.
 */
public class ClassMockExamRecordBean implements Serializable {
    private int examId;
    private int mockExamId;
    /**
     * A String here, while ClassMockExamsBean keeps paperId as a long. MockExamReportHelper takes
     * the String form.
     */
    private String paperId;
    private int paperState;
    /**
     * A separate field from paperState; each has its own getter and setter, so neither one changes
     * the other.
     */
    private int paperStates;
    private String recordId;
    private String userPaperId;
    /**
     * A double, so a fractional score is kept as it is.
     */
    private double score;
    private int state;
    /**
     * Separate from state, which holds the finished and started codes; both come from the reply
     * independently.
     */
    private int status;

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public int getMockExamId() {
        return mockExamId;
    }

    public void setMockExamId(int mockExamId) {
        this.mockExamId = mockExamId;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public int getPaperState() {
        return paperState;
    }

    public void setPaperState(int paperState) {
        this.paperState = paperState;
    }

    public int getPaperStates() {
        return paperStates;
    }

    public void setPaperStates(int paperStates) {
        this.paperStates = paperStates;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getUserPaperId() {
        return userPaperId;
    }

    public void setUserPaperId(String userPaperId) {
        this.userPaperId = userPaperId;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
