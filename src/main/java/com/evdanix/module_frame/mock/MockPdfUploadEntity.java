/*
 * Data passed to MockCallBack.uploadRecord alongside separate sound and pic strings; all nine
 * fields are int, default to 0 and are set only through plain setters.
 */
package com.evdanix.module_frame.mock;

public class MockPdfUploadEntity {

    /**
     * Unlike in MockPdfRecordBean, id and classScheduleCourseId are int here, so values beyond the
     * int range cannot be carried.
     */
    private int id;
    private int classScheduleCourseId;
    private int classId;
    private int studentId;
    /**
     * The finish state is held as an int, not a boolean, and nothing here limits which values it
     * takes.
     */
    private int isFinish;
    private int progress;
    /**
     * No relation to progress is enforced; both values are kept exactly as set.
     */
    private int totalLenght;
    private int platform;
    private int source;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public int getClassScheduleCourseId() {
        return classScheduleCourseId;
    }

    public void setClassScheduleCourseId(int classScheduleCourseId) {
        this.classScheduleCourseId = classScheduleCourseId;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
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

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

}
