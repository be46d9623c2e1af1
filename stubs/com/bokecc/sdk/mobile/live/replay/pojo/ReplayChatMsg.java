/*
 * Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which no registry serves: one chat message of a replay, at its time (seconds into the replay).
 */
package com.bokecc.sdk.mobile.live.replay.pojo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ReplayChatMsg implements Comparable<ReplayChatMsg>, Comparator<ReplayChatMsg> {

    private String chatId;
    private String userId;
    private String userName;
    private String userRole;
    private String avatar;
    private String content;
    private int time;
    private String groupId;
    private String userCustomMark;

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getUserCustomMark() {
        return userCustomMark;
    }

    public void setUserCustomMark(String userCustomMark) {
        this.userCustomMark = userCustomMark;
    }
    /** Ordered by their time in the replay, then by id. */
    @Override
    public int compareTo(ReplayChatMsg o) {
        int c = Integer.compare(time, o.time);
        return c != 0 ? c : String.valueOf(chatId).compareTo(String.valueOf(o.chatId));
    }

    /** The replay data's chat messages as the viewer gets them. */
    public static List<ReplayChatMsg> toReplayChatMsgList(List<ReplayStaticChatMsg> msgs) {
        List<ReplayChatMsg> list = new ArrayList<ReplayChatMsg>();
        for (ReplayStaticChatMsg m : msgs) {
            ReplayChatMsg msg = new ReplayChatMsg();
            msg.chatId = m.chatId;
            msg.userId = m.userId;
            msg.userName = m.userName;
            msg.userRole = m.userRole;
            msg.content = m.content;
            msg.time = m.time;
            list.add(msg);
        }
        return list;
    }

    @Override
    public int compare(ReplayChatMsg a, ReplayChatMsg b) {
        return a.compareTo(b);
    }
}
