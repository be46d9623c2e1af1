// Stand-in for the CC live SDK's replay broadcast as stored in the replay data (com.bokecc.sdk.mobile.live.replay.pojo.ReplayStaticBroadCastMsg).
package com.bokecc.sdk.mobile.live.replay.pojo;

import com.bokecc.sdk.mobile.live.replay.utils.TypeCreator;
import com.bokecc.sdk.mobile.live.util.JsonStream;
import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.util.ArrayList;

public class ReplayStaticBroadCastMsg {

    String id;
    String content;
    int time;

    public static ArrayList<ReplayStaticBroadCastMsg> toReplayBroadCastMsg(String content) throws JSONException {
        try {
            return JsonStream.jsonStringToObject(content, new TypeCreator<ArrayList<ReplayStaticBroadCastMsg>>() {
            }.mType);
        } catch (JsonParseException e) {
            throw new JSONException(e.getMessage());
        }
    }
}
