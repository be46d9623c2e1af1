package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * One cell of the study calendar's month grid: its date (day 0 is a blank cell before the month's
 * first day), whether a lesson falls on it and whether the learner clocked in that day.
 */
public class CalendarDayBean implements Serializable {
    private int year;
    private int month;
    private int day;
    private boolean hasCourse;
    private boolean signed;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isHasCourse() {
        return hasCourse;
    }

    public void setHasCourse(boolean hasCourse) {
        this.hasCourse = hasCourse;
    }

    public boolean isSigned() {
        return signed;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }
}
