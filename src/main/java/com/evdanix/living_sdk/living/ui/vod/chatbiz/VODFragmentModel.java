package com.evdanix.living_sdk.living.ui.vod.chatbiz;

import android.content.Context;

import com.evdanix.living_sdk.living.api.ServerApi;
import com.evdanix.living_sdk.living.basemodel.BaseModle;
import com.evdanix.living_sdk.living.chat.vod.VodChatMessage;
import com.evdanix.living_sdk.living.http.ApiCallBack;
import com.evdanix.tool_core.utils.FileUtils;
import com.google.gson.Gson;

/**
 * The recorded class's chat: from the chat record server (the room and the replay) or from the
 * chat cache file kept beside the downloaded replay.
 */
public class VODFragmentModel implements VODFragmentContract.model {

    @Override
    public void postHttpGetChatData(String webcastId, String reLiveId, Context context, final VODFragmentContract.OnChatDataCallBack callBack) {
        new ServerApi().getvodRecordChatData(webcastId, reLiveId, new ApiCallBack<BaseModle<VodChatMessage>>(context) {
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

    /** The cache holds the server's chat as it came (JSON); a file that can't be read gives null. */
    @Override
    public void getOffLineChatData(String filepath, String channel, VODFragmentContract.OnChatDataCallBack callBack) {
        String json = FileUtils.readFile(filepath, "UTF-8");
        try {
            callBack.onSuccess(json == null ? null : new Gson().fromJson(json, VodChatMessage.class));
        } catch (RuntimeException e) {
            callBack.onFaile(null);
        }
    }
}
