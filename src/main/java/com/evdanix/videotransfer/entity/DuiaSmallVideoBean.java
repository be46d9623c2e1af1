package com.evdanix.videotransfer.entity;

/**
 * One playable address of a short video (smaliVideo/getVideIdUrl): its definition and url.
 */
public class DuiaSmallVideoBean {
    private int videoDefinition;
    private String videoDefinitionName;
    private String videoUrl;

    public int getVideoDefinition() {
        return videoDefinition;
    }

    public String getVideoDefinitionName() {
        return videoDefinitionName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
