package com.evdanix.duia_offline.ui.cet4.offlinecache.other;

/**
 * Edit command for the finished-cache tab of the offline cache screen: 1 leave edit mode, 2 enter
 * it, 3 select all (or undo), 4 delete the selection.
 */
public class FinishDownloadEventBean {
    private int state;

    public FinishDownloadEventBean(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
