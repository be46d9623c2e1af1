/*
 * Stand-in for the Gensee SDK's LiveInfo (com.gensee.entity, vendor SDK, not served): the live room's information (its description and start time).
 */
package com.gensee.entity;

public class LiveInfo {
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private long startTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

}
