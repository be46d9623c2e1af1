/*
 * Stand-in for the Gensee SDK's BroadCastMsg (com.gensee.entity, vendor SDK, not served): a broadcast line from the class (its content and time).
 */
package com.gensee.entity;

public class BroadCastMsg {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
