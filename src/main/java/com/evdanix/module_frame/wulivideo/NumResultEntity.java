package com.evdanix.module_frame.wulivideo;

/** The number of new teacher-says videos since a time (the red dot). */
public class NumResultEntity {
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
