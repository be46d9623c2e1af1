/*
 * Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which no registry serves: the online replay. No recordings: a login
 * needs a live id and a record id; start() plays the replay on the player's clock for a fixed
 * length and hands the viewer the chat kept for the replay's room (the live room of the same id)
 * as the replay's chat. Events reach the listeners on the main thread.
 */
package com.bokecc.sdk.mobile.live.replay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.bokecc.sdk.mobile.live.widget.DocView;

import java.util.TreeSet;

public class DWLiveReplay {

    private static final DWLiveReplay INSTANCE = new DWLiveReplay();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DWLiveReplayLoginListener loginListener;
    private ReplayLoginInfo loginInfo;
    private DWLiveReplayListener listener;
    private DWReplayPlayer player;
    private DocView docView;
    private TemplateInfo templateInfo;
    private String docBackground;
    private boolean started;

    public static DWLiveReplay getInstance() {
        return INSTANCE;
    }

    public void setLoginParams(DWLiveReplayLoginListener listener, ReplayLoginInfo info) {
        this.loginListener = listener;
        this.loginInfo = info;
    }

    public void startLogin() {
        final DWLiveReplayLoginListener l = loginListener;
        final ReplayLoginInfo info = loginInfo;
        handler.post(() -> {
            if (l == null) return;
            if (info == null || TextUtils.isEmpty(info.getLiveId()) || TextUtils.isEmpty(info.getRecordId())) {
                l.onException(new DWLiveException(1, "live id or record id is empty"));
                return;
            }
            TemplateInfo t = new TemplateInfo();
            t.setPdfView("1");
            t.setChatView("1");
            templateInfo = t;
            l.onLogin(t);
        });
    }

    public TemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    public void setReplayPlayer(DWReplayPlayer player) {
        this.player = player;
    }

    public void setReplayParams(DWLiveReplayListener listener, Context context, DWReplayPlayer player, DocView docView) {
        this.listener = listener;
        this.player = player;
        this.docView = docView;
        paintDocBackground();
    }

    public void setReplayDocView(DocView docView) {
        this.docView = docView;
        paintDocBackground();
    }

    public void start() {
        if (loginInfo == null || templateInfo == null) return;
        started = true;
        final String room = TextUtils.isEmpty(loginInfo.getRoomId()) ? loginInfo.getLiveId() : loginInfo.getRoomId();
        new Thread(() -> {
            final TreeSet<ReplayChatMsg> chat = replayChat(room);
            handler.post(() -> {
                if (!started) return;
                if (listener != null) {
                    listener.onInitFinished();
                    listener.onChatMessage(chat);
                    // the SDK hands a replay's chat over in parts as well; here it is one part
                    listener.onChatMessagePart(chat);
                }
                if (player != null) player.playReplay(REPLAY_LENGTH_MS);
            });
        }, "cc-replay-start").start();
    }

    /** Starts the replay on the surface the video would be drawn on. */
    public void start(android.view.Surface surface) {
        start();
    }

    /** Plays the replay anew from a place (ms); moveProgress keeps the bar where it is. */
    public void retryReplay(long pos, boolean moveProgress) {
        if (player == null) return;
        player.reset();
        start();
        if (pos > 0) handler.post(() -> { if (player != null) player.seekTo(pos); });
    }

    /** The replay's chapter summary (only when the replay has one, see isOpenSummary). */
    public void getSummaryInfo(com.bokecc.sdk.mobile.live.BaseCallback<com.bokecc.sdk.mobile.live.pojo.ReplaySummaryInfo> callback) {
        if (callback == null) return;
        handler.post(() -> callback.onError("no summary"));
    }

    public void setSpeed(float speed) {
        if (player != null) player.setSpeed(speed);
    }

    public boolean isOpenSummary() {
        return false;
    }

    /** No custom chat emoji in the stand-in. */
    public boolean isOpenCustomEmoji() {
        return false;
    }

    public void changeDocBackgroundColor(String color) {
        docBackground = color;
        paintDocBackground();
    }

    /** The document view draws the background last told (the stand-in has no pages over it). */
    private void paintDocBackground() {
        if (docView != null && docBackground != null) {
            docView.getImageView().setBackgroundColor(android.graphics.Color.parseColor(docBackground));
        }
    }

    public void stop() {
        started = false;
        if (player != null) player.stop();
    }

    public void onDestroy() {
        stop();
        handler.removeCallbacksAndMessages(null);
        listener = null;
        loginListener = null;
        docView = null;
    }

    /** The replay's length: the stand-in has no recordings, every replay lasts this long. */
    static final long REPLAY_LENGTH_MS = 45 * 60 * 1000L;

    /** The room's chat as a replay's chat: each message at its seconds after the first. */
    static TreeSet<ReplayChatMsg> replayChat(String room) {
        TreeSet<ReplayChatMsg> set = new TreeSet<>();
        int i = 0;
        for (ChatMessage m : DWLive.roomChat(room)) {
            ReplayChatMsg r = new ReplayChatMsg();
            r.setChatId(m.getChatId());
            r.setUserId(m.getUserId());
            r.setUserName(m.getUserName());
            r.setUserRole(m.getUserRole());
            r.setAvatar(m.getAvatar());
            r.setContent(m.getMessage());
            r.setGroupId(m.getGroupId());
            r.setUserCustomMark(m.getUserCustomMark());
            r.setTime(i++);
            set.add(r);
        }
        return set;
    }
}
