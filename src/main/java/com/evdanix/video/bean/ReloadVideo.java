package com.evdanix.video.bean;

/**
 * A lesson that was switched to its other video source after a play error (VideoPlayActivity keeps
 * the list in the cache as "reloadlist"): the video id and the source (datares) it plays from.
 */
public class ReloadVideo {

    private int videoId;
    private int datates;

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getDatates() {
        return datates;
    }

    public void setDatates(int datates) {
        this.datates = datates;
    }
}
