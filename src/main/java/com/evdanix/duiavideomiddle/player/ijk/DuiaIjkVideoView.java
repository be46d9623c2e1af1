/*
 * A start requested before the kernel is prepared is only recorded, and onPrepared replays it;
 * setDataSource clears the prepared and first-frame flags for each new address. Progress comes
 * from a self-rescheduling runnable on the main looper, which pause, stop, completion and
 * detaching cancel. An error clears the source, so setting the same address again prepares it
 * anew.
 */
package com.evdanix.duiavideomiddle.player.ijk;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.evdanix.modulevideo.GSYVideoManager;
import com.evdanix.modulevideo.listener.GSYMediaPlayerListener;
import com.evdanix.tool_core.helper.ApiDomains;
import com.evdanix.videotransfer.callback.IVideoViewCallBack;

import java.util.Locale;

/**
 * The short-video player view: a source (a short video's id, or an address) is prepared on the
 * player kernel and played there; buffering, playing, progress (each half second), first frame
 * (when the prepared source first plays), end and errors go to the view's IVideoViewCallBack.
 * Each view has its own kernel.
 */
public class DuiaIjkVideoView extends FrameLayout implements GSYMediaPlayerListener {
    private static final long PROGRESS_TICK = 500L;

    private final GSYVideoManager player = GSYVideoManager.tmpInstance(this);
    /**
     * The main looper runs the progress ticks and their callbacks on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IVideoViewCallBack callBack;
    private String dataSource;
    private boolean prepared;
    private boolean rendered;
    private boolean startWhenPrepared;
    private boolean seekToZero;
    private int corners;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (callBack != null) {
                long position = getCurrentPosition();
                callBack.videoPlayProgress(position);
                // Whole minutes are not wrapped into hours. For example, 125400 ms gives "02:05",
                // and 3725000 ms gives "62:05".
                callBack.videoPlayTimeStr(String.format(Locale.CHINA, "%02d:%02d", position / 60000, position / 1000 % 60));
            }
            // The runnable reposts itself only while playing, so its chain ends on its own once
            // playback stops.
            if (player.isPlaying()) {
                handler.postDelayed(this, PROGRESS_TICK);
            }
        }
    };

    public DuiaIjkVideoView(Context context) {
        this(context, null);
    }

    public DuiaIjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player.initContext(context.getApplicationContext());
    }

    public void setVideoViewCallBack(IVideoViewCallBack callBack) {
        this.callBack = callBack;
    }

    /** A short video by its id: its media address on the app's host. */
    public void setVideoSourceId(String videoId, boolean isShortVideo) {
        // The isShortVideo flag is not used here. The id "abc" becomes the host base followed by
        // "smallVideo/media/abc.mp4".
        setDataSource(ApiDomains.getBase() + "smallVideo/media/" + videoId + ".mp4");
    }

    public void setVideoSource(String videoId, boolean isShortVideo) {
        setVideoSourceId(videoId, isShortVideo);
    }

    public void setDataSource(String url) {
        // Setting the current address again does nothing, so it does not restart preparation;
        // after onError the source is null, and the same address is prepared again.
        if (url == null || url.equals(dataSource)) return;
        dataSource = url;
        prepared = false;
        rendered = false;
        player.prepare(url, null, false, 1f, false, null);
    }

    public void start() {
        if (dataSource == null) return;
        // Before preparation the start is only remembered, and the caller gets a buffering notice;
        // onPrepared calls start again.
        if (!prepared) {
            startWhenPrepared = true;
            if (callBack != null) callBack.videoBufferStart();
            return;
        }
        // The rewind applies to one start only.
        if (seekToZero) {
            seekToZero = false;
            player.seekTo(0);
        }
        player.start();
        if (callBack != null) {
            // videoRender fires on the first start after each setDataSource. rendered becomes true
            // even without a callback, so a callback set later gets no videoRender for that
            // source.
            if (!rendered) callBack.videoRender();
            callBack.videoPlay();
        }
        rendered = true;
        // Removing before posting keeps a single tick chain when start is called twice.
        handler.removeCallbacks(progress);
        handler.postDelayed(progress, PROGRESS_TICK);
    }

    public void pause() {
        // Clearing the pending start keeps a later onPrepared from starting a paused view.
        startWhenPrepared = false;
        player.pause();
        handler.removeCallbacks(progress);
    }

    public void stopPlayback() {
        startWhenPrepared = false;
        player.stop();
        handler.removeCallbacks(progress);
    }

    public void seekTo(long ms) {
        player.seekTo(ms);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    /** The next start begins again from the beginning. */
    public void setSeektoZero(boolean seekToZero) {
        this.seekToZero = seekToZero;
    }

    /** Rounded corners of the picture, in px. */
    public void setrCorners(int corners) {
        this.corners = corners;
        if (corners > 0) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The radius is read from the field each time the outline is computed.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DuiaIjkVideoView.this.corners);
                }
            });
            setClipToOutline(true);
        } else {
            // With zero or negative corners only clipping is turned off; the last outline provider
            // stays set.
            setClipToOutline(false);
        }
    }

    @Override
    public void onPrepared() {
        prepared = true;
        if (callBack != null) {
            callBack.videoBufferEnd();
        }
        // Replays a start that was requested before preparation finished, with the flag cleared
        // first so it runs once.
        if (startWhenPrepared) {
            startWhenPrepared = false;
            start();
        }
    }

    @Override
    public void onAutoCompletion() {
        handler.removeCallbacks(progress);
        if (callBack != null) callBack.videoPlayCompleted();
    }

    @Override
    public void onError(int what, int extra) {
        // With the source cleared, start does nothing until a source is set again.
        prepared = false;
        dataSource = null;
        if (callBack != null) callBack.videoPlayError();
    }

    /** Back in a window (a row's video moved to the full-screen view and back) while it plays: the tick goes on. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (player.isPlaying()) {
            handler.removeCallbacks(progress);
            handler.post(progress);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the progress ticks stop on detach; playback itself goes on, and attaching again
        // resumes the ticks.
        handler.removeCallbacks(progress);
    }
}
