/*
 * Mutable holder pairing an int id with a long replyTime and an int status, each stored and
 * returned unchanged by plain getters and setters.
 */
package com.evdanix.wulivideo.entity;

public class TSpeckStatueEntity {

    private int id;
    private long replyTime;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(long replyTime) {
        this.replyTime = replyTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
