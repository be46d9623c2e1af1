/*
 * A mutable pair of a long date value and a list of longs; both start unset, so data stays null
 * until setData.
 */
package com.evdanix.clockin.entity;

import java.util.List;

public class ClockInLog {

    private long curDate;
    private List<Long> data;

    public long getCurDate() {
        return curDate;
    }

    public List<Long> getData() {
        return data;
    }

    public void setCurDate(long curDate) {
        this.curDate = curDate;
    }

    public void setData(List<Long> data) {
        this.data = data;
    }
}
