/*
 * Stand-in for LeCloud's IPlayer (com.lecloud.sdk, vendor video SDK, not served). Status: 0 idle,
 * 1 prepared, 2 playing, 3 paused, 4 completed, 5 error (the app's player view reads 2, 3 and 5).
 */
package com.lecloud.sdk.player;

public interface IPlayer {
    int STATUS_IDLE = 0;
    int STATUS_PREPARED = 1;
    int STATUS_PLAYING = 2;
    int STATUS_PAUSED = 3;
    int STATUS_COMPLETED = 4;
    int STATUS_ERROR = 5;

    void start();

    void pause();

    void seekTo(long position);

    void seekToLastPostion(long position);

    void retry();

    long getDuration();

    long getCurrentPosition();

    boolean isPlaying();

    int getStatus();
}
