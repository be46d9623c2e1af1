package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * One textbook reading record as it is uploaded: the page reached, the furthest page and the pages in all.
 */
public class TBookUploadEntity implements Serializable {

    private int classId;
    private int studentId;
    private int progress;
    private String maxProgress;
    private int totalLenght;
    private int isFinish;
    private String classTypeName;
    private int classTypeId;
    private String classNo;
    private int studyPackId;
    private String bookName;
    private Integer studyTbookId;
    private int bookId;
    private long updateTime;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(String maxProgress) {
        this.maxProgress = maxProgress;
    }

    public int getTotalLenght() {
        return totalLenght;
    }

    public void setTotalLenght(int totalLenght) {
        this.totalLenght = totalLenght;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public String getClassTypeName() {
        return classTypeName;
    }

    public void setClassTypeName(String classTypeName) {
        this.classTypeName = classTypeName;
    }

    public int getClassTypeId() {
        return classTypeId;
    }

    public void setClassTypeId(int classTypeId) {
        this.classTypeId = classTypeId;
    }

    public String getClassNo() {
        return classNo;
    }

    public void setClassNo(String classNo) {
        this.classNo = classNo;
    }

    public int getStudyPackId() {
        return studyPackId;
    }

    public void setStudyPackId(int studyPackId) {
        this.studyPackId = studyPackId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public Integer getStudyTbookId() {
        return studyTbookId;
    }

    public void setStudyTbookId(Integer studyTbookId) {
        this.studyTbookId = studyTbookId;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
