/*
 * Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which no registry serves: a broadcast (notice) of the room.
 */
package com.bokecc.sdk.mobile.live.pojo;

public class BroadCastMsg {

    private String id;
    private String content;
    private int time;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
