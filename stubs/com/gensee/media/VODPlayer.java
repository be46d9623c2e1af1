/*
 * Stand-in for the Gensee SDK's VODPlayer (com.gensee.media, vendor live-class SDK, not served).
 * Nothing is decoded: play() opens a recording found by VodSite and plays it on a clock on the main
 * looper at the chosen speed, telling the listener onInit (0, with audio, its length in ms, its
 * documents), onVideoStart, onPosition (ms) every half second, onPlayPause/onPlayResume, onSeek and,
 * at its end, onPlayStop. A recording VodSite never found is an error (onInit with -1).
 */
package com.gensee.media;

import android.os.Handler;
import android.os.Looper;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.gensee.vod.VodSite;

import java.util.ArrayList;
import java.util.List;

public class VODPlayer {
    private static final long TICK = 500;

    public interface OnVodPlayListener {
        void onInit(int result, boolean haveVideo, int duration, List<DocInfo> docInfos);

        void onPlayStop();

        void onPlayPause();

        void onPlayResume();

        void onPosition(int position);

        void onVideoSize(int width, int height, int rotate);

        void onPageSize(int w, int h, int pageId);

        void onSeek(int position);

        void onAudioLevel(int level);

        void onCaching(boolean caching);

        void onVideoStart();

        void onChat(List<ChatMsg> chatMsgs);

        void onDocInfo(List<DocInfo> docInfos);

        void onError(int errCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnVodPlayListener listener;
    private Handler callerHandler;
    private GSVideoView videoView;
    private GSDocViewGx docView;
    private int duration;
    private int position;
    private boolean playing;
    private PlaySpeed speed = PlaySpeed.SPEED_NORMAL;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing || listener == null) return;
            position = Math.min(duration, position + Math.round(TICK * speed.getRate()));
            listener.onPosition(position);
            if (position >= duration) {
                playing = false;
                listener.onPlayStop();
                return;
            }
            handler.postDelayed(this, TICK);
        }
    };

    public void setGSVideoView(GSVideoView view) {
        this.videoView = view;
    }

    public void setGSDocViewGx(GSDocViewGx view) {
        this.docView = view;
    }

    /** The caller's handler (kept; the listener gets the events). */
    public void setHandler(Handler handler) {
        this.callerHandler = handler;
    }

    public void play(final String vodId, OnVodPlayListener listener, String path) {
        play(vodId, listener, path, false);
    }

    public void play(final String vodId, OnVodPlayListener listener, String path, boolean isHardDecode) {
        stop();
        this.listener = listener;
        handler.post(() -> {
            if (this.listener == null) return;
            Integer length = VodSite.lengthOf(vodId);
            if (length == null) {
                this.listener.onInit(-1, false, 0, new ArrayList<DocInfo>());
                return;
            }
            duration = length;
            position = 0;
            List<DocInfo> docs = new ArrayList<>();
            this.listener.onInit(0, true, duration, docs);
            this.listener.onDocInfo(docs);
            this.listener.onVideoSize(1280, 720, 0);
            playing = true;
            this.listener.onVideoStart();
            handler.postDelayed(tick, TICK);
        });
    }

    public void pause() {
        if (!playing) return;
        playing = false;
        handler.removeCallbacks(tick);
        if (listener != null) listener.onPlayPause();
    }

    public void resume() {
        if (playing || listener == null || duration == 0 || position >= duration) return;
        playing = true;
        listener.onPlayResume();
        handler.postDelayed(tick, TICK);
    }

    public void seekTo(int to) {
        if (listener == null || duration == 0) return;
        position = Math.max(0, Math.min(to, duration));
        listener.onSeek(position);
    }

    public void setSpeed(PlaySpeed speed, OnTaskRet ret) {
        if (speed != null) this.speed = speed;
        if (ret != null) ret.onTaskRet(true, 0, "");
    }

    public void stop() {
        boolean was = playing || position > 0;
        playing = false;
        handler.removeCallbacksAndMessages(null);
        if (was && listener != null) listener.onPlayStop();
        position = 0;
    }

    public void release() {
        stop();
        listener = null;
        videoView = null;
        docView = null;
        callerHandler = null;
    }
}
