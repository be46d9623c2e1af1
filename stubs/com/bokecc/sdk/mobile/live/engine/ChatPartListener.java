// Stand-in for the CC live SDK's replay chat part listener (com.bokecc.sdk.mobile.live.engine.ChatPartListener): receives each part of a replay's chat as it loads.
package com.bokecc.sdk.mobile.live.engine;

import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;

import java.util.TreeSet;

public interface ChatPartListener {
    void onChatPart(TreeSet<ReplayChatMsg> chatMsgs);
}
