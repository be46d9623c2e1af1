// Stand-in for the CC live SDK's replay question as stored in the replay data (com.bokecc.sdk.mobile.live.replay.pojo.ReplayStaticQAMsg).
package com.bokecc.sdk.mobile.live.replay.pojo;

import com.bokecc.sdk.mobile.live.replay.utils.TypeCreator;
import com.bokecc.sdk.mobile.live.util.JsonStream;
import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.util.ArrayList;

public class ReplayStaticQAMsg {

    String questionId;
    String content;
    int time;

    public static ArrayList<ReplayStaticQAMsg> toReplayQAMsg(String content) throws JSONException {
        try {
            return JsonStream.jsonStringToObject(content, new TypeCreator<ArrayList<ReplayStaticQAMsg>>() {
            }.mType);
        } catch (JsonParseException e) {
            throw new JSONException(e.getMessage());
        }
    }
}
