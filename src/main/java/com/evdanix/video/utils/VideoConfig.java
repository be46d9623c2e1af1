/*
 * A mutable holder for player options: a Context, app type, playback flags, quality and a
 * position. Values are set through setters, mostly by VideoConfigManager, and read through
 * getters.
 */
package com.evdanix.video.utils;

import android.content.Context;

public class VideoConfig {
    /**
     * Public and without a setter, so callers assign the field directly. It defaults to false.
     */
    public boolean enabled;
    /**
     * Keeps the Context it is given for as long as this object lives.
     */
    private Context context;
    private int appType;
    private boolean autoPlay;
    private boolean muted;
    private int quality;
    private boolean fullScreen;
    /**
     * subtitles and danmaku have getters but no setters, so they report their default of false.
     */
    private boolean subtitles;
    private boolean danmaku;
    private boolean locked;
    private int position;

    public boolean isEnabled() {
        return enabled;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean isSubtitles() {
        return subtitles;
    }

    public boolean isDanmaku() {
        return danmaku;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
