/*
 * Stand-in for the maker's share library (com.evdanix.library.share.selfshare, not served): one
 * target of the share panel (its label, platform id and ShareSDK platform name).
 */
package com.evdanix.library.share.selfshare;

public class ShareItem {
    private final String title;
    private final int platformId;
    private final String platformName;
    private final Object icon;

    public ShareItem(String title, int platformId, String platformName, Object icon) {
        this.title = title;
        this.platformId = platformId;
        this.platformName = platformName;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getPlatformId() {
        return platformId;
    }

    public String getPlatformName() {
        return platformName;
    }

    public Object getIcon() {
        return icon;
    }
}
