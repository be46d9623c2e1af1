/*
 * Builds a single VideoConfig and forwards each of its own setters to it. getConfig returns that
 * same instance, so values set later are visible through a reference taken earlier.
 */
package com.evdanix.video.utils;

import android.content.Context;

public class VideoConfigManager {

    /**
     * Created in the constructor and never replaced. No setter is forwarded for enabled, subtitles
     * or danmaku.
     */
    private  VideoConfig config;
    public  VideoConfigManager() {
        config = new VideoConfig();
    }

    public void setContext(Context context){
        config.setContext(context);
    }

    public void setAppType(int type){
        config.setAppType(type);
    }

    public void setAutoPlay(boolean autoPlay){
        config.setAutoPlay(autoPlay);
    }

    public void setMuted(boolean muted){
        config.setMuted(muted);
    }

    public void setQuality(int quality){
        config.setQuality(quality);
    }

    public void setFullScreen(boolean fullScreen){
        config.setFullScreen(fullScreen);
    }

    public void setLocked(boolean locked){
        config.setLocked(locked);
    }

    public void  setPosition(int position){
        config.setPosition(position);
    }

    public VideoConfig getConfig() {
        return config;
    }
}
