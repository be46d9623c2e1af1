/*
 * Describes one chapter with its counters and the list of papers it contains. Each PaperVoBean
 * keeps the status, attempt id and accuracy left by the user's last attempt at that paper. The
 * chapter and each paper also have their own difficulty and display string, held separately at
 * both levels and never derived from one another.
 */
package com.evdanix.qbank.bean.chapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A chapter of the chapter practice and its papers.
 */
public class TestChapterEntity implements Serializable {
    private double difficulty;
    private String doCountString;

    private long id;
    private String name;
    /**
     * childCount, doChapterCount and chapterCount are independent ints, all 0 until set; nothing
     * checks that doChapterCount stays within chapterCount.
     */
    private int childCount;
    private int doChapterCount;
    private int chapterCount;
    private ArrayList<PaperVoBean> paperVos = new ArrayList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public int getDoChapterCount() {
        return doChapterCount;
    }

    public void setDoChapterCount(int doChapterCount) {
        this.doChapterCount = doChapterCount;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    /** The chapter's papers, as the chapter lists read them. */
    public ArrayList<PaperVoBean> getPaperList() {
        return paperVos;
    }

    /**
     * Returns the same list object as getPaperList, so a change made through either getter shows
     * through the other.
     */
    public ArrayList<PaperVoBean> getPaperVos() {
        return paperVos;
    }

    /**
     * Replacing the list here also changes what getPaperList returns, since both read this one
     * field. Passing null makes both return null.
     */
    public void setPaperVos(ArrayList<PaperVoBean> paperVos) {
        this.paperVos = paperVos;
    }

    public static class PaperVoBean implements Serializable {
        private double difficulty;
        private String doCountString;

        private long id;
        private String name;
        /**
         * These three fields are kept together for the last attempt and read 0, null and 0.0 until
         * set.
         */
        private int lastDoStatus;
        private String lastDoUserPaperId;
        private double lastAccuracy;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getLastDoStatus() {
            return lastDoStatus;
        }

        public void setLastDoStatus(int lastDoStatus) {
            this.lastDoStatus = lastDoStatus;
        }

        public String getLastDoUserPaperId() {
            return lastDoUserPaperId;
        }

        public void setLastDoUserPaperId(String lastDoUserPaperId) {
            this.lastDoUserPaperId = lastDoUserPaperId;
        }

        public double getLastAccuracy() {
            return lastAccuracy;
        }

        public void setLastAccuracy(double lastAccuracy) {
            this.lastAccuracy = lastAccuracy;
        }

    
        public double getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(double difficulty) {
            this.difficulty = difficulty;
        }

        public String getDoCountString() {
            return doCountString;
        }

        public void setDoCountString(String doCountString) {
            this.doCountString = doCountString;
        }
}

    /**
     * This is the chapter's own difficulty, separate from each paper's difficulty; no average over
     * paperVos is taken.
     */
    public double getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(double difficulty) {
        this.difficulty = difficulty;
    }

    public String getDoCountString() {
        return doCountString;
    }

    public void setDoCountString(String doCountString) {
        this.doCountString = doCountString;
    }
}
