/*
 * A plain data holder; only the definition and url have setters.
 */
package com.evdanix.videodown;

/**
 * One address of a lecture's video: its definition (1 standard, 2 high, 3 super) and url.
 */
public class VideoUrlBean {
    private int videoDefinition;
    private String videoDefinitionName;
    private int videoType;
    private String videoUrl;

    public int getVideoDefinition() {
        return videoDefinition;
    }

    public void setVideoDefinition(int videoDefinition) {
        this.videoDefinition = videoDefinition;
    }

    public String getVideoDefinitionName() {
        return videoDefinitionName;
    }

    /**
     * videoDefinitionName and videoType have no setters, so Java code can read them through this
     * class but not change them.
     */
    public int getVideoType() {
        return videoType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
