// Stand-in for the CC live SDK's replay broadcast as stored in the replay data (com.bokecc.sdk.mobile.live.replay.pojo.ReplayStaticBroadCastMsg).
package com.bokecc.sdk.mobile.live.replay.pojo;

import com.bokecc.sdk.mobile.live.replay.utils.TypeCreator;

import org.json.JSONException;

import java.util.ArrayList;

public class ReplayStaticBroadCastMsg {

    String id;
    String content;
    int time;

    public static ArrayList<ReplayStaticBroadCastMsg> toReplayBroadCastMsg(String content) throws JSONException {
        return ReplayStaticJson.list(content, new TypeCreator<ArrayList<ReplayStaticBroadCastMsg>>() {
            }.mType);
    }
}
