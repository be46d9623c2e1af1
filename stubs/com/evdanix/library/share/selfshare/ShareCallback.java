/*
 * Stand-in for the maker's share library (com.evdanix.library.share.selfshare, not served): lets the
 * caller adjust what goes to the chosen platform.
 */
package com.evdanix.library.share.selfshare;

import cn.sharesdk.framework.Platform;

public interface ShareCallback {
    void onShare(Platform platform, Platform.ShareParams params);
}
