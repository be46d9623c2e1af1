// Stand-in for the CC live SDK's replay chat message as stored in the replay data (com.bokecc.sdk.mobile.live.replay.pojo.ReplayStaticChatMsg).
package com.bokecc.sdk.mobile.live.replay.pojo;

import com.bokecc.sdk.mobile.live.replay.utils.TypeCreator;

import org.json.JSONException;

import java.util.ArrayList;

public class ReplayStaticChatMsg {

    String chatId;
    String userId;
    String userName;
    String userRole;
    String content;
    int time;

    public static ArrayList<ReplayStaticChatMsg> toReplayChatMsgTreeSet(String content) throws JSONException {
        return ReplayStaticJson.list(content, new TypeCreator<ArrayList<ReplayStaticChatMsg>>() {
            }.mType);
    }
}
