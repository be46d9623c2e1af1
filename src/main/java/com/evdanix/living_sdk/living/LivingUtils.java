package com.evdanix.living_sdk.living;

import java.util.regex.Pattern;

/**
 * Helpers of the older live room.
 */
public class LivingUtils {
    private static final Pattern WEB_ADDRESS = Pattern.compile(
            "(?i)(https?://|www\\.)\\S+|\\b[a-z0-9-]+(\\.[a-z0-9-]+)*\\.(com|cn|net|org|cc|top|xyz)\\b");

    /**
     * Whether a chat message carries a web address (a link posted into the room's chat); such
     * messages are kept out of the chat.
     */
    public static boolean checkChatByNet(String msg) {
        return msg != null && WEB_ADDRESS.matcher(msg).find();
    }
}
