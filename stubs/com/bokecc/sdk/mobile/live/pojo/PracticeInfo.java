/*
 * Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which no registry serves: an in-class practice (quiz) published.
 */
package com.bokecc.sdk.mobile.live.pojo;

public class PracticeInfo {

    private String id;
    private int type;
    private int status;
    private int isExist;
    private String publishTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsExist() {
        return isExist;
    }

    public void setIsExist(int isExist) {
        this.isExist = isExist;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }
}
