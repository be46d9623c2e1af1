// Stand-in for zlm subtitlelibrary's SubtitleLineInfo (JitPack only; not served): one timed line.
package com.zlm.subtitlelibrary.entity;

public class SubtitleLineInfo {
    private int startTime;
    private int endTime;
    private String subtitleText;

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public String getSubtitleText() {
        return subtitleText;
    }

    public void setSubtitleText(String subtitleText) {
        this.subtitleText = subtitleText;
    }
}
