// Stand-in for Gensee's chat kit public chat message: a line to the whole room from one sender.
package com.gensee.chat.msg;

public class PublicMessage extends AbsChatMessage {
    private long sendUserId;
    private String sendUserName;

    public long getSendUserId() {
        return sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }
}
