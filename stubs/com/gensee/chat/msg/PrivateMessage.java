// Stand-in for Gensee's chat kit private chat message: a line from one sender to one receiver.
package com.gensee.chat.msg;

public class PrivateMessage extends AbsChatMessage {
    private long sendUserId;
    private String sendUserName;
    private long receiveUserId;
    private String receiveName;

    public long getSendUserId() {
        return sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public long getReceiveUserId() {
        return receiveUserId;
    }

    public String getReceiveName() {
        return receiveName;
    }
}
