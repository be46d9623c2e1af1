package com.evdanix.ssx.lib_common.ssx.bean;

/**
 * The server's clock, read at start to align time-bound content (timestamp in milliseconds).
 */
public class ServerInfoBean {
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
