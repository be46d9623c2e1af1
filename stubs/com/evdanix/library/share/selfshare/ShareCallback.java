/*
 * Stand-in for the maker's share library (com.evdanix.library.share.selfshare, not served): told
 * when a platform is picked in the share panel, before the share is sent, with the values it sends.
 */
package com.evdanix.library.share.selfshare;

import cn.sharesdk.framework.Platform;

public interface ShareCallback {
    void onShare(Platform platform, Platform.ShareParams params);
}
