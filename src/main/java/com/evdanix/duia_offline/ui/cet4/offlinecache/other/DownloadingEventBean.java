package com.evdanix.duia_offline.ui.cet4.offlinecache.other;

/**
 * Edit command for the downloading lists; source is the one-based tab it is meant for
 * (CacheEventQf), so a list only acts on its own commands.
 */
public class DownloadingEventBean {
    private int state;
    private int source;

    public DownloadingEventBean(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
