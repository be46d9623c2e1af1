/*
 * Holds three int counts with plain getters and setters; they start at 0 and nothing relates them,
 * so today may exceed total.
 */
package com.evdanix.duiba.luntan.bean;

public class TopicPageNumBean {
    private int online;
    private int today;
    private int total;

    public int getOnline() {
        return online;
    }

    public int getToday() {
        return today;
    }

    public int getTotal() {
        return total;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
