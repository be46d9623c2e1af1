/*
 * Gives empty bodies for the SDK's local-replay listener, covering init, errors, room and template
 * info, page list and page change, chat, broadcast and Q&A. No method keeps state or calls
 * another, so subclasses override only the hooks they use.
 */
package duia.living.sdk.core.floatwindow.impl;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveLocalReplayListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayBroadCastMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQAMsg;

import java.util.ArrayList;
import java.util.TreeSet;

import org.jetbrains.annotations.Nullable;

public abstract class RecordLocalReplayImpl extends DWLiveLocalReplayListener {


    @Override
    public void onInitFinished() {

    }

    @Override
    public void onException(@Nullable DWLiveException e) {

    }

    /**
     * Template and room info arrive together in one call; either may be null, so an override must
     * check both.
     */
    @Override
    public void onInfo(@Nullable TemplateInfo templateInfo, @Nullable RoomInfo roomInfo) {

    }

    @Override
    public void onPageInfoList(@Nullable ArrayList<ReplayPageInfo> list) {

    }

    /**
     * The local page change carries four values, without the page and viewpoint indexes of the
     * online replay listener.
     */
    @Override
    public void onPageChange(@Nullable String docName, @Nullable String docId, int docType, int docIndex) {

    }

    /**
     * Chat and Q&A arrive as TreeSet batches, so the set's own ordering holds across each batch.
     */
    @Override
    public void onChatMessage(@Nullable TreeSet<ReplayChatMsg> chatMsgs) {

    }

    @Override
    public void onBroadCastMessage(@Nullable ArrayList<ReplayBroadCastMsg> broadCastMsgs) {

    }

    @Override
    public void onQuestionAnswer(@Nullable TreeSet<ReplayQAMsg> qaMsgs) {

    }

}
