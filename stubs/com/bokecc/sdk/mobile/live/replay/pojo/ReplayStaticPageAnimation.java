// Stand-in for the CC live SDK's document page animation step of a replay (com.bokecc.sdk.mobile.live.replay.pojo.ReplayStaticPageAnimation).
package com.bokecc.sdk.mobile.live.replay.pojo;

import com.bokecc.sdk.mobile.live.replay.utils.TypeCreator;

import org.json.JSONException;

import java.util.ArrayList;

public class ReplayStaticPageAnimation {

    private String docId;
    private int pageNum;
    private int time;

    public String getDocId() {
        return docId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTime() {
        return time;
    }

    public static ArrayList<ReplayStaticPageAnimation> toList(String content) throws JSONException {
        return ReplayStaticJson.list(content, new TypeCreator<ArrayList<ReplayStaticPageAnimation>>() {
            }.mType);
    }
}
