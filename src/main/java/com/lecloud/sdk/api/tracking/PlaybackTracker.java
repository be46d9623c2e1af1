/*
 * Reports video playback to the VideoTracker singleton, which the constructor sets up with a fixed
 * key. setVideoKey must come before createTracker so the new PlayInfo carries the video id, and
 * reportPlayback then updates that PlayInfo and sends only "play" and "end" on to VideoTracker.
 */
package com.lecloud.sdk.api.tracking;

import android.content.Context;

import cn.com.iresearch.vvtracker.VideoTracker;
import cn.com.iresearch.vvtracker.model.PlayInfo;

/**
 * 视频播放跟踪器
 */
public final class PlaybackTracker {

    private final Context context;
    private PlayInfo tracker;
    private String videoKey;

    public PlaybackTracker(Context context) {
        this.context = context;

        VideoTracker.getInstance().init(
                this.context, "UA-PLACEHOLDER"
        );

    }

    /**
     * 创建播放信息
     */
    public final PlayInfo createTracker() {
        // Each call replaces the previous PlayInfo and resets its event to "init".
        this.tracker = new PlayInfo();
        // 1. obligatory 视频id，必须
        tracker.setVideoId(this.videoKey);

        // 2. obligatory 播放源
        tracker.setSource("letv");

        // 3. 事件标识
        tracker.setEvent("init");

        return tracker;
    }

    /**
     * 设置视频ID
     */
    public final void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }

    public final void reportPlayback(String event, long totalPosition, long totalDuration) {
        // Before createTracker has run, nothing is recorded or reported.
        if (tracker != null) {
            try {
                tracker.setEvent(event);

                tracker.setPlayPosition((long) totalPosition);
                tracker.setDuration((long) totalDuration);
                // Other event names only update the PlayInfo fields; a null event throws at equals
                // and the catch below swallows it.
                if (event.equals("play")) {
                    VideoTracker.getInstance().onPlay(this.context);
                } else if (event.equals("end")) {
                    VideoTracker.getInstance().onEnd(this.context);
                }

            } catch (Exception e) {
            }
        }
    }
}
