package duia.living.sdk.living.chat.view;

import duia.living.sdk.chat.tools.DuiaChatMessage;

/**
 * The room's chat list: a message of the viewer's own that only this device shows.
 */
public interface DuiaBottomChatView {
    void onBottomHaveMessage(DuiaChatMessage message);
}
