/*
 * Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which no registry serves: the room's stream as the login answers it.
 */
package com.bokecc.sdk.mobile.live.pojo;

public class PublishInfo {

    private boolean isPublishing;
    private String publishId;

    public boolean isIsPublishing() {
        return isPublishing;
    }

    public void setIsPublishing(boolean isPublishing) {
        this.isPublishing = isPublishing;
    }

    public String getPublishId() {
        return publishId;
    }

    public void setPublishId(String publishId) {
        this.publishId = publishId;
    }
}
