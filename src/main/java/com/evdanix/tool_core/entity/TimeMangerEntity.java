package com.evdanix.tool_core.entity;

/**
 * The tip about the next lesson of the user's classes (its id, name and start).
 */
public class TimeMangerEntity {
    private long courseId;
    private String courseName;
    private long startTime;

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
