/*
 * Receives the seven replay callbacks it overrides from RecordReplayImpl and gives each an empty
 * body, so exceptions, broadcast and chat messages, page lists, page changes and the init signal
 * all pass without any effect.
 */
package duia.living.sdk.core.floatwindow.record;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayBroadCastMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageInfo;

import duia.living.sdk.core.floatwindow.impl.RecordReplayImpl;

import java.util.ArrayList;
import java.util.TreeSet;

import org.jetbrains.annotations.Nullable;

public class RecordPlayOnline extends RecordReplayImpl {

    @Override
    public void onException(@Nullable DWLiveException e) {

    }

    @Override
    public void onBroadCastMessage(@Nullable ArrayList<ReplayBroadCastMsg> arrayList) {

    }

    @Override
    public void onChatMessage(@Nullable TreeSet<ReplayChatMsg> treeSet) {

    }

    @Override
    public void onPageInfoList(@Nullable ArrayList<ReplayPageInfo> arrayList) {

    }

    @Override
    public void onPageChange(@Nullable String s, @Nullable String s1, int i, int i1, int i2, int i3) {

    }

    @Override
    public void onInitFinished() {

    }

    @Override
    public void onChatMessagePart(@Nullable TreeSet<ReplayChatMsg> treeSet) {

    }
}
