/*
 * Gives empty bodies for the SDK's online replay listener so subclasses override only what they
 * handle. Beyond the local-replay hooks it adds line counts, including separate video and audio
 * line lists, partial chat batches and a six-value page change. No state is kept and no method
 * calls another.
 */
package duia.living.sdk.core.floatwindow.impl;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayListener;
import com.bokecc.sdk.mobile.live.replay.entity.ReplayLineParams;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayBroadCastMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQAMsg;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.jetbrains.annotations.Nullable;

public abstract class RecordReplayImpl extends DWLiveReplayListener {


    @Override
    public void onInitFinished() {

    }

    @Override
    public void onException(@Nullable DWLiveException e) {

    }

    /**
     * Reports only a count of lines; the video and audio line details come separately through
     * numberOfReceivedLinesWithVideoAndAudio.
     */
    @Override
    public void numberOfReceivedLines(int i) {

    }

    @Override
    public void onPageInfoList(@Nullable ArrayList<ReplayPageInfo> list) {

    }

    @Override
    public void onPageChange(@Nullable String docName, @Nullable String docId, int docType, int docIndex, int pageIndex, int viewpointIndex) {

    }

    /**
     * Chat can come both as partial batches here and as a set in onChatMessage, so a chat view
     * that overrides only one may miss messages.
     */
    @Override
    public void onChatMessagePart(@Nullable TreeSet<ReplayChatMsg> chatMsgs) {

    }

    @Override
    public void onChatMessage(@Nullable TreeSet<ReplayChatMsg> chatMsgs) {

    }

    @Override
    public void onBroadCastMessage(@Nullable ArrayList<ReplayBroadCastMsg> broadCastMsgs) {

    }

    @Override
    public void onQuestionAnswer(@Nullable TreeSet<ReplayQAMsg> qaMsgs) {

    }

    /**
     * Either list may be null, so an override must check each before iterating.
     */
    @Override
    public void numberOfReceivedLinesWithVideoAndAudio(@Nullable List<ReplayLineParams> videoLineParamsList, @Nullable List<ReplayLineParams> audioLineParamsList) {

    }

}
