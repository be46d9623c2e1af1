// Stand-in for the CC live SDK's replay practice (quiz) as handed to the viewer (com.bokecc.sdk.mobile.live.replay.pojo.ReplayPracticeInfo).
package com.bokecc.sdk.mobile.live.replay.pojo;

import java.util.ArrayList;

public class ReplayPracticeInfo {

    private final String id;
    private final int time;

    private ReplayPracticeInfo(String id, int time) {
        this.id = id;
        this.time = time;
    }

    public static ArrayList<ReplayPracticeInfo> toReplayPracticeList(ArrayList<ReplayStaticPracticeMsg> msgs) {
        ArrayList<ReplayPracticeInfo> list = new ArrayList<ReplayPracticeInfo>();
        for (ReplayStaticPracticeMsg msg : msgs) {
            list.add(new ReplayPracticeInfo(msg.getId(), msg.getTime()));
        }
        return list;
    }
}
