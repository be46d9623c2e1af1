/*
 * Loads chat data for a recorded playback, trying a cached text file first and then a network
 * request, and passes the result to the view through chatDataOK or chatDataFaile.
 * getOffLineChatData is the entry point. A missing cache file, a failed read or a read that
 * returns null all fall through to postHttpGetChatData.
 */
package duia.living.sdk.record.chat.presenter;

import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.utils.FileUtils;

import duia.living.sdk.core.helper.common.LivingUtils;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.record.chat.contract.ChatContract;
import duia.living.sdk.record.chat.model.RecordGenseeChatModel;

import java.io.File;

public class RecordGenseeChatPresenter {
    ChatContract.model model;
    ChatContract.view view;

    public RecordGenseeChatPresenter(ChatContract.view view1) {
        view = view1;
        model = new RecordGenseeChatModel();
    }

    public void getOffLineChatData() {
        // The cache file is named after the current vodPlayUrl plus .txt, so each playback URL has
        // its own cache and an unknown URL goes straight to the network.
        String mChatCachePath = FileUtils.rootPath + "duialiving"
                + File.separator + "0/chatcache/" + LVDataTransfer.getInstance().getLvData().vodPlayUrl + ".txt";
        if (FileUtils.isFileExists(mChatCachePath)) {
            model.getOffLineChatData(mChatCachePath, new ChatContract.OnChatDataCallBack() {
                @Override
                public void onSuccess(Object flag) {
                    // A read that succeeds but yields null is treated as a cache miss.
                    if (flag != null) {
                        view.chatDataOK(flag);
                    } else {
                        postHttpGetChatData();
                    }
                }

                @Override
                public void onFaile(Object flag) {
                    postHttpGetChatData();
                }
            });

        } else {
            postHttpGetChatData();
        }

    }

    public void postHttpGetChatData() {
        // With no connection this reports a failure with no payload to the view and returns.
        if (!LivingUtils.hasNetWorkConection(AppContextHelper.getContext())) {
            view.chatDataFaile(null, 1);
            return;
        }
        model.postHttpGetChatData(LVDataTransfer.getInstance().getLvData().vodPostChatID, LVDataTransfer.getInstance().getLvData().vodPlayUrl, new ChatContract.OnChatDataCallBack() {
            @Override
            public void onSuccess(Object flag) {
                view.chatDataOK(flag);
            }

            @Override
            public void onFaile(Object flag) {
                // Code 1 marks a failure with no payload, the same code as the no-connection case;
                // 2 marks a failure that carries one.
                view.chatDataFaile(flag, flag == null ? 1 : 2);
            }
        });
    }
}
