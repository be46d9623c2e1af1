// Stand-in for GSYVideoPlayer's GSYVideoManager (repackaged as com.evdanix.modulevideo; not
// served). Nothing decodes or renders here: a prepared source "plays" on a clock on the main
// looper, so that position, duration, completion and the listener callbacks work as they do
// with a real player. The one kernel is Exo2PlayerManager, a subclass, so that callers that cast
// instance() to the kernel (as the fork's managers are) hold. The duration is read from the file's metadata when it is a local file,
// else from a "duration" query parameter of the URL (milliseconds), else DEFAULT_DURATION.
package com.evdanix.modulevideo;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.evdanix.modulevideo.listener.GSYMediaPlayerListener;
import com.evdanix.modulevideo.utils.CommonUtil;
import com.evdanix.modulevideo.video.base.GSYBaseVideoPlayer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;

public class GSYVideoManager {
    public static final long DEFAULT_DURATION = 10 * 60 * 1000L;
    static final long TICK = 500L;

    private static GSYVideoManager videoManager;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private WeakReference<GSYMediaPlayerListener> listener;
    private WeakReference<GSYMediaPlayerListener> lastListener;
    private Context context;

    private String playTag = "";
    private int playPosition = -22;
    private int lastState;
    private String url;
    private Map<String, String> mapHeadData;
    private boolean looping;
    private float speed = 1f;
    private boolean prepared;
    private boolean playing;
    private long duration;
    private long position;
    private int videoWidth;
    private int videoHeight;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            position += (long) (TICK * speed);
            if (position >= duration) {
                if (looping) {
                    position = 0;
                } else {
                    position = duration;
                    playing = false;
                    if (listener() != null) {
                        listener().onAutoCompletion();
                        listener().complete();
                    }
                    return;
                }
            }
            handler.postDelayed(this, TICK);
        }
    };

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) videoManager = new com.evdanix.modulevideo.player.Exo2PlayerManager();
        return videoManager;
    }

    /** A separate manager, used while another definition is prepared beside the playing one. */
    public static synchronized GSYVideoManager tmpInstance(GSYMediaPlayerListener listener) {
        GSYVideoManager manager = new com.evdanix.modulevideo.player.Exo2PlayerManager();
        manager.setListener(listener);
        return manager;
    }

    public static synchronized void changeManager(GSYVideoManager manager) {
        if (videoManager != null && videoManager != manager) videoManager.releaseMediaPlayer();
        videoManager = manager;
    }

    public static void releaseAllVideos() {
        if (instance().listener() != null) instance().listener().onCompletion();
        instance().releaseMediaPlayer();
    }

    public static void onPause() {
        if (instance().listener() != null) instance().listener().onVideoPause();
    }

    public static void onResume() {
        if (instance().listener() != null) instance().listener().onVideoResume();
    }

    public static void onResume(boolean seek) {
        if (instance().listener() != null) instance().listener().onVideoResume(seek);
    }

    /** Leaves the full-screen player when one is shown; true if it did. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) return false;
        android.view.View full = activity.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        if (full == null) return false;
        if (instance().lastListener() != null) instance().lastListener().onBackFullscreen();
        return true;
    }

    public static boolean isFullState(Activity activity) {
        return activity.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID) != null;
    }

    /** The kernel the fork casts to for speed, pause and resume. */
    public com.evdanix.modulevideo.player.Exo2PlayerManager getPlayer() {
        return (com.evdanix.modulevideo.player.Exo2PlayerManager) this;
    }

    protected GSYVideoManager() {
    }

    private java.util.List<com.evdanix.modulevideo.model.VideoOptionModel> optionModelList;

    /** The kernel's options; the stand-in keeps them, having no kernel to give them to. */
    public void setOptionModelList(java.util.List<com.evdanix.modulevideo.model.VideoOptionModel> list) {
        optionModelList = list;
    }

    public java.util.List<com.evdanix.modulevideo.model.VideoOptionModel> getOptionModelList() {
        return optionModelList;
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public GSYMediaPlayerListener listener() {
        return listener == null ? null : listener.get();
    }

    public GSYMediaPlayerListener lastListener() {
        return lastListener == null ? null : lastListener.get();
    }

    public void setListener(GSYMediaPlayerListener l) {
        listener = l == null ? null : new WeakReference<>(l);
    }

    public void setLastListener(GSYMediaPlayerListener l) {
        lastListener = l == null ? null : new WeakReference<>(l);
    }

    public GSYMediaPlayerListener getListener() {
        return listener();
    }

    public GSYMediaPlayerListener getLastListener() {
        return lastListener();
    }

    public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed,
                        boolean cache, File cachePath) {
        prepare(url, mapHeadData, loop, speed, cache, cachePath, null);
    }

    public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed,
                        boolean cache, File cachePath, String overrideExtension) {
        handler.removeCallbacksAndMessages(null);
        this.url = url;
        this.mapHeadData = mapHeadData;
        this.looping = loop;
        this.speed = speed <= 0 ? 1f : speed;
        this.prepared = false;
        this.playing = false;
        this.position = 0;
        this.duration = readDuration(url);
        handler.post(() -> {
            if (this.url == null) return;
            if (this.duration <= 0) {
                if (listener() != null) listener().onError(-1, -1);
                return;
            }
            prepared = true;
            if (listener() != null) {
                listener().onPrepared();
                listener().onVideoSizeChanged();
            }
        });
    }

    private long readDuration(String url) {
        if (url == null || url.isEmpty()) return 0;
        Uri uri = Uri.parse(url);
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : (uri.getScheme() == null ? url : null);
        if (path != null) {
            File file = new File(path);
            if (!file.exists()) return 0;
            try {
                MediaMetadataRetriever r = new MediaMetadataRetriever();
                r.setDataSource(path);
                String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                String w = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String h = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                r.release();
                if (w != null) videoWidth = Integer.parseInt(w);
                if (h != null) videoHeight = Integer.parseInt(h);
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

    public void start() {
        if (!prepared || playing) return;
        if (position >= duration) position = 0;
        playing = true;
        handler.postDelayed(tick, TICK);
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void stop() {
        pause();
        position = 0;
    }

    public void seekTo(long time) {
        if (!prepared) return;
        position = Math.max(0, Math.min(time, duration));
        handler.post(() -> {
            if (listener() != null) listener().onSeekComplete();
        });
    }

    public void releaseMediaPlayer() {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        prepared = false;
        url = null;
        position = 0;
    }

    /**
     * The surface is ignored in this stub, unlike GSYVideoPlayer, whose manager hands it to the
     * kernel to draw the video on.
     */
    public void setDisplay(Surface surface) {
    }

    /**
     * Nothing is released here, unlike GSYVideoPlayer, whose manager releases the surface through
     * the kernel.
     */
    public void releaseSurface(Surface surface) {
    }

    public void setSpeed(float speed, boolean soundTouch) {
        this.speed = speed <= 0 ? 1f : speed;
    }

    public void setSpeedPlaying(float speed, boolean soundTouch) {
        setSpeed(speed, soundTouch);
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return prepared ? duration : 0;
    }

    /**
     * Fixed at 100 once prepared in this stub, unlike GSYVideoPlayer, which returns the buffer
     * level the kernel last reported through onBufferingUpdate.
     */
    public int getBufferedPercentage() {
        return prepared ? 100 : 0;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getCurrentVideoWidth() {
        return videoWidth;
    }

    public int getCurrentVideoHeight() {
        return videoHeight;
    }

    /**
     * Fixed at 0 in this stub, as is the denominator below, unlike GSYVideoPlayer, which reads the
     * sample aspect ratio from the kernel.
     */
    public int getVideoSarNum() {
        return 0;
    }

    public int getVideoSarDen() {
        return 0;
    }

    /**
     * Always 0 in this stub, unlike GSYVideoPlayer, which asks the kernel for its current network
     * speed.
     */
    public long getNetSpeed() {
        return 0;
    }

    public String getVideoSize() {
        return videoWidth + "x" + videoHeight;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getMapHeadData() {
        return mapHeadData;
    }

    public int getLastState() {
        return lastState;
    }

    public void setLastState(int lastState) {
        this.lastState = lastState;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setCurrentVideoHeightWidth() {
    }

    /**
     * Always false in this stub, unlike GSYVideoPlayer, whose manager returns the flag last set by
     * setNeedMute.
     */
    public boolean isNeedMute() {
        return false;
    }

    /**
     * The argument is ignored in this stub, unlike GSYVideoPlayer, whose manager keeps the flag
     * and mutes or unmutes the kernel with it.
     */
    public void setNeedMute(boolean needMute) {
    }
}
