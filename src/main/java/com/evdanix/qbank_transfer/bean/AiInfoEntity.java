/*
 * Serializable bean for one point of a homework's AI results: its id, name and accuracy, held as
 * set with no checks.
 */
package com.evdanix.qbank_transfer.bean;

import java.io.Serializable;

/**
 * One AI point of a class homework (points/ai/info).
 */
public class AiInfoEntity implements Serializable {
    private long pointId;
    private String pointName;
    /**
     * Accuracy is stored exactly as given; no range is enforced.
     */
    private double accuracy;

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

}
