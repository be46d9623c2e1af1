package duia.living.sdk.living.play.presenter;

import duia.living.sdk.chat.tools.DuiaChatMessage;

/**
 * What the live player kit tells the room's presenter: a chat message came in, or the room's data
 * is to be cleared.
 */
public interface DuiaLivingListener {
    void onHaveMessage(DuiaChatMessage mMessage);

    void clearDatas();
}
