/*
 * Stand-in for the Gensee SDK's ChatMsg (com.gensee.entity, vendor live-class SDK, not served): a
 * public chat message of a room, with its sender and time (ms).
 */
package com.gensee.entity;

public class ChatMsg {
    private final String sender;
    private final long senderId;
    private final String content;
    private final long timeStamp;

    public ChatMsg(String sender, long senderId, String content, long timeStamp) {
        this.sender = sender;
        this.senderId = senderId;
        this.content = content;
        this.timeStamp = timeStamp;
    }

    public String getSender() { return sender; }
    public long getSenderId() { return senderId; }
    public String getContent() { return content; }
    public long getTimeStamp() { return timeStamp; }
}
