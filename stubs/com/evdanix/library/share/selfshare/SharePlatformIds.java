/*
 * Stand-in for the maker's share library (com.evdanix.library.share.selfshare, not served): the ids
 * of the share platforms.
 */
package com.evdanix.library.share.selfshare;

public final class SharePlatformIds {
    public static final int WECHAT = 1;
    public static final int WECHAT_MOMENTS = 2;
    public static final int QQ = 3;
    public static final int QZONE = 4;
    public static final int SINA = 5;
    public static final int WECHAT_FAVORITE = 6;
    // the names other callers use
    public static final int SINA_WEIBO = SINA;
    public static final int PLATFORM_WECHAT = WECHAT;
    public static final int PLATFORM_WECHAT_MOMENTS = WECHAT_MOMENTS;
    public static final int PLATFORM_SINA_WEIBO = SINA;
    public static final int PLATFORM_QQ = QQ;
    public static final int WECHAT_FRIEND = WECHAT;

    private SharePlatformIds() {
    }
}
