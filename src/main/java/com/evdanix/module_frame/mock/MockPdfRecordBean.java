/*
 * Mutable holder for one PDF viewing record, the type MockCallBack.getPdfRecord returns; every
 * field goes through a plain getter and setter with no checks.
 */
package com.evdanix.module_frame.mock;

public class MockPdfRecordBean {

    /**
     * id and classScheduleCourseId are boxed Long and stay null until set, whereas the int, long
     * and boolean fields default to 0 or false.
     */
    private Long id;
    /**
     * MockPdfUploadEntity keeps this value as an int, so copying it across needs unboxing and
     * narrowing, and unboxing a null throws NullPointerException.
     */
    private Long classScheduleCourseId;
    private int classId;
    private int studentId;
    private String classNo;
    private String courseName;
    private String title;

    private String chapterName;
    /**
     * progress and totalLenght are stored as given; nothing here keeps progress within
     * totalLenght.
     */
    private int progress;
    private int totalLenght;
    private long updateTime;
    /**
     * Defaults to false until setNeedUpload is called, and is read through getNeedUpload rather
     * than an is-prefixed getter.
     */
    private boolean needUpload;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public Long getClassScheduleCourseId() {
        return classScheduleCourseId;
    }

    public void setClassScheduleCourseId(Long classScheduleCourseId) {
        this.classScheduleCourseId = classScheduleCourseId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }



    public boolean getNeedUpload() {
        return needUpload;
    }

    public void setNeedUpload(boolean needUpload) {
        this.needUpload = needUpload;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getTotalLenght() {
        return totalLenght;
    }

    public void setTotalLenght(int totalLenght) {
        this.totalLenght = totalLenght;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getTitle() {
        return title;
    }

    public String getClassNo() {
        return classNo;
    }

    public void setClassNo(String classNo) {
        this.classNo = classNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
