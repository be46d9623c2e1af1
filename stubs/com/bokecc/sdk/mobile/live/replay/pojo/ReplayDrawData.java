// Stand-in for the CC live SDK's replay draw (pen stroke) data (com.bokecc.sdk.mobile.live.replay.pojo.ReplayDrawData): a stroke at its time in the replay.
package com.bokecc.sdk.mobile.live.replay.pojo;

import com.bokecc.sdk.mobile.live.replay.utils.TypeCreator;

import org.json.JSONException;

import java.util.ArrayList;

public class ReplayDrawData {

    private int time;

    public int getTime() {
        return time;
    }

    public static ArrayList<ReplayDrawData> toGlobalList(String content) throws JSONException {
        return toDrawList(content);
    }

    public static ArrayList<ReplayDrawData> toDrawList(String content) throws JSONException {
        return ReplayStaticJson.list(content, new TypeCreator<ArrayList<ReplayDrawData>>() {
            }.mType);
    }
}
