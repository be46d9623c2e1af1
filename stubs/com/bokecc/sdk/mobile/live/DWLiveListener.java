/*
 * Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which no registry serves: what a live room tells its viewer. Every event is an empty method; a viewer overrides those it
 * handles.
 */
package com.bokecc.sdk.mobile.live;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.Answer;
import com.bokecc.sdk.mobile.live.pojo.BroadCastAction;
import com.bokecc.sdk.mobile.live.pojo.BroadCastMsg;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeRankInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeSubmitResultInfo;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;
import com.bokecc.sdk.mobile.live.pojo.Question;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.SettingInfo;
import com.bokecc.sdk.mobile.live.pojo.TeacherInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class DWLiveListener {

    public void onException(DWLiveException e) {
    }

    public void onKickOut(int code) {
    }

    public void onQuestion(Question question) {
    }

    public void onAnswer(Answer answer) {
    }

    public void onPublishQuestion(String roomId) {
    }

    public void onRollCall(int i) {
    }

    public void onStartLottery(String roomId) {
    }

    public void onStopLottery(String roomId) {
    }

    public void onLotteryResult(boolean hasLuckyDog, String luckyDog, String dogType, String extraInfo) {
    }

    public void onSwitchVideoDoc(boolean b) {
    }

    public void onLiveStatus(DWLive.PlayStatus playStatus) {
    }

    public void onSwitchSource(String s) {
    }

    public void onStreamStart() {
    }

    public void onStreamEnd(boolean singleLoop) {
    }

    public void isPlayedBack(boolean b) {
    }

    public void onInitFinished() {
    }

    public void onPageChange(String s, String s1, int i, int i1, int i2, int i3) {
    }

    public void onInformation(String s) {
    }

    public void onLivePlayedTime(int i) {
    }

    public void onLivePlayedTimeException(Exception e) {
    }

    public void onBanDeleteChat(String s) {
    }

    public void onBanStream(String s) {
    }

    public void onUnbanStream() {
    }

    public void onNotification(String s) {
    }

    public void onPrizeSend(int i, String s, String s1) {
    }

    public void onUserCountMessage(int i) {
    }

    public void onPublicChatMessage(ChatMessage chatMessage) {
    }

    public void onSilenceUserChatMessage(ChatMessage chatMessage) {
    }

    public void onHistoryChatMessage(ArrayList<ChatMessage> arrayList) {
    }

    public void onHistoryQuestionAnswer(List<Question> list, List<Answer> list1) {
    }

    public void onHistoryBroadcastMsg(ArrayList<BroadCastMsg> arrayList) {
    }

    public void onBanChat(int i) {
    }

    public void onUnBanChat(int i) {
    }

    public void onChatMessageStatus(String s) {
    }

    public void onVoteStart(int i, int i1) {
    }

    public void onVoteStop() {
    }

    public void onVoteResult(JSONObject jsonObject) {
    }

    public void onExeternalQuestionnairePublish(String s, String s1) {
    }

    public void onQuestionnairePublish(QuestionnaireInfo questionnaireInfo) {
    }

    public void onQuestionnaireStatis(QuestionnaireStatisInfo questionnaireStatisInfo) {
    }

    public void onQuestionnaireStop(String s) {
    }

    public void onBroadcastMsgAction(BroadCastAction broadCastAction) {
    }

    public void onBroadcastMsg(BroadCastMsg broadCastMsg) {
    }

    public void onAnnouncement(boolean b, String s) {
    }

    public void onBroadcastMsg(String s) {
    }

    public void onStatisticsParams(Map<String, String> map) {
    }

    public void onPracticePublish(PracticeInfo practiceInfo) {
    }

    public void onPracticStatis(PracticeStatisInfo practiceStatisInfo) {
    }

    public void onPracticeStop(String s) {
    }

    public void onPracticeClose(String s) {
    }

    public void onPracticRanking(PracticeRankInfo practiceRankInfo) {
    }

    public void onPrivateChat(PrivateChatInfo privateChatInfo) {
    }

    public void onPrivateChatSelf(PrivateChatInfo privateChatInfo) {
    }

    public void onRoomSettingInfo(SettingInfo settingInfo) {
    }

    public void onCustomMessage(String s) {
    }

    public void onPracticeSubmitResult(PracticeSubmitResultInfo practiceSubmitResultInfo) {
    }

    public void onOnlineTeachers(List<TeacherInfo> list) {
    }
}
