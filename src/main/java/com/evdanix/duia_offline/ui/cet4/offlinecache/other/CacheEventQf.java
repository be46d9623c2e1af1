package com.evdanix.duia_offline.ui.cet4.offlinecache.other;

/**
 * Sources of downloading-list commands: the tab they come from (the recorded-video tab is the
 * first).
 */
public class CacheEventQf {
    public static final int VIDEODOWNING = 1;
    public static final int CWAREDOWNING = 2;
    public static final int TBOOKDOWNING = 3;
}
