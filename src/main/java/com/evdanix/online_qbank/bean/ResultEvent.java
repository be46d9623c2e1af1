package com.evdanix.online_qbank.bean;

/**
 * 同步结果事件, posted by SyncService when a sync ends: 1 papers, 2 collects, 3 wrongs, 4 more
 * papers to fetch; the negative of a kind when that sync failed.
 */
public class ResultEvent {
    private int result;

    public ResultEvent(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
