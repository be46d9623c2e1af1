/*
 * Listens to live-room events for the floating-window player and turns stream start and end into
 * calls on the shared LivingCCKitControl.INSTANCE object. It inherits empty defaults from
 * LivingMediaPlayerImpl and re-declares many callbacks as empty. Only the two stream callbacks do
 * anything, so the class keeps no state of its own and leaves the player's lifecycle to
 * LivingCCKitControl.
 */
package duia.living.sdk.core.floatwindow.living;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeSubmitResultInfo;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;

import duia.living.sdk.core.floatwindow.impl.LivingMediaPlayerImpl;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class LivingPlayOnline extends LivingMediaPlayerImpl {

    /**
     * Kick-out is ignored here as well, so this listener never reacts to the viewer being removed
     * from the room.
     */
    @Override
    public void onKickOut(int i) {


    }


    @Override
    public void onStreamStart() {
        // A stream start reported by the SDK triggers local playback through the shared control
        // object.
        LivingCCKitControl.INSTANCE.playerStart();
    }

    @Override
    public void onStreamEnd(boolean singleLoop) {
        // The empty lambda attaches no follow-up work to playerEnd; cancelStatistics then runs
        // straight after, and both run on every stream end because singleLoop is not read.
        LivingCCKitControl.INSTANCE.playerEnd(()->{});
        LivingCCKitControl.INSTANCE.cancelStatistics();
    }

    /**
     * This empty body replaces the base class's null-checked switch, so play-status changes have
     * no effect in this listener.
     */
    @Override
    public void onLiveStatus(@Nullable DWLive.PlayStatus playStatus) {

    }

    /**
     * These empty overrides match the inherited no-ops, so chat, page, information, user-count,
     * practice and private-chat events are all dropped here.
     */
    @Override
    public void onHistoryChatMessage(@Nullable ArrayList<ChatMessage> arrayList) {

    }

    @Override
    public void onPageChange(@Nullable String s, @Nullable String s1, int i, int i1, int i2, int i3) {

    }

    @Override
    public void onInformation(@Nullable String s) {

    }

    @Override
    public void onUserCountMessage(int i) {

    }

    @Override
    public void onPublicChatMessage(@Nullable ChatMessage chatMessage) {

    }

    @Override
    public void onSilenceUserChatMessage(@Nullable ChatMessage chatMessage) {

    }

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
    public void onPracticeSubmitResult(@Nullable PracticeSubmitResultInfo practiceSubmitResultInfo) {

    }

    @Override
    public void onPrivateChat(@Nullable PrivateChatInfo privateChatInfo) {

    }
}
