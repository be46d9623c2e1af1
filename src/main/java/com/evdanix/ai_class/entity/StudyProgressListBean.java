/*
 * Holds one chapter id and the list of course progress entries for that chapter.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A chapter's study progress.
 */
public class StudyProgressListBean implements Serializable {

    private int chapterId;
    /**
     * Stored and returned as the same reference, so changes made through getCourseProgressList
     * show in the bean; it is null until set.
     */
    private List<CourseProgressListBean> courseProgressList;

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public List<CourseProgressListBean> getCourseProgressList() {
        return courseProgressList;
    }

    public void setCourseProgressList(List<CourseProgressListBean> courseProgressList) {
        this.courseProgressList = courseProgressList;
    }


}
