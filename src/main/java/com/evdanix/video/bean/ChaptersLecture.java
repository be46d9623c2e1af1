/*
 * Lecture and chapter record for a course, stored through ORMLite in the ChaptersLecture table and
 * also Serializable. Each column is a public field with a matching getter and setter. The id is
 * the primary key and is never generated, so callers must supply it. Every other column may be
 * left at its default.
 */
package com.evdanix.video.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "ChaptersLecture")
public class ChaptersLecture implements Serializable{
    @DatabaseField
    public String lectures;
    @DatabaseField
    public int courseId;
    @DatabaseField
    public int chapterOrder;
    @DatabaseField
    public String chapterName;
    @DatabaseField
    public String pptUrl;
    @DatabaseField
    public String lectureNum;
    @DatabaseField
    public String chapterDesc;
    @DatabaseField
    public String questions;
    /**
     * The caller assigns this primary key. Saving two records with the same id targets the same
     * row.
     */
    @DatabaseField(id = true)
    public int id;
    /**
     * Defaults to false. Only the setter changes it, because neither constructor sets it.
     */
    @DatabaseField
    public boolean isDownloadFinish;
    @DatabaseField
    public int dicCodeId;

    public boolean isDownloadFinish() {
        return isDownloadFinish;
    }

    public void setIsDownloadFinish(boolean isDownloadFinish) {
        this.isDownloadFinish = isDownloadFinish;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Fills every column except isDownloadFinish and dicCodeId, which keep their defaults of false
     * and 0.
     */
    public ChaptersLecture(String lectures, int courseId, int chapterOrder, String chapterName, String pptUrl, String lectureNum, String chapterDesc, String questions, int id) {
        this.lectures = lectures;
        this.courseId = courseId;
        this.chapterOrder = chapterOrder;
        this.chapterName = chapterName;
        this.pptUrl = pptUrl;
        this.lectureNum = lectureNum;
        this.chapterDesc = chapterDesc;
        this.questions = questions;
        this.id = id;
    }
   /**
    * The no-argument constructor lets ORMLite create instances before filling their fields from a
    * row.
    */
   public ChaptersLecture() {
    }

    @Override
    public String toString() {
        // courseId is wrapped in quotes like the text fields, though it is an int.
        // isDownloadFinish and dicCodeId are left out of the output.
        return "ChaptersLecture{" +
                "lectures='" + lectures + '\'' +
                ", courseId='" + courseId + '\'' +
                ", chapterOrder=" + chapterOrder +
                ", chapterName='" + chapterName + '\'' +
                ", pptUrl='" + pptUrl + '\'' +
                ", lectureNum='" + lectureNum + '\'' +
                ", chapterDesc='" + chapterDesc + '\'' +
                ", questions='" + questions + '\'' +
                ", id=" + id +
                '}';
    }
}
