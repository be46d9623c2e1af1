package com.evdanix.living_sdk.living.chat.vod;

/**
 * A chat message of a recorded class's replay: who sent it, what it said and when in the class
 * (milliseconds from the start), so the replay shows it once playback passes that time.
 */
public abstract class AbsVodChatMessage {
    private String senderName;
    private String content;
    private long time;

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
