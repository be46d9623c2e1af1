/*
 * Supplies do-nothing bodies for every live-room callback of the SDK's DWLiveListener, so a
 * subclass overrides only the events it needs. Each callback returns without side effects, and the
 * class keeps no state, so the SDK may call them in any order. The only method with logic is
 * onLiveStatus, which guards against a null status before switching on it. Being abstract, the
 * class is used only through subclasses such as LivingPlayOnline.
 */
package duia.living.sdk.core.floatwindow.impl;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public abstract class LivingMediaPlayerImpl extends DWLiveListener {

    /**
     * Errors from the live connection are dropped here; a subclass that needs to show or log a
     * failure must override this.
     */
    @Override
    public void onException(@Nullable DWLiveException e) {
    }

    /**
     * Nothing here stops playback or leaves the room on kick-out; any reaction to the code is left
     * to overrides.
     */
    @Override
    public void onKickOut(int code) {
    }

    /**
     * The question and answer hooks are separate from the history hook onHistoryQuestionAnswer, so
     * a subclass needs both to see live and earlier entries.
     */
    @Override
    public void onQuestion(@Nullable Question question) {

    }

    @Override
    public void onAnswer(@Nullable Answer answer) {

    }

    @Override
    public void onPublishQuestion(@Nullable String roomId) {

    }

    @Override
    public void onRollCall(int i) {

    }

    /**
     * The lottery start, stop and result hooks are independent no-ops, so overriding one does not
     * require overriding the others.
     */
    @Override
    public void onStartLottery(@Nullable String roomId) {

    }

    @Override
    public void onStopLottery(@Nullable String roomId) {

    }

    @Override
    public void onLotteryResult(boolean hasLuckyDog, @Nullable String luckyDog, @Nullable String dogType, @Nullable String extraInfo) {

    }

    @Override
    public void onSwitchVideoDoc(boolean b) {

    }

    /**
     * Kept as a dispatch skeleton: PREPARING and PLAYING are the only cases named, and any other
     * status falls through the switch with no effect.
     */
    @Override
    public void onLiveStatus(@Nullable DWLive.PlayStatus playStatus) {
        // Switching on a null enum throws NullPointerException, so this early return is what keeps
        // a null status from throwing.
        if (playStatus == null) return;
        switch (playStatus){
            case PREPARING:
                break;
            case PLAYING:
                break;
        }
    }

    @Override
    public void onSwitchSource(@Nullable String s) {

    }

    /**
     * 推流开始回调
     */
    @Override
    public void onStreamStart() {

    }

    /**
     * 推流结束回调
     */
    @Override
    public void onStreamEnd(boolean singleLoop) {

    }

    @Override
    public void isPlayedBack(boolean b) {

    }

    @Override
    public void onInitFinished() {

    }

    @Override
    public void onPageChange(@Nullable String s, @Nullable String s1, int i, int i1, int i2, int i3) {

    }

    @Override
    public void onInformation(@Nullable String s) {

    }

    @Override
    public void onLivePlayedTime(int i) {

    }

    @Override
    public void onLivePlayedTimeException(@Nullable Exception e) {

    }

    @Override
    public void onBanDeleteChat(@Nullable String s) {

    }

    @Override
    public void onBanStream(@Nullable String s) {

    }

    @Override
    public void onUnbanStream() {

    }

    @Override
    public void onNotification(@Nullable String s) {

    }

    @Override
    public void onPrizeSend(int i, @Nullable String s, @Nullable String s1) {

    }

    @Override
    public void onUserCountMessage(int i) {

    }

    /**
     * Chat arrives through separate hooks for public messages, silenced users, history batches and
     * ban or unban events, so a chat view must override each source it wants.
     */
    @Override
    public void onPublicChatMessage(@Nullable ChatMessage chatMessage) {

    }

    @Override
    public void onSilenceUserChatMessage(@Nullable ChatMessage chatMessage) {

    }

    @Override
    public void onHistoryChatMessage(@Nullable ArrayList<ChatMessage> arrayList) {

    }

    @Override
    public void onHistoryQuestionAnswer(@Nullable List<Question> list, @Nullable List<Answer> list1) {

    }

    @Override
    public void onHistoryBroadcastMsg(@Nullable ArrayList<BroadCastMsg> arrayList) {

    }

    @Override
    public void onBanChat(int i) {

    }

    @Override
    public void onUnBanChat(int i) {

    }

    @Override
    public void onChatMessageStatus(@Nullable String s) {

    }

    /**
     * Vote start, stop and result are separate events; the result comes as a raw JSONObject that
     * any override must parse itself.
     */
    @Override
    public void onVoteStart(int i, int i1) {

    }

    @Override
    public void onVoteStop() {

    }

    @Override
    public void onVoteResult(@Nullable JSONObject jsonObject) {

    }

    @Override
    public void onExeternalQuestionnairePublish(@Nullable String s, @Nullable String s1) {

    }

    @Override
    public void onQuestionnairePublish(@Nullable QuestionnaireInfo questionnaireInfo) {

    }

    @Override
    public void onQuestionnaireStatis(@Nullable QuestionnaireStatisInfo questionnaireStatisInfo) {

    }

    @Override
    public void onQuestionnaireStop(@Nullable String s) {

    }

    @Override
    public void onBroadcastMsgAction(@Nullable BroadCastAction broadCastAction) {

    }

    @Override
    public void onBroadcastMsg(@Nullable BroadCastMsg broadCastMsg) {

    }

    @Override
    public void onAnnouncement(boolean b, @Nullable String s) {

    }

    /**
     * This overload takes a plain String rather than a BroadCastMsg; Java picks between them by
     * argument type, so handling both forms means overriding both.
     */
    @Override
    public void onBroadcastMsg(@Nullable String s) {

    }

    @Override
    public void onStatisticsParams(@Nullable Map<String, String> map) {

    }

    /**
     * The practice hooks cover publish, statistics, stop, close, ranking and submit result; each
     * is a no-op, so overriding any subset is enough.
     */
    @Override
    public void onPracticePublish(@Nullable PracticeInfo practiceInfo) {

    }

    @Override
    public void onPracticStatis(@Nullable PracticeStatisInfo practiceStatisInfo) {

    }

    @Override
    public void onPracticeStop(@Nullable String s) {

    }

    @Override
    public void onPracticeClose(@Nullable String s) {

    }

    @Override
    public void onPracticRanking(@Nullable PracticeRankInfo practiceRankInfo) {

    }

    /**
     * onPrivateChat and onPrivateChatSelf are distinct hooks for incoming and own private
     * messages, so a view showing a whole conversation needs both.
     */
    @Override
    public void onPrivateChat(@Nullable PrivateChatInfo privateChatInfo) {

    }

    @Override
    public void onPrivateChatSelf(@Nullable PrivateChatInfo privateChatInfo) {

    }

    @Override
    public void onRoomSettingInfo(@Nullable SettingInfo settingInfo) {

    }

    @Override
    public void onCustomMessage(@Nullable String s) {

    }

    @Override
    public void onPracticeSubmitResult(@Nullable PracticeSubmitResultInfo practiceSubmitResultInfo) {

    }

    @Override
    public void onOnlineTeachers(@Nullable List<TeacherInfo> list) {

    }
}
