/*
 * Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which no registry serves: what an online replay tells its viewer; every
 * event is an empty method.
 */
package com.bokecc.sdk.mobile.live.replay;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.replay.entity.ReplayLineParams;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayBroadCastMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQAMsg;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public abstract class DWLiveReplayListener {

    public void onInitFinished() {
    }

    public void onException(DWLiveException e) {
    }

    public void numberOfReceivedLines(int lines) {
    }

    public void onPageInfoList(ArrayList<ReplayPageInfo> pages) {
    }

    public void onPageChange(String docName, String docId, int docType, int docIndex, int pageIndex, int viewpointIndex) {
    }

    public void onChatMessagePart(TreeSet<ReplayChatMsg> chatMsgs) {
    }

    public void onChatMessage(TreeSet<ReplayChatMsg> chatMsgs) {
    }

    public void onBroadCastMessage(ArrayList<ReplayBroadCastMsg> broadCastMsgs) {
    }

    public void onQuestionAnswer(TreeSet<ReplayQAMsg> qaMsgs) {
    }

    public void numberOfReceivedLinesWithVideoAndAudio(List<ReplayLineParams> videoLines, List<ReplayLineParams> audioLines) {
    }
}
