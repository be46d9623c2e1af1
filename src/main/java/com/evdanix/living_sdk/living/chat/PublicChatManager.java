package com.evdanix.living_sdk.living.chat;

/**
 * The room's public chat pool, one for the process.
 */
public class PublicChatManager extends ChatManager {
    private static PublicChatManager ins;

    public static synchronized PublicChatManager getIns() {
        if (ins == null) {
            ins = new PublicChatManager();
        }
        return ins;
    }
}
