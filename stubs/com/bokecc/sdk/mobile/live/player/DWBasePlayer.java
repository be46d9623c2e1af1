/*
 * Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which no registry serves:  the player. Nothing is decoded or shown: a
 * prepared stream plays on a clock (at its speed) and reports its state, position and end to its
 * PlayerEvent on the main thread. A live stream has no duration and never ends by itself.
 */
package com.bokecc.sdk.mobile.live.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

public class DWBasePlayer {

    public enum State {
        IDLE, PREPARING, BUFFERING, PLAYING, PAUSED, COMPLETED, ERROR
    }

    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected PlayerEvent event;
    private State state = State.IDLE;
    /** 0 for a live stream. */
    private long duration;
    private long position;
    private long startedAt;
    private float speed = 1f;
    private final Runnable ender = this::complete;

    public DWBasePlayer(Context context) {
    }

    public void setPlayerEventListener(PlayerEvent event) {
        this.event = event;
    }

    public void setPlayerEvent(PlayerEvent event) {
        this.event = event;
    }

    public void setSurface(Surface surface) {
    }

    /** Makes the player ready for a stream of this length (0: live), then starts it. */
    protected void prepare(long durationMs) {
        duration = durationMs;
        position = 0;
        setState(State.PREPARING);
        handler.post(() -> {
            if (state != State.PREPARING) return;
            if (event != null) {
                event.onPrepared();
                event.onVideoSizeChanged(1280, 720);
            }
            start();
        });
    }

    public void start() {
        if (state == State.PLAYING || state == State.IDLE) return;
        startedAt = SystemClock.uptimeMillis();
        setState(State.PLAYING);
        scheduleEnd();
    }

    /** Left and right volume (0-1); nothing is heard here either way. */
    public void setVolume(float left, float right) {
        volumeLeft = left;
        volumeRight = right;
    }

    private float volumeLeft = 1f, volumeRight = 1f;

    public void pause() {
        if (state != State.PLAYING) return;
        position = getCurrentPosition();
        handler.removeCallbacks(ender);
        setState(State.PAUSED);
    }

    public void seekTo(long ms) {
        position = Math.max(0, duration > 0 ? Math.min(ms, duration) : ms);
        startedAt = SystemClock.uptimeMillis();
        scheduleEnd();
        handler.post(() -> {
            if (event != null) event.onSeekComplete();
        });
    }

    public long getCurrentPosition() {
        if (state != State.PLAYING) return position;
        long now = position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
        return duration > 0 ? Math.min(now, duration) : now;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isPlaying() {
        return state == State.PLAYING;
    }

    public void setSpeed(float speed) {
        position = getCurrentPosition();
        startedAt = SystemClock.uptimeMillis();
        this.speed = speed <= 0 ? 1f : speed;
        scheduleEnd();
    }

    public float getSpeed(float unused) {
        return speed;
    }

    public State getPlayerState() {
        return state;
    }

    public void stop() {
        position = getCurrentPosition();
        handler.removeCallbacks(ender);
        state = State.IDLE;
    }

    public void reset() {
        stop();
        position = 0;
        duration = 0;
    }

    public void release() {
        reset();
        handler.removeCallbacksAndMessages(null);
        event = null;
    }

    private void scheduleEnd() {
        handler.removeCallbacks(ender);
        if (state == State.PLAYING && duration > 0) {
            handler.postDelayed(ender, (long) ((duration - position) / speed));
        }
    }

    private void complete() {
        position = duration;
        state = State.COMPLETED;
        if (event != null) {
            event.onPlayStateChange(State.COMPLETED);
            event.onCompletion();
        }
    }

    private void setState(State s) {
        state = s;
        if (event != null) event.onPlayStateChange(s);
    }
}
