package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * A lesson of the study calendar's chosen day: its name, its start and end times, its state (1 not
 * started, 2 live now, 3 over, with a replay) and the lesson's extra data (its video, as JSON).
 */
public class CalendarCourseBean implements Serializable {
    private String courseName;
    private String startTime;
    private String endTime;
    private int state;
    private String extra;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
