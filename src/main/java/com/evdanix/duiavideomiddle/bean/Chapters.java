package com.evdanix.duiavideomiddle.bean;

/**
 * One chapter of a course (table CHAPTERS, see ChaptersDao); lectures are its lectures as the lists
 * show them (not stored), isAllDown marks a chapter whose lectures are all downloaded.
 */
public class Chapters {

    private int dicCodeId;
    public int courseId;
    public int chapterOrder;
    private String chapterName;
    private String lectureNum;
    private String chapterDesc;
    private String questions;
    public long id;

    /** the chapter's lectures in order; not stored */
    public transient java.util.List<Lecture> lectures = new java.util.ArrayList<>();
    /** every lecture of the chapter is downloaded; not stored */
    public transient boolean isAllDown;
    /** the chapter of the lecture now playing, in the download list; not stored */
    public transient boolean isPlayChapter;

    public Chapters() {
    }

    public Chapters(int dicCodeId, int courseId, int chapterOrder, String chapterName, String lectureNum,
                    String chapterDesc, String questions, long id) {
        this.dicCodeId = dicCodeId;
        this.courseId = courseId;
        this.chapterOrder = chapterOrder;
        this.chapterName = chapterName;
        this.lectureNum = lectureNum;
        this.chapterDesc = chapterDesc;
        this.questions = questions;
        this.id = id;
    }

    public java.util.List<Lecture> getLectures() {
        return lectures;
    }

    public void setLectures(java.util.List<Lecture> lectures) {
        this.lectures = lectures;
    }

    public int getDicCodeId() {
        return dicCodeId;
    }

    public void setDicCodeId(int dicCodeId) {
        this.dicCodeId = dicCodeId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getChapterOrder() {
        return chapterOrder;
    }

    public void setChapterOrder(int chapterOrder) {
        this.chapterOrder = chapterOrder;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getLectureNum() {
        return lectureNum;
    }

    public void setLectureNum(String lectureNum) {
        this.lectureNum = lectureNum;
    }

    public String getChapterDesc() {
        return chapterDesc;
    }

    public void setChapterDesc(String chapterDesc) {
        this.chapterDesc = chapterDesc;
    }

    public String getQuestions() {
        return questions;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

}
