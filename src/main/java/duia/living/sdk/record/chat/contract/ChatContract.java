package duia.living.sdk.record.chat.contract;

import java.util.List;

import duia.living.sdk.chat.tools.DuiaChatMessage;

/**
 * The replay's chat: the view that shows the whole chat once it is loaded.
 */
public interface ChatContract {
    interface ChatImpl {
        void notifyChatDataByComplete(List<DuiaChatMessage> data);
    }
}
