package duia.living.sdk.record.chat.contract;

import java.util.List;

import duia.living.sdk.chat.tools.DuiaChatMessage;

/**
 * The replay's chat: the view that shows the whole chat once it is loaded; and the Gensee replay's
 * chat record, read from its cache file or asked of the chat record server.
 */
public interface ChatContract {
    interface ChatImpl {
        void notifyChatDataByComplete(List<DuiaChatMessage> data);
    }

    interface model {
        void getOffLineChatData(String filePath, OnChatDataCallBack callBack);

        void postHttpGetChatData(String chatId, String playUrl, OnChatDataCallBack callBack);
    }

    interface view {
        void chatDataOK(Object obj);

        /** type 1: a failure with no payload, 2: one with the server's answer. */
        void chatDataFaile(Object obj, int type);
    }

    interface OnChatDataCallBack {
        void onSuccess(Object flag);

        void onFaile(Object flag);
    }
}
