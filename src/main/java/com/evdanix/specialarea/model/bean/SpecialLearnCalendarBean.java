/*
 * One read-only calendar day; unset fields read 0, meaning epoch date and no minutes.
 */
package com.evdanix.specialarea.model.bean;

/**
 * 学习日历的一天：日期（毫秒）和当天学习时长（分钟）
 */
public class SpecialLearnCalendarBean {
    private long date;
    private int minutes;

    public long getDate() {
        return date;
    }

    public int getMinutes() {
        return minutes;
    }
}
