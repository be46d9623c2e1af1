// Stand-in for the CC live SDK's replay question as stored in the replay data (com.bokecc.sdk.mobile.live.replay.pojo.ReplayStaticQAMsg).
package com.bokecc.sdk.mobile.live.replay.pojo;

import com.bokecc.sdk.mobile.live.replay.utils.TypeCreator;

import org.json.JSONException;

import java.util.ArrayList;

public class ReplayStaticQAMsg {

    String questionId;
    String content;
    int time;

    public static ArrayList<ReplayStaticQAMsg> toReplayQAMsg(String content) throws JSONException {
        return ReplayStaticJson.list(content, new TypeCreator<ArrayList<ReplayStaticQAMsg>>() {
            }.mType);
    }
}
