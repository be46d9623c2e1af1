/*
 * Serializable chapter of the class's question list, with its lessons. Both the chapter and each
 * lesson carry their own isCheck selection flag. Nothing in these classes links the two flags, so
 * keeping a chapter's flag in step with its lessons' flags is up to the caller.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A chapter of the class with its lessons, as the class's question list shows them (the lessons'
 * homework papers and wrong questions), each selectable for export.
 */
public class ClassChapterBeam implements Serializable {
    private int chapterId;
    private String chapterName;
    /**
     * Inside this file CourseListBean means the nested class below, which hides the package's
     * top-level CourseListBean.
     */
    private List<CourseListBean> courseList;
    /**
     * The chapter's own selection. Setting it does not change any lesson's isCheck.
     */
    private boolean isCheck;

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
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

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The accessor pair is isCheck and setCheck, following the boolean field name.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * A lesson of the chapter: its homework paper, how many questions it has, whether its AI
     * practice is on (aiStatus), and whether it is selected.
     */
    public static class CourseListBean implements Serializable {
        /**
         * An int id here; ClassLearnHWorkBean holds a courseId as a long.
         */
        private int courseId;
        private String courseName;
        private String courseUUID;
        /**
         * An int code whose values are not interpreted in this class.
         */
        private int aiStatus;
        /**
         * A String id, unlike the numeric course id.
         */
        private String testPaperId;
        /**
         * The question count; 0 until set.
         */
        private int workNumber;
        /**
         * The lesson's own selection, independent of the chapter's.
         */
        private boolean isCheck;

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseUUID() {
            return courseUUID;
        }

        public void setCourseUUID(String courseUUID) {
            this.courseUUID = courseUUID;
        }

        public int getAiStatus() {
            return aiStatus;
        }

        public void setAiStatus(int aiStatus) {
            this.aiStatus = aiStatus;
        }

        public String getTestPaperId() {
            return testPaperId;
        }

        public void setTestPaperId(String testPaperId) {
            this.testPaperId = testPaperId;
        }

        public int getWorkNumber() {
            return workNumber;
        }

        public void setWorkNumber(int workNumber) {
            this.workNumber = workNumber;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
