/*
 * Mutable row of the downloading list, copied from a task through setters; the row reads the
 * status and the start/end byte pair to show its state and progress.
 */
package com.evdanix.duia_offline.ui.cet4.offlinecache.other;

/**
 * One unfinished download in the downloading list, taken from its task (status 100 waiting,
 * 200 downloading, 300 paused, 500/13 failed; start and end are bytes done and total).
 */
public class ClassDowningBean {
    private String fileName;
    private String courseName;
    private String chapterName;
    /**
     * Status codes follow the class comment; there are two failure codes, so a test for failure
     * checks both 500 and 13.
     */
    private int status;
    /**
     * Progress is start over end, e.g. 256 of 1024 bytes is 25 %; an end of 0 leaves no percent to
     * compute.
     */
    private long start;
    private long end;
    private int downType;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public int getDownType() {
        return downType;
    }

    public void setDownType(int downType) {
        this.downType = downType;
    }
}
