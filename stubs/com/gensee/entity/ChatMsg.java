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
    private int senderRole = com.gensee.common.RoleType.ROLE_ATTENDEE;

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
    /** The sender's id as text. */
    public String getSenderid() { return String.valueOf(senderId); }
    /** The sender's role bits (RoleType); a viewer of the room is an attendee. */
    public int getSenderRole() { return senderRole; }
    public void setSenderRole(int senderRole) { this.senderRole = senderRole; }
    /** The content as rich text (the same text here). */
    public String getRichText() { return content; }
}
