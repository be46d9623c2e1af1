package com.evdanix.duiba.luntan.topicdetail.view

import cn.sharesdk.framework.Platform
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback
import cn.sharesdk.wechat.friends.Wechat

/**
 * Marks the shared link as a WeChat share when sharing to WeChat friends.
 */
internal object TopicShareContentCustomizeCallback : ShareContentCustomizeCallback {

    /**
     * Only the WeChat friends platform is rewritten; other platforms keep the link unchanged.
     */
    override fun onShare(platform: Platform, paramsToShare: Platform.ShareParams) {
        if (platform.name == Wechat.NAME) {
            // Only an exact "&isWeChat=0" is replaced, so a link where the flag is first or
            // missing is left as is.
            paramsToShare.titleUrl = paramsToShare.titleUrl.replace("&isWeChat=0", "&isWeChat=1")
        }
    }

}
