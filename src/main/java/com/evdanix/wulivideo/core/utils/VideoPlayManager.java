package com.evdanix.wulivideo.core.utils;

import com.evdanix.wulivideo.core.view.ShortVideoView;

import java.lang.ref.WeakReference;

/** The short video that plays now (one at a time), so that a page coming back can go on with it. */
public class VideoPlayManager {
    private static final VideoPlayManager INSTANCE = new VideoPlayManager();
    private WeakReference<ShortVideoView> current;

    public static VideoPlayManager getInstance() {
        return INSTANCE;
    }

    public void setCurrentVideo(ShortVideoView video) {
        current = video == null ? null : new WeakReference<>(video);
    }

    public ShortVideoView getCurrentVideo() {
        return current == null ? null : current.get();
    }

    public ShortVideoView getCurrent() {
        return getCurrentVideo();
    }

    public void resume() {
        resumeCurrent();
    }

    public void resumeCurrent() {
        ShortVideoView video = getCurrentVideo();
        if (video != null) {
            video.resumeIfNotPaused();
        }
    }
}
