package duia.living.sdk.record.chat.model;

import com.evdanix.living_sdk.living.api.ServerApi;
import com.evdanix.living_sdk.living.basemodel.BaseModle;
import com.evdanix.living_sdk.living.chat.vod.VodChatMessage;
import com.evdanix.living_sdk.living.http.ApiCallBack;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.utils.FileUtils;
import com.google.gson.Gson;

import duia.living.sdk.record.chat.contract.ChatContract;

/**
 * The Gensee replay's chat record: from the chat record server (the room and the replay) or from
 * the cache file kept beside a downloaded replay, which holds the server's answer as it came.
 */
public class RecordGenseeChatModel implements ChatContract.model {

    @Override
    public void getOffLineChatData(String filePath, ChatContract.OnChatDataCallBack callBack) {
        String json = FileUtils.readFile(filePath, "UTF-8");
        try {
            callBack.onSuccess(json == null ? null : new Gson().fromJson(json, VodChatMessage.class));
        } catch (RuntimeException e) {
            callBack.onFaile(null);
        }
    }

    @Override
    public void postHttpGetChatData(String chatId, String playUrl, final ChatContract.OnChatDataCallBack callBack) {
        new ServerApi().getvodRecordChatData(chatId, playUrl, new ApiCallBack<BaseModle<VodChatMessage>>(AppContextHelper.getContext()) {
            @Override
            public void onSuccess(BaseModle<VodChatMessage> modle) {
                callBack.onSuccess(modle.getResInfo());
            }

            @Override
            public void onFailure() {
                callBack.onFaile(null);
            }

            @Override
            public void onException(BaseModle modle) {
                callBack.onFaile(modle);
            }
        });
    }
}
