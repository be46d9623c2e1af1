/*
 * Stand-in for the maker's share library (com.evdanix.library.share.selfshare, not served): the
 * settings of the share the share panel shows (its platforms and the caller's callbacks). No share
 * platform here, so none is ever set.
 */
package com.evdanix.library.share.selfshare;

import com.evdanix.library.share.ShareUtil;

import java.util.List;

public class ShareConfig {
    private static ShareConfig instance;

    public SelfCallback selfCallback;
    public ShareUtil.ShareSdkBackListener shareSdkBackListener;
    private List<ShareItem> platforms;

    public static ShareConfig getInstance() {
        return instance;
    }

    public List<ShareItem> getPlatformsList() {
        return platforms;
    }
}
