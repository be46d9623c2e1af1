/*
 * Holds one chapter row as plain fields, with an empty constructor for filling field by field and
 * an all-fields constructor for filling it in one call. Unlike Chapters, it keeps the lectures as
 * one string rather than a list, and it adds the PPT address and a download-finished flag.
 */
package com.evdanix.duiavideomiddle.bean;

/**
 * One chapter with its lectures as stored text (table CHAPTERS_LECTURE, see ChaptersLectureDao):
 * the chapter's PPT address and whether all of it is downloaded.
 */
public class ChaptersLecture {

    private int dicCodeId;
    /**
     * The chapter's lectures as a single string; any list form is built from it elsewhere.
     */
    private String lectures;
    private int courseId;
    private int chapterOrder;
    private String chapterName;
    private String pptUrl;
    private String lectureNum;
    private String chapterDesc;
    private String questions;
    /**
     * Whether the chapter counts as fully downloaded; false until set, because a boolean field
     * starts false.
     */
    private boolean isDownloadFinish;
    private long id;

    public ChaptersLecture() {
    }

    /**
     * The arguments follow the field order above, with id last; any column reader that uses this
     * constructor must pass its values in that order.
     */
    public ChaptersLecture(int dicCodeId, String lectures, int courseId, int chapterOrder, String chapterName, String pptUrl, String lectureNum, String chapterDesc, String questions, boolean isDownloadFinish, long id) {
        this.dicCodeId = dicCodeId;
        this.lectures = lectures;
        this.courseId = courseId;
        this.chapterOrder = chapterOrder;
        this.chapterName = chapterName;
        this.pptUrl = pptUrl;
        this.lectureNum = lectureNum;
        this.chapterDesc = chapterDesc;
        this.questions = questions;
        this.isDownloadFinish = isDownloadFinish;
        this.id = id;
    }

    public int getDicCodeId() {
        return dicCodeId;
    }

    public void setDicCodeId(int dicCodeId) {
        this.dicCodeId = dicCodeId;
    }

    public String getLectures() {
        return lectures;
    }

    public void setLectures(String lectures) {
        this.lectures = lectures;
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

    public String getPptUrl() {
        return pptUrl;
    }

    public void setPptUrl(String pptUrl) {
        this.pptUrl = pptUrl;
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

    /**
     * The accessors are named getIsDownloadFinish and setIsDownloadFinish, not isDownloadFinish,
     * so code that looks the flag up by bean name must use isDownloadFinish.
     */
    public boolean getIsDownloadFinish() {
        return isDownloadFinish;
    }

    public void setIsDownloadFinish(boolean isDownloadFinish) {
        this.isDownloadFinish = isDownloadFinish;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
