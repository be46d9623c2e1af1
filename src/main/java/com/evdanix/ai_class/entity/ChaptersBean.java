/*
 * Serializable chapter with a purchase flag and its lessons. It holds plain fields only.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A chapter as the server sends it.
 */
public class ChaptersBean implements Serializable {

    private int chapterId;
    private boolean chapterIsBuy;
    private String chapterName;
    /**
     * Unqualified CourseListBean here means the top-level class of this package, not the class
     * nested in ClassChapterBeam.
     */
    private List<CourseListBean> courseList;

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
     * Returns the same flag as isChapterIsBuy.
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

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseListBean> courseList) {
        this.courseList = courseList;
    }


}
