/*
 * Holds the ranking of a mock exam as a single list of participant rows. The list starts empty,
 * and getAllRanking returns that live list, so edits made through the getter change the bean.
 * setAllRanking replaces the whole list and may store null. Each AllRankingBean is a flat holder
 * with no checks.
 */
package com.evdanix.qbank.bean.report;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The ranking of a mock exam: every participant's row, as the shareable rank list shows them.
 */
public class MockRankBean implements Serializable {
    /**
     * The list's order is kept exactly as set; nothing here sorts it by the ranking field.
     */
    private List<AllRankingBean> allRanking = new ArrayList<>();

    public List<AllRankingBean> getAllRanking() {
        return allRanking;
    }

    public void setAllRanking(List<AllRankingBean> allRanking) {
        this.allRanking = allRanking;
    }

    /** One participant: place, picture, name, time spent (seconds), score and level icon. */
    public static class AllRankingBean implements Serializable {
        /**
         * Stored as given. It is not derived from the row's position in allRanking, so the two can
         * differ.
         */
        private int ranking;
        private long userId;
        private String userName;
        private String headUrl;
        private String levelIcon;
        private long totalTime;
        /**
         * A double with no range check; score and totalTime are independent of ranking here.
         */
        private double score;

        public int getRanking() { return ranking; }
        public void setRanking(int ranking) { this.ranking = ranking; }
        public long getUserId() { return userId; }
        public void setUserId(long userId) { this.userId = userId; }
        public String getUserName() { return userName; }
        public void setUserName(String userName) { this.userName = userName; }
        public String getHeadUrl() { return headUrl; }
        public void setHeadUrl(String headUrl) { this.headUrl = headUrl; }
        public String getLevelIcon() { return levelIcon; }
        public void setLevelIcon(String levelIcon) { this.levelIcon = levelIcon; }
        public long getTotalTime() { return totalTime; }
        public void setTotalTime(long totalTime) { this.totalTime = totalTime; }
        public double getScore() { return score; }
        public void setScore(double score) { this.score = score; }
    }
}
