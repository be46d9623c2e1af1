// Stand-in for Gensee's chat kit message queue: no room feeds it here, so deleting a message has nothing to remove.
package com.gensee.chat;

import com.gensee.chat.msg.AbsChatMessage;

public class MsgQueue {
    private static final MsgQueue INS = new MsgQueue();

    public static MsgQueue getIns() {
        return INS;
    }

    public void deleteMsg(AbsChatMessage msg) {
    }
}
