// Stand-in for the CC live SDK's document page of a replay as stored in the replay data (com.bokecc.sdk.mobile.live.replay.pojo.ReplayStaticPageInfo).
package com.bokecc.sdk.mobile.live.replay.pojo;

import com.bokecc.sdk.mobile.live.replay.page.ReplayPageFilter;
import com.bokecc.sdk.mobile.live.replay.utils.TypeCreator;

import org.json.JSONException;

import java.util.ArrayList;

public class ReplayStaticPageInfo {

    private String docId;
    private String docName;
    private int pageNum;
    private int time;
    private long serverTime;
    private int drawShardCount;
    private String url;

    public String getDocId() {
        return docId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTime() {
        return time;
    }

    public long getServerTime() {
        return serverTime;
    }

    /** How many draw files the page's strokes are split into. */
    public int getDrawShardCount() {
        return drawShardCount;
    }

    public static ArrayList<ReplayStaticPageInfo> toList(String content) throws JSONException {
        return ReplayStaticJson.list(content, new TypeCreator<ArrayList<ReplayStaticPageInfo>>() {
            }.mType);
    }

    public static ArrayList<ReplayPageInfo> toReplayPageInfoList(ArrayList<ReplayStaticPageInfo> pages, ReplayPageFilter filter) {
        ArrayList<ReplayPageInfo> list = new ArrayList<ReplayPageInfo>();
        for (ReplayStaticPageInfo page : pages) {
            ReplayPageInfo info = new ReplayPageInfo();
            info.setDocId(page.docId);
            info.setDocName(page.docName);
            info.setPageNum(page.pageNum);
            info.setTime(page.time);
            info.setUrl(page.url);
            list.add(info);
        }
        return list;
    }
}
