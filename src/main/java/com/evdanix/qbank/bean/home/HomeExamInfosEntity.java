/*
 * Holds one exam entry for the home page as plain fields. The date and the days count are each
 * stored as delivered, and nothing here converts between them.
 */
package com.evdanix.qbank.bean.home;

import java.io.Serializable;

/**
 * A dated exam the home page counts down to.
 */
public class HomeExamInfosEntity implements Serializable {
    private int type;
    /**
     * nextYear starts false and type starts at 0, while ext is a free string stored without
     * parsing.
     */
    private boolean nextYear;
    private String ext;

    private long id;
    private String name;
    /**
     * examDate is a long and days an int, kept independently. The class does not compute days from
     * examDate, so the two can disagree.
     */
    private long examDate;
    /** The city the exam is held in (exams of a subject differ by city). */
    private String cityName;
    private int days;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getExamDate() {
        return examDate;
    }

    public void setExamDate(long examDate) {
        this.examDate = examDate;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isNextYear() {
        return nextYear;
    }

    public void setNextYear(boolean nextYear) {
        this.nextYear = nextYear;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
