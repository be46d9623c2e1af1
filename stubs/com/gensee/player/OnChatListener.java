/*
 * Stand-in for the Gensee SDK's chat listener (com.gensee.player.OnChatListener, vendor SDK, not
 * served): the room's public and private chat, censored lines and the room's mute states.
 */
package com.gensee.player;

import com.gensee.entity.ChatMsg;

public interface OnChatListener {
    void onChatWithPublic(ChatMsg msg);

    void onChatWithPerson(ChatMsg msg);

    void onChatcensor(String type, String id);

    void onRoomMute(boolean mute);

    void onPublish(boolean publish);

    void onMute(boolean mute);

    void onReconnection();

    void onStuPriChat(boolean enable);
}
