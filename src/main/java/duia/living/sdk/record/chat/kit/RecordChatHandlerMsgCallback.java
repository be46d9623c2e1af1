package duia.living.sdk.record.chat.kit;

import duia.living.sdk.chat.tools.DuiaChatMessage;

/**
 * The replay's chat pool tells the player when the chat starts over after a seek, and hands it
 * each line as it comes due (for the danmaku).
 */
public interface RecordChatHandlerMsgCallback {
    void resetuiBySeek();

    void doPlayDanmu(DuiaChatMessage danmu);
}
