/*
 * Forwards the player's playback events to a VodPlayContract.VodPlayCallBack: init, stop,
 * position, video and page size, caching, video start, document info and errors are passed on with
 * their arguments unchanged. Pause, resume, seek, audio level and chat events are received and
 * dropped. The callback is set once in the constructor and never null-checked, so a null callback
 * makes every forwarding method throw.
 */
package com.evdanix.living_sdk.living.ui.vod.vodplay;

import android.util.Log;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;
import com.gensee.media.VODPlayer;

import java.util.List;

/**
 * vod播放事件回调
 *
 */
public class VodPlayListener implements VODPlayer.OnVodPlayListener {

    private static final String TAG = "VodPlayListener";

    /**
     * Package-private, so other classes in this package can swap the target after construction.
     */
    VodPlayContract.VodPlayCallBack callback;

    public VodPlayListener(VodPlayContract.VodPlayCallBack callback) {
        this.callback = callback;
    }


    @Override
    public void onInit(int errPos, boolean hasAudio, int type,
                       List<DocInfo> infos){
        callback.vodOnInit(errPos,hasAudio,type,infos);
    }

    @Override
    public void onPlayStop() {
        callback.vodOnPlayStop();
    }

    @Override
    public void onPlayPause() {
    }

    @Override
    public void onPlayResume() {
    }

    @Override
    public void onPosition(int position){
        callback.vodOnPosition(position);
    }

    @Override
    public void onVideoSize(int w, int h, int rotate){
        callback.vodOnVideoSize(w,h,rotate);
    }

    @Override
    public void onPageSize(int w, int h, int pageid) {
        callback.vodOnPageSize(w,h,pageid);
    }

    /**
     * The seek result code is discarded, so the callback only sees where playback landed through
     * later onPosition calls.
     */
    @Override
    public void onSeek(int ret) {

    }

    @Override
    public void onAudioLevel(int level) {

    }

    @Override
    public void onCaching(boolean start) {
        callback.vodOnCaching(start);
    }

    @Override
    public void onVideoStart() {
        callback.vodOnVideoStart();
    }

    @Override
    public void onChat(List<ChatMsg> chatMsgs) {
    }

    @Override
    public void onDocInfo(List<DocInfo> docInfos) {
        callback.vodOnDocInfo(docInfos);
        // Runs after forwarding and logs the list size, or 0 for a null list.
        Log.e("VodGeenSeenPlayer", new StringBuilder().append("=============onDocInfo").append(docInfos!=null?docInfos.size():0).toString());
    }

    @Override
    public void onError(int paramInt) {
        callback.vodOnError(paramInt);
        // The log line carries no error code; only the callback receives it.
        Log.e(TAG, "VodPlayListener>>>>onError>>>>>");
    }

}
