/*
 * Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which no registry serves: a question with its answers in a replay.
 */
package com.bokecc.sdk.mobile.live.replay.pojo;

import java.util.ArrayList;
import java.util.TreeSet;

public class ReplayQAMsg implements Comparable<ReplayQAMsg> {

    private String questionId;
    private String content;
    private int time;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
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
    /** Ordered by their time in the replay, then by id. */
    @Override
    public int compareTo(ReplayQAMsg o) {
        int c = Integer.compare(time, o.time);
        return c != 0 ? c : String.valueOf(questionId).compareTo(String.valueOf(o.questionId));
    }

    /** The replay data's questions as the viewer gets them, in time order. */
    public static TreeSet<ReplayQAMsg> toReplayQAMsgList(ArrayList<ReplayStaticQAMsg> msgs) {
        TreeSet<ReplayQAMsg> set = new TreeSet<ReplayQAMsg>();
        for (ReplayStaticQAMsg m : msgs) {
            ReplayQAMsg msg = new ReplayQAMsg();
            msg.questionId = m.questionId;
            msg.content = m.content;
            msg.time = m.time;
            set.add(msg);
        }
        return set;
    }
}
