// Stand-in for the CC live SDK's custom chat emoji manager (com.bokecc.sdk.mobile.live.manager.chat.ChatEmojiManager): no custom emoji here, so loading does nothing.
package com.bokecc.sdk.mobile.live.manager.chat;

public class ChatEmojiManager {

    private static final ChatEmojiManager INSTANCE = new ChatEmojiManager();

    public static ChatEmojiManager getInstance() {
        return INSTANCE;
    }

    public void init(String roomId, String userId, String recordId) {
    }

    public void loadEmojis() {
    }
}
