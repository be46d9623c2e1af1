/*
 * Stand-in for the maker's share library (com.evdanix.library.share.selfshare, not served): one
 * entry of the share sheet (label, platform id and name, icon, whether the caller handles it).
 */
package com.evdanix.library.share.selfshare;

import android.graphics.drawable.Drawable;

public class ShareItem {
    public final String title;
    public final int platformId;
    public final String platformName;
    public final Drawable icon;
    public final boolean self;

    public ShareItem(String title, int platformId, String platformName, Drawable icon) {
        this(title, platformId, platformName, icon, false);
    }

    public ShareItem(String title, int platformId, String platformName, Drawable icon, boolean self) {
        this.title = title;
        this.platformId = platformId;
        this.platformName = platformName;
        this.icon = icon;
        this.self = self;
    }

    public boolean isSelfCallBack() {
        return self;
    }

    public String getPlatName() {
        return platformName;
    }
}
