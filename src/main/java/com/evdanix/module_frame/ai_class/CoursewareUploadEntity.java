/*
 * Holds one reading-progress record as a Serializable bean with plain getters and setters and no
 * checks.
 */
package com.evdanix.module_frame.ai_class;

import java.io.Serializable;

/**
 * One courseware (PDF lecture notes) reading record as it is uploaded: the page reached of the pages in all.
 */
public class CoursewareUploadEntity implements Serializable {

    private int classId;
    private int classScheduleCourseId;
    /**
     * progress and totalLenght are stored independently and no ratio is computed here, so a caller
     * dividing progress by totalLenght must handle 0. A progress above the total is kept as given.
     */
    private int progress;
    private int studentId;
    private int totalLenght;
    /**
     * An int, not a boolean; callers test it against a number.
     */
    private int isFinish;
    /**
     * Stored as a long; the unit is set by whoever fills it.
     */
    private long updateTime;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getClassScheduleCourseId() {
        return classScheduleCourseId;
    }

    public void setClassScheduleCourseId(int classScheduleCourseId) {
        this.classScheduleCourseId = classScheduleCourseId;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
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

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
