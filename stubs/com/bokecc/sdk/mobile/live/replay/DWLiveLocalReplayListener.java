/*
 * Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which no registry serves: what a downloaded (local) replay tells its viewer;
 * every event is an empty method.
 */
package com.bokecc.sdk.mobile.live.replay;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayBroadCastMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQAMsg;

import java.util.ArrayList;
import java.util.TreeSet;

public abstract class DWLiveLocalReplayListener {

    public void onInitFinished() {
    }

    public void onException(DWLiveException e) {
    }

    public void onInfo(TemplateInfo templateInfo, RoomInfo roomInfo) {
    }

    public void onPageInfoList(ArrayList<ReplayPageInfo> pages) {
    }

    public void onPageChange(String docName, String docId, int docType, int docIndex) {
    }

    public void onChatMessage(TreeSet<ReplayChatMsg> chatMsgs) {
    }

    public void onBroadCastMessage(ArrayList<ReplayBroadCastMsg> broadCastMsgs) {
    }

    public void onQuestionAnswer(TreeSet<ReplayQAMsg> qaMsgs) {
    }
}
