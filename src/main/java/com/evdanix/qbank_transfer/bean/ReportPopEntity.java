/*
 * Serializable bean for a homework's pop-up report: counts, a correctness value and a list of
 * per-point results, all held as given with no derivation.
 */
package com.evdanix.qbank_transfer.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The short report a class homework shows in its pop-up (reports/reports_pop).
 */
public class ReportPopEntity implements Serializable {
    private String userPaperId;
    /**
     * count and rightCount are independent fields, and correct is not computed from them. For 8
     * right of 10 the fields hold 8 and 10, and correct holds only what was set.
     */
    private int count;
    private int rightCount;
    private double correct;
    /**
     * The list starts empty, so a new object returns an empty list rather than null. setPointInfos
     * can replace it with any list, null included, and the getter hands out the list itself.
     */
    private List<PointInfo> pointInfos = new ArrayList<>();

    public String getUserPaperId() {
        return userPaperId;
    }

    public void setUserPaperId(String userPaperId) {
        this.userPaperId = userPaperId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getRightCount() {
        return rightCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public double getCorrect() {
        return correct;
    }

    public void setCorrect(double correct) {
        this.correct = correct;
    }

    public List<PointInfo> getPointInfos() {
        return pointInfos;
    }

    public void setPointInfos(List<PointInfo> pointInfos) {
        this.pointInfos = pointInfos;
    }

    /**
     * Per-point result with the same three fields as AiInfoEntity, but a separate type, so the two
     * are not interchangeable.
     */
    public static class PointInfo implements Serializable {
        private long pointId;
        private String pointName;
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
}
