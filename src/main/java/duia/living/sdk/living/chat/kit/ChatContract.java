package duia.living.sdk.living.chat.kit;

import duia.living.sdk.chat.tools.DuiaChatMessage;

/**
 * Contract of the live room's chat.
 */
public interface ChatContract {

    /**
     * The result of sending one message.
     *
     * @param isSendOnly true when the message was kept to the sender only (filtered)
     */
    interface ChatSendCallBack {
        void sendMsgCallBack(DuiaChatMessage message, boolean sendSuccess, boolean isSendOnly);
    }
}
