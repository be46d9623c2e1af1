/*
 * Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which no registry serves: a broadcast (notice) of a replay.
 */
package com.bokecc.sdk.mobile.live.replay.pojo;

import java.util.ArrayList;

public class ReplayBroadCastMsg {

    private String id;
    private String content;
    private int time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /** The replay data's broadcasts as the viewer gets them. */
    public static ArrayList<ReplayBroadCastMsg> toReplayBroadCastMsgList(ArrayList<ReplayStaticBroadCastMsg> msgs) {
        ArrayList<ReplayBroadCastMsg> list = new ArrayList<ReplayBroadCastMsg>();
        for (ReplayStaticBroadCastMsg m : msgs) {
            ReplayBroadCastMsg msg = new ReplayBroadCastMsg();
            msg.id = m.id;
            msg.content = m.content;
            msg.time = m.time;
            list.add(msg);
        }
        return list;
    }
}
