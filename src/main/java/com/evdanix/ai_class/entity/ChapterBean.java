/*
 * Serializable chapter with a purchase flag and its CourseBean lessons. It holds plain fields and
 * has no logic.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A chapter of a class with its lessons.
 */
public class ChapterBean implements Serializable {

    private int chapterId;
    private boolean chapterIsBuy;
    private String chapterName;
    /**
     * Null until set; nothing here creates an empty list.
     */
    private List<CourseBean> courseList;

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public boolean isChapterIsBuy() {
        return chapterIsBuy;
    }

    /**
     * Returns the same flag as isChapterIsBuy. The two are interchangeable.
     */
    public boolean getChapterIsBuy() {
        return chapterIsBuy;
    }

    public void setChapterIsBuy(boolean chapterIsBuy) {
        this.chapterIsBuy = chapterIsBuy;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public List<CourseBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseBean> courseList) {
        this.courseList = courseList;
    }


}
