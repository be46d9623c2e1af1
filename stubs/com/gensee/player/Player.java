/*
 * Stand-in for the Gensee SDK's live Player (com.gensee.player, vendor live-class SDK, not
 * served). No stream is received or shown: join() opens the named room (the site's domain and the
 * live id or number) in this process and tells the listener, on the main thread: the data centre
 * list, "joined" (6), the subject, the viewer itself as a member, the room's member count (every
 * Player joined to the same room counts) and that the teacher's stream is published. A room with no
 * live id or number can't be reached (8, connection failed). leave() takes the viewer out of the
 * room (onLeave 1) and the others hear the new count. Hand-up, microphone and invitations are
 * answered at once. Public chat: on joining, the room's chat so far is asked of the room's chat
 * server (the backend stand-in, see standin.chat.RoomChatServer) and handed to the chat listener;
 * a public line goes to every member of the room and to the chat server.
 */
package com.gensee.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.PingEntity;
import com.gensee.entity.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSImplChatView;
import com.gensee.view.GSVideoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Player {
    private static final Map<String, List<Player>> ROOMS = new HashMap<>();
    private static long nextUserId = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPlayListener listener;
    private String room;
    private UserInfo self;
    private boolean audioOn = true;
    private GSVideoView videoView;
    private GSDocViewGx docView;
    private GSImplChatView chatView;
    private OnChatListener chatListener;
    /** The room's chat server name (its live id or number) and the chat it had when joined. */
    private String chatRoom;
    private volatile List<ChatMsg> history = new ArrayList<>();
    private boolean historyLoaded;
    private boolean historyDelivered;
    private static final String CHAT_HOST = "http://chat.gensee.example/";

    public void join(Context context, InitParam param, OnPlayListener listener) {
        this.listener = listener;
        if (param == null || (TextUtils.isEmpty(param.getLiveId()) && TextUtils.isEmpty(param.getNumber()))) {
            handler.post(() -> { if (this.listener != null) this.listener.onJoin(8); });
            return;
        }
        final String key = param.roomKey();
        chatRoom = TextUtils.isEmpty(param.getLiveId()) ? param.getNumber() : param.getLiveId();
        final String historyRoom = chatRoom;
        historyDelivered = false;
        new Thread(() -> {
            final List<ChatMsg> loaded = loadHistory(historyRoom);
            handler.post(() -> {
                history = loaded;
                historyLoaded = true;
                deliverHistory();
            });
        }, "gensee-chat-history").start();
        final long id = param.getUserId() > 0 ? param.getUserId() : nextUserId++;
        self = new UserInfo(id, param.getNickName());
        handler.post(() -> {
            if (this.listener == null) return;
            synchronized (ROOMS) {
                List<Player> members = ROOMS.get(key);
                if (members == null) ROOMS.put(key, members = new ArrayList<>());
                if (!members.contains(this)) members.add(this);
            }
            room = key;
            this.listener.onIdcList(Collections.singletonList(new PingEntity("local", "local", 0)));
            this.listener.onJoin(6);
            this.listener.onSubject(key);
            this.listener.onUserJoin(self);
            announceTotal(key);
            this.listener.onPublish(true);
        });
    }

    private static void announceTotal(String key) {
        List<Player> members;
        synchronized (ROOMS) {
            members = ROOMS.get(key) == null ? new ArrayList<Player>() : new ArrayList<>(ROOMS.get(key));
        }
        for (Player p : members) {
            if (p.listener != null) p.listener.onRosterTotal(members.size());
        }
    }

    public void leave() {
        final String key = room;
        room = null;
        handler.removeCallbacksAndMessages(null);
        if (key == null) return;
        synchronized (ROOMS) {
            List<Player> members = ROOMS.get(key);
            if (members != null) {
                members.remove(this);
                if (members.isEmpty()) ROOMS.remove(key);
            }
        }
        if (listener != null) listener.onLeave(1);
        announceTotal(key);
    }

    public void release(Context context) {
        if (room != null) leave();
        listener = null;
        videoView = null;
        docView = null;
        chatView = null;
    }

    /** Sound of the class on or off (nothing is heard here either way). */
    public void audioSet(boolean mute) {
        audioOn = !mute;
    }

    public void handUp(boolean up, OnTaskRet ret) {
        answer(ret, room != null);
    }

    public void openMic(Context context, boolean open, OnTaskRet ret) {
        answer(ret, room != null);
        if (room != null && listener != null) listener.onMicNotify(open ? 1 : 0);
    }

    public void inviteAck(int type, boolean accept, OnTaskRet ret) {
        answer(ret, room != null);
    }

    private void answer(final OnTaskRet ret, final boolean ok) {
        if (ret != null) handler.post(() -> ret.onTaskRet(ok, ok ? 0 : -1, ok ? "" : "not in a room"));
    }

    public void setGSVideoView(GSVideoView view) {
        this.videoView = view;
    }

    public void setGSDocViewGx(GSDocViewGx view) {
        this.docView = view;
    }

    /** The room's chat so far is handed to the chat listener as soon as it is set. */
    public void setOnChatListener(OnChatListener listener) {
        this.chatListener = listener;
        deliverHistory();
    }

    /** Hands the room's chat so far to the chat listener once both are there (main thread). */
    private void deliverHistory() {
        if (historyDelivered || !historyLoaded || chatListener == null) return;
        historyDelivered = true;
        for (final ChatMsg m : history) {
            handler.post(() -> { if (chatListener != null) chatListener.onChatWithPublic(m); });
        }
    }

    private static List<ChatMsg> loadHistory(String chatRoom) {
        List<ChatMsg> list = new ArrayList<>();
        if (chatRoom == null) return list;
        for (com.google.gson.JsonObject o : standin.chat.RoomChatServer.history(CHAT_HOST, chatRoom)) {
            long id;
            try {
                id = Long.parseLong(standin.chat.RoomChatServer.str(o, "userId").replaceAll("\\D", ""));
            } catch (NumberFormatException e) {
                id = 0;
            }
            ChatMsg m = new ChatMsg(standin.chat.RoomChatServer.str(o, "userName"), id,
                    standin.chat.RoomChatServer.str(o, "message"), System.currentTimeMillis());
            if ("publisher".equals(standin.chat.RoomChatServer.str(o, "userRole"))) {
                m.setSenderRole(com.gensee.common.RoleType.ROLE_HOST);
            }
            list.add(m);
        }
        return list;
    }

    /** A public chat line goes to every member of the room, the sender included. */
    public void chatWithPublic(final ChatMsg msg, final OnTaskRet ret) {
        final String key = room;
        if (key == null || msg == null) {
            answer(ret, false);
            return;
        }
        List<Player> members;
        synchronized (ROOMS) {
            members = ROOMS.get(key) == null ? new ArrayList<Player>() : new ArrayList<>(ROOMS.get(key));
        }
        for (final Player p : members) {
            handler.post(() -> { if (p.chatListener != null) p.chatListener.onChatWithPublic(msg); });
        }
        final String sendRoom = chatRoom;
        final java.util.Map<String, String> fields = new java.util.LinkedHashMap<>();
        fields.put("chatId", String.valueOf(msg.getTimeStamp()));
        fields.put("userId", String.valueOf(msg.getSenderId()));
        fields.put("userName", msg.getSender());
        fields.put("userRole", "student");
        fields.put("message", msg.getContent());
        fields.put("time", String.valueOf(msg.getTimeStamp()));
        if (sendRoom != null) {
            new Thread(() -> standin.chat.RoomChatServer.send(CHAT_HOST, sendRoom, fields), "gensee-chat-send").start();
        }
        answer(ret, true);
    }

    /** The chat view shows the room's public chat and sends its input here. */
    public void setGSChatView(GSImplChatView view) {
        this.chatView = view;
        if (view != null) view.bindPlayer(this);
    }

    public UserInfo getSelfInfo() {
        return self;
    }
}
