package com.evdanix.video.bean;

/**
 * The server's clock (duiaApp/getTimestamp), used to sign the Letv requests with server time.
 */
public class TimestampBean {

    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
