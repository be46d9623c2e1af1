/*
 * Stand-in for ShareSDK's onekeyshare ShareContentCustomizeCallback (Mob ShareSDK, which no
 * registry serves): lets a caller change the share params for one platform.
 */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
