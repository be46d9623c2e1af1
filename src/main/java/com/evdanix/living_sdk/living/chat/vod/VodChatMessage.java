package com.evdanix.living_sdk.living.chat.vod;

import java.util.List;

/**
 * A replay's chat record: the messages said during the live class, by time.
 */
public class VodChatMessage {
    private List<VodChatMessageItem> list;

    public List<VodChatMessageItem> getList() {
        return list;
    }
}
