package com.evdanix.zhibo.bean;

/**
 * The answer to booking a live class: state (0 ok) and how many have booked it.
 */
public class YuYue {
    private int state;
    private int resInfo;

    public int getState() {
        return state;
    }

    public int getResInfo() {
        return resInfo;
    }
}
