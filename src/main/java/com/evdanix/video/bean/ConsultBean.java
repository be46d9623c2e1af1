package com.evdanix.video.bean;

/**
 * How many questions were asked to the teacher about a course (duiaApp/getZixunCount).
 */
public class ConsultBean {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
