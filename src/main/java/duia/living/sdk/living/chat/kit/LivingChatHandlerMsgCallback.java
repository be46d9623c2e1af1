package duia.living.sdk.living.chat.kit;

import duia.living.sdk.chat.tools.DuiaChatMessage;

/**
 * The live chat pool tells the room when it starts over (the list is cleared) and when a message
 * comes in (for the danmaku and the new-message hint).
 */
public interface LivingChatHandlerMsgCallback {
    void resetuiCleanData();

    void startNoty(DuiaChatMessage messageTemp);
}
