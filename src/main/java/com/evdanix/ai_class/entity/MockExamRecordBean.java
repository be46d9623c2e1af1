/*
 * Holds one exam record as an int mock id, a string paper id, two int statuses and a double score,
 * with plain accessors.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * The learner's record of one mock exam: the paper handed in (userPaperId), its marking state and score.
 */
public class MockExamRecordBean implements Serializable {
    private int mockId;
    private String userPaperId;
    /**
     * paperStatus and writeStatus are ints with no values defined in this class; each reads 0
     * until set.
     */
    private int paperStatus;
    private int writeStatus;
    /**
     * score is a double, so a whole mark prints with a decimal part: String.valueOf(85.0) gives
     * 85.0. An unset score reads 0.0.
     */
    private double score;

    public int getMockId() {
        return mockId;
    }

    public void setMockId(int mockId) {
        this.mockId = mockId;
    }

    public String getUserPaperId() {
        return userPaperId;
    }

    public void setUserPaperId(String userPaperId) {
        this.userPaperId = userPaperId;
    }

    public int getPaperStatus() {
        return paperStatus;
    }

    public void setPaperStatus(int paperStatus) {
        this.paperStatus = paperStatus;
    }

    public int getWriteStatus() {
        return writeStatus;
    }

    public void setWriteStatus(int writeStatus) {
        this.writeStatus = writeStatus;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
