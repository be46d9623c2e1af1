/*
 * Carries one boolean refresh flag, set and read through setRefresh and isRefresh.
 */
package com.evdanix.wulivideo.entity;

/**
 * 时授收藏刷新
 */

public class ShiShouCollectRefresh {
    private boolean isRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
