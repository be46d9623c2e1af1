package com.evdanix.qbank.utils;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * The one MediaPlayer of the question bank's voices (a question's audio, a voice analysis). It
 * plays one url at a time and reports loading, progress (0..1000 of the length, and the position in
 * seconds), completion and errors to the listeners of the current play.
 */
public class AudioPlayerManager {

    public interface ProgressListener {
        void onProgress(int progress, int currentPosition);
    }

    public interface LoadingListener {
        void onLoading(MediaPlayer mediaPlayer, Boolean isLoading);
    }

    public interface CompletionListener {
        void onCompletion(MediaPlayer mediaPlayer);
    }

    public interface ErrorListener {
        void onError(MediaPlayer mediaPlayer, int what, int extra);
    }

    private static volatile AudioPlayerManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private String currentUrl;
    private boolean prepared;
    private ProgressListener progressListener;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player != null && prepared && player.isPlaying()) {
                int duration = player.getDuration();
                int position = player.getCurrentPosition();
                if (progressListener != null && duration > 0) {
                    progressListener.onProgress((int) (position * 1000L / duration), position / 1000);
                }
                handler.postDelayed(this, 500);
            }
        }
    };

    public static AudioPlayerManager getInstance() {
        if (instance == null) {
            synchronized (AudioPlayerManager.class) {
                if (instance == null) {
                    instance = new AudioPlayerManager();
                }
            }
        }
        return instance;
    }

    public void play(String url, ProgressListener progress, LoadingListener loading) {
        play(url, progress, loading, null, null);
    }

    /**
     * Resumes the url if it is the current one, else stops the current voice and plays the url.
     */
    public void play(String url, final ProgressListener progress, final LoadingListener loading,
                     final CompletionListener completion, final ErrorListener error) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        progressListener = progress;
        if (url.equals(currentUrl) && player != null && prepared) {
            player.start();
            if (loading != null) loading.onLoading(player, false);
            handler.post(progressTask);
            return;
        }
        stop();
        currentUrl = url;
        player = new MediaPlayer();
        if (loading != null) loading.onLoading(player, true);
        try {
            player.setDataSource(url);
            player.setOnPreparedListener(mp -> {
                prepared = true;
                mp.start();
                if (loading != null) loading.onLoading(mp, false);
                handler.post(progressTask);
            });
            player.setOnCompletionListener(mp -> {
                handler.removeCallbacks(progressTask);
                if (completion != null) completion.onCompletion(mp);
            });
            player.setOnErrorListener((mp, what, extra) -> {
                handler.removeCallbacks(progressTask);
                if (error != null) error.onError(mp, what, extra);
                stop();
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            if (error != null) error.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            stop();
        }
    }

    public boolean isCurrent(String url) {
        return url != null && url.equals(currentUrl) && player != null;
    }

    public boolean isCurrentAudio(String url) {
        return isCurrent(url);
    }

    /**
     * The url is the current one and is loading or playing.
     */
    public boolean isActive(String url) {
        return isCurrent(url) && (!prepared || player.isPlaying());
    }

    public boolean isPlaying(String url) {
        return isCurrent(url) && prepared && player.isPlaying();
    }

    public void pause() {
        handler.removeCallbacks(progressTask);
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * Seeks to a progress on the 0..1000 scale of the length.
     */
    public void seekTo(int progress) {
        if (player != null && prepared) {
            player.seekTo((int) ((long) player.getDuration() * progress / 1000));
        }
    }

    public void stop() {
        handler.removeCallbacks(progressTask);
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
        }
        player = null;
        prepared = false;
        currentUrl = null;
    }

    public void release() {
        stop();
        progressListener = null;
    }
}
