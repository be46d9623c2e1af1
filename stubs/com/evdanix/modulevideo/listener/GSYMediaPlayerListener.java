// Stand-in for GSYVideoPlayer's GSYMediaPlayerListener (the product repackages GSYVideoPlayer as
// com.evdanix.modulevideo; GSYVideoPlayer is not served by the registries reached here).
package com.evdanix.modulevideo.listener;

public interface GSYMediaPlayerListener {
    // The fork's player managers also report through info / videoSizeChanged / complete.
    default void info(int what, int extra) {
    }

    default void videoSizeChanged() {
    }

    default void complete() {
    }

    default void onPrepared() {
    }

    default void onAutoCompletion() {
    }

    default void onCompletion() {
    }

    default void onBufferingUpdate(int percent) {
    }

    default void onSeekComplete() {
    }

    default void onError(int what, int extra) {
    }

    default void onInfo(int what, int extra) {
    }

    default void onVideoSizeChanged() {
    }

    default void onBackFullscreen() {
    }

    default void onVideoPause() {
    }

    default void onVideoResume() {
    }

    default void onVideoResume(boolean seek) {
    }
}
