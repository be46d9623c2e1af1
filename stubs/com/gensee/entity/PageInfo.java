/*
 * Stand-in for the Gensee SDK's PageInfo (com.gensee.entity, vendor live-class SDK, not served):
 * a page of a recording's document, with the time it was shown.
 */
package com.gensee.entity;

public class PageInfo {
    private int timeStamp;
    private String title;

    public int getTimeStamp() { return timeStamp; }
    public void setTimeStamp(int timeStamp) { this.timeStamp = timeStamp; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
