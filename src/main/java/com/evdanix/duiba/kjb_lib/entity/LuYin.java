/*
 * Holds one recording's saved file path and its duration as an int, both read and written through
 * plain accessors with no checks.
 */
package com.evdanix.duiba.kjb_lib.entity;

public class LuYin {
    private String luYinSavePath;//录音路径
    private int luYinDurationn;//录音时长

    public String getLuYinSavePath() {
        return luYinSavePath;
    }

    public void setLuYinSavePath(String luYinSavePath) {
        this.luYinSavePath = luYinSavePath;
    }

    public int getLuYinDurationn() {
        return luYinDurationn;
    }

    public void setLuYinDurationn(int luYinDurationn) {
        this.luYinDurationn = luYinDurationn;
    }
}
