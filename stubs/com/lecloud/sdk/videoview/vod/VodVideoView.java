/*
 * Stand-in for LeCloud's VodVideoView (com.lecloud.sdk, vendor video SDK, not served). Nothing is
 * decoded or shown: a path or URL source "plays" on a clock on the main looper and reports the
 * SDK's events to the subclass (notifyPlayerEvent) and the VideoViewListener: 208 prepared, 206
 * info (500006 first render), 201 buffer percent, 209 seek complete, 202 completion, 205 error.
 * The duration is read from a local file's metadata, else from a "duration" query parameter of the
 * URL (milliseconds), else DEFAULT_DURATION. A cloud video (a bundle with uuid/vuid) needs LeCloud's
 * media-data service, which can't be reached here: it reports media-data event 6000 with status
 * 600004 (no response) through onInterceptMediaDataError.
 */
package com.lecloud.sdk.videoview.vod;

import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.lecloud.sdk.player.IMediaDataPlayer;
import com.lecloud.sdk.player.IPlayer;
import com.lecloud.sdk.videoview.IMediaDataVideoView;
import com.lecloud.sdk.videoview.VideoViewListener;

import java.io.File;

public class VodVideoView extends RelativeLayout implements IMediaDataVideoView {
    public static final long DEFAULT_DURATION = 10 * 60 * 1000L;
    private static final long TICK = 500L;

    protected Context context;
    protected IPlayer player;
    protected VideoViewListener videoViewListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean playingBeforePause;

    public VodVideoView(Context context) {
        super(context);
        this.context = context;
        this.player = new ClockPlayer();
    }

    @Override
    public void setVideoViewListener(VideoViewListener listener) {
        this.videoViewListener = listener;
    }

    @Override
    public void setDataSource(String path) {
        ((ClockPlayer) player).open(path);
    }

    @Override
    public void setDataSource(Bundle bundle) {
        if (bundle != null && bundle.getString("path") != null) {
            setDataSource(bundle.getString("path"));
            return;
        }
        ((ClockPlayer) player).reset();
        handler.post(() -> {
            Bundle result = new Bundle();
            result.putInt("status_code", 600004);
            onInterceptMediaDataError(6000, result);
        });
    }

    /** The player's events; the base hands them to the listener. */
    protected void notifyPlayerEvent(int event, Bundle bundle) {
        if (videoViewListener != null) videoViewListener.onStateResult(event, bundle);
    }

    protected void onInterceptMediaDataError(int event, Bundle bundle) {
        if (videoViewListener != null) videoViewListener.onStateResult(event, bundle);
    }

    /** Cloud media data arrived ("data": a VideoHolder); the listener picks the rate to play. */
    protected void onInterceptVodMediaDataSuccess(int event, Bundle bundle) {
        if (videoViewListener != null) videoViewListener.onStateResult(event, bundle);
    }

    @Override
    public void onStart() {
        player.start();
    }

    @Override
    public void onResume() {
        if (playingBeforePause) player.start();
        playingBeforePause = false;
    }

    @Override
    public void onPause() {
        playingBeforePause = player.isPlaying();
        player.pause();
    }

    @Override
    public void onDestroy() {
        ((ClockPlayer) player).reset();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void resetPlayer() {
        ((ClockPlayer) player).reset();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    /**
     * In this stub the cache and delay settings are accepted and dropped, because the clock player
     * reads no stream and keeps no buffer.
     */
    @Override
    public void setCacheWatermark(int high, int low) {
    }

    @Override
    public void setMaxDelayTime(int time) {
    }

    @Override
    public void setCachePreSize(int size) {
    }

    @Override
    public void setCacheMaxSize(int size) {
    }

    private static long readDuration(String url) {
        if (url == null || url.isEmpty()) return 0;
        Uri uri = Uri.parse(url);
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : (uri.getScheme() == null ? url : null);
        if (path != null) {
            if (!new File(path).exists()) return 0;
            try {
                MediaMetadataRetriever r = new MediaMetadataRetriever();
                r.setDataSource(path);
                String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                r.release();
                if (d != null && Long.parseLong(d) > 0) return Long.parseLong(d);
            } catch (Exception ignored) {
            }
            return DEFAULT_DURATION;
        }
        try {
            String d = uri.getQueryParameter("duration");
            if (d != null) return Long.parseLong(d);
        } catch (Exception ignored) {
        }
        return DEFAULT_DURATION;
    }

    /** The clock that stands in for the decoder. */
    private class ClockPlayer implements IMediaDataPlayer {
        private String source;
        private int status = STATUS_IDLE;
        private long duration;
        private long position;
        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (status != STATUS_PLAYING) return;
                position += TICK;
                if (position >= duration) {
                    position = duration;
                    status = STATUS_COMPLETED;
                    notifyPlayerEvent(202, new Bundle());
                    return;
                }
                handler.postDelayed(this, TICK);
            }
        };

        void open(String path) {
            reset();
            source = path;
            duration = readDuration(path);
            handler.post(() -> {
                if (source == null) return;
                if (duration <= 0) {
                    status = STATUS_ERROR;
                    Bundle b = new Bundle();
                    b.putInt("status_code", 500001);
                    notifyPlayerEvent(205, b);
                    return;
                }
                status = STATUS_PREPARED;
                notifyPlayerEvent(208, new Bundle());
            });
        }

        void reset() {
            handler.removeCallbacks(tick);
            source = null;
            status = STATUS_IDLE;
            position = 0;
            duration = 0;
        }

        @Override
        public void start() {
            if (status != STATUS_PREPARED && status != STATUS_PAUSED && status != STATUS_COMPLETED) return;
            boolean first = status == STATUS_PREPARED;
            if (status == STATUS_COMPLETED) position = 0;
            status = STATUS_PLAYING;
            if (first) {
                Bundle buffer = new Bundle();
                buffer.putInt("bufferpercent", 100);
                notifyPlayerEvent(201, buffer);
                Bundle info = new Bundle();
                info.putInt("status_code", 500006);
                notifyPlayerEvent(206, info);
            }
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, TICK);
        }

        @Override
        public void pause() {
            if (status != STATUS_PLAYING) return;
            handler.removeCallbacks(tick);
            status = STATUS_PAUSED;
        }

        @Override
        public void seekTo(long to) {
            if (status == STATUS_IDLE || status == STATUS_ERROR) return;
            position = Math.max(0, Math.min(to, duration));
            if (status == STATUS_COMPLETED) status = STATUS_PAUSED;
            notifyPlayerEvent(209, new Bundle());
        }

        @Override
        public void seekToLastPostion(long to) {
            if (to > 0) seekTo(to);
        }

        @Override
        public void retry() {
            if (source != null) open(source);
        }

        @Override
        public long getDuration() {
            return status == STATUS_IDLE || status == STATUS_ERROR ? 0 : duration;
        }

        @Override
        public long getCurrentPosition() {
            return position;
        }

        @Override
        public boolean isPlaying() {
            return status == STATUS_PLAYING;
        }

        @Override
        public int getStatus() {
            return status;
        }

        @Override
        public void setDataSourceByRate(String vtype) {
            // One source per video here: the rate changes nothing but restarts it.
            if (source != null) open(source);
        }
    }
}
