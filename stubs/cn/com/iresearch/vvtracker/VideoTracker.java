/*
 * Stand-in for the iResearch video tracker cn.com.iresearch.vvtracker.VideoTracker (analytics SDK,
 * not served): accepts the playback reports, sends nothing.
 */
package cn.com.iresearch.vvtracker;

import android.content.Context;

public final class VideoTracker {
    private static final VideoTracker INSTANCE = new VideoTracker();

    private VideoTracker() {
    }

    public static VideoTracker getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String key) {
    }

    public void onPlay(Context context) {
    }

    public void onEnd(Context context) {
    }
}
