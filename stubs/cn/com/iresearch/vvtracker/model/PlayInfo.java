/*
 * Stand-in for the iResearch video tracker's cn.com.iresearch.vvtracker.model.PlayInfo (analytics
 * SDK, not served): the facts of one playback.
 */
package cn.com.iresearch.vvtracker.model;

public class PlayInfo {
    private String videoId;
    private String source;
    private String event;
    private long playPosition;
    private long duration;

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setPlayPosition(long playPosition) {
        this.playPosition = playPosition;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
