package com.evdanix.zhibo.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One day of the recent live list: its date (ms) and its classes.
 */
public class JinToday {
    private long date;
    private List<VedioList> list = new ArrayList<>();

    public long getDate() {
        return date;
    }

    public List<VedioList> getList() {
        return list;
    }
}
