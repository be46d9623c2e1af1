package com.evdanix.wulivideo.core.utils;

import com.evdanix.wulivideo.core.view.ShortVideoView;

/**
 * The short video view that a list page hands to the full-screen page: the same view (and its
 * playback) moves over, and goes back or is let go when that page closes.
 */
public class VideoPlayerHolder {
    private static final VideoPlayerHolder INSTANCE = new VideoPlayerHolder();
    private ShortVideoView videoView;

    public static VideoPlayerHolder getInstance() {
        return INSTANCE;
    }

    public void setVideoView(ShortVideoView videoView) {
        this.videoView = videoView;
    }

    public ShortVideoView getVideoView() {
        return videoView;
    }

    /** Lets the held view go (the full-screen page has given it back or closed). */
    public void release() {
        videoView = null;
    }
}
