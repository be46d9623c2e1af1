/*
 * Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which no registry serves: the live room. No video service: a login opens
 * the room named by the login (a room id is needed), start() plays the stream on the player's clock,
 * counts the viewer online and hands the viewer the room's chat so far (from the room's chat server, the backend stand-in,
 * see standin.chat.RoomChatServer); a public chat message is kept in the room, handed to its chat server and
 * handed back to every viewer of the room, the sender included. The room's class lasts as long as
 * its server tells (from the stream's opening): then the stream ends and the viewer is told so.
 * Events reach the listeners on the main thread.
 */
package com.bokecc.sdk.mobile.live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.widget.DocView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class DWLive {

    public enum PlayStatus {
        PREPARING, PLAYING
    }

    public enum DocModeType {
        NORMAL_MODE, FREE_MODE
    }

    /** The CC chat servers' host (answered by the backend stand-in). */
    private static final String CHAT_HOST = "http://chat.cc.example/";
    /** room id -> the room's public chat, oldest first. */
    private static final Map<String, List<ChatMessage>> CHATS = new ConcurrentHashMap<>();
    private static final AtomicInteger CHAT_IDS = new AtomicInteger();
    private static final DWLive INSTANCE = new DWLive();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DWLiveLoginListener loginListener;
    private LoginInfo loginInfo;
    private Viewer viewer;
    private DWLiveListener listener;
    private DWLivePlayer player;
    private DocView docView;
    private String docBackground;
    private DocModeType docModeType = DocModeType.NORMAL_MODE;
    private boolean started;
    private TemplateInfo templateInfo;
    private final Runnable streamEnd = this::endStream;

    /** The room's template (which panels it has) once logged in; null before. */
    public TemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    public static DWLive getInstance() {
        return INSTANCE;
    }

    public void setDWLiveLoginParams(DWLiveLoginListener listener, LoginInfo info) {
        this.loginListener = listener;
        this.loginInfo = info;
    }

    public void startLogin() {
        final DWLiveLoginListener l = loginListener;
        final LoginInfo info = loginInfo;
        handler.post(() -> {
            if (l == null) return;
            if (info == null || TextUtils.isEmpty(info.getRoomId())) {
                l.onException(new DWLiveException(1, "room id is empty"));
                return;
            }
            Viewer v = new Viewer();
            v.setId(TextUtils.isEmpty(info.getViewerToken()) ? "viewer-" + CHAT_IDS.incrementAndGet() : info.getViewerToken());
            v.setName(info.getViewerName());
            v.setGroupId(info.getGroupId());
            viewer = v;
            TemplateInfo template = new TemplateInfo();
            template.setPdfView("1");
            template.setChatView("1");
            templateInfo = template;
            RoomInfo room = new RoomInfo();
            room.setId(info.getRoomId());
            PublishInfo publish = new PublishInfo();
            publish.setIsPublishing(true);
            l.onLogin(template, v, room, publish);
        });
    }

    public void setDWLivePlayParams(DWLiveListener listener, Context context, DocView docView, DWLivePlayer player) {
        this.listener = listener;
        this.docView = docView;
        paintDocBackground();
        this.player = player;
    }

    public void setDWLivePlayDocView(DocView docView) {
        this.docView = docView;
        paintDocBackground();
    }

    /** Opens the stream and hands the viewer the room's chat so far. */
    public void start() {
        if (loginInfo == null || viewer == null) return;
        started = true;
        final String room = loginInfo.getRoomId();
        // The room's chat so far is asked of the chat server off the main thread first.
        new Thread(() -> {
            chat(room);
            long classLength = standin.chat.RoomChatServer.classLength(CHAT_HOST, room);
            handler.post(() -> {
                DWLiveListener l = listener;
                if (l == null || !started) return;
                l.onInitFinished();
                l.onLiveStatus(PlayStatus.PLAYING);
                l.onStreamStart();
                // the room's viewers online: this one
                l.onUserCountMessage(1);
                l.onHistoryChatMessage(new ArrayList<>(chat(room)));
                if (player != null) player.playLive();
                handler.removeCallbacks(streamEnd);
                if (classLength > 0) handler.postDelayed(streamEnd, classLength);
            });
        }, "cc-live-start").start();
    }

    /** The class is over: the stream stops and the viewer is told it ended (as planned). */
    private void endStream() {
        if (!started) return;
        stop();
        if (listener != null) listener.onStreamEnd(true);
    }

    public void reloadVideo() {
        if (player != null && started) {
            player.reset();
            player.playLive();
        }
    }

    public void sendPublicChatMsg(String msg) {
        if (!started || TextUtils.isEmpty(msg)) return;
        final ChatMessage m = new ChatMessage();
        m.setChatId(String.valueOf(CHAT_IDS.incrementAndGet()));
        m.setUserId(viewer.getId());
        m.setUserName(viewer.getName());
        m.setUserRole("student");
        m.setGroupId(viewer.getGroupId());
        m.setUserCustomMark(loginInfo.getViewerCustomUa());
        m.setMessage(msg);
        m.setTime(new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date()));
        final String room = loginInfo.getRoomId();
        chat(room).add(m);
        java.util.Map<String, String> fields = new java.util.LinkedHashMap<>();
        fields.put("chatId", m.getChatId());
        fields.put("userId", m.getUserId());
        fields.put("userName", m.getUserName());
        fields.put("userRole", m.getUserRole());
        fields.put("message", m.getMessage());
        fields.put("time", m.getTime());
        new Thread(() -> standin.chat.RoomChatServer.send(CHAT_HOST, room, fields), "cc-chat-send").start();
        handler.post(() -> {
            if (listener != null && started) listener.onPublicChatMessage(m);
        });
    }

    public void changeNickName(String name) {
        if (viewer != null) viewer.setName(name);
        if (loginInfo != null) loginInfo.setViewerName(name);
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

    public void changeDocModeType(DocModeType type) {
        docModeType = type;
    }

    public void changePageTo(String docId, int page) {
    }

    public void disConnectSpeak() {
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(streamEnd);
        if (player != null) player.stop();
    }

    public void onDestroy() {
        stop();
        handler.removeCallbacksAndMessages(null);
        listener = null;
        loginListener = null;
        player = null;
        docView = null;
    }

    /**
     * The public chat kept for a room so far (the stand-in's replay plays it back).
     */
    public static List<ChatMessage> roomChat(String room) {
        return room == null ? new ArrayList<>() : new ArrayList<>(chat(room));
    }

    /** The room's chat: what its chat server had when the room was first opened, then what is sent. */
    private static List<ChatMessage> chat(String room) {
        return CHATS.computeIfAbsent(room, r -> {
            List<ChatMessage> list = new CopyOnWriteArrayList<>();
            for (com.google.gson.JsonObject o : standin.chat.RoomChatServer.history(CHAT_HOST, r)) {
                ChatMessage m = new ChatMessage();
                m.setChatId(standin.chat.RoomChatServer.str(o, "chatId"));
                m.setUserId(standin.chat.RoomChatServer.str(o, "userId"));
                m.setUserName(standin.chat.RoomChatServer.str(o, "userName"));
                m.setUserRole(standin.chat.RoomChatServer.str(o, "userRole"));
                m.setMessage(standin.chat.RoomChatServer.str(o, "message"));
                m.setTime(standin.chat.RoomChatServer.str(o, "time"));
                m.setGroupId("");
                list.add(m);
            }
            return list;
        });
    }
}
