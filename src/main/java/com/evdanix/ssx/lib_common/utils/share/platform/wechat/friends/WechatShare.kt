/*
 * Shares an image to WeChat friends through ShareSDK. It uses imagePath or, when that is null or
 * empty, ShareHelper2's stored path.
 */
package com.evdanix.ssx.lib_common.utils.share.platform.wechat.friends

import android.text.TextUtils

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

import com.evdanix.ssx.lib_common.utils.share.ShareHelper2
import com.mob.MobSDK

class WechatShare (private val platformActionListener: PlatformActionListener? = null) {
    fun shareImage(imagePath: String? = null) {
        val platform = ShareSDK.getPlatform(Wechat.NAME)
        val sp = Platform.ShareParams()
        sp.imagePath = if (TextUtils.isEmpty(imagePath)) ShareHelper2.getInstance(MobSDK.getContext()).getShareImagePath() else imagePath
        sp.shareType = Platform.SHARE_IMAGE
        // The listener is set on the platform before share is called, so the result callbacks go
        // to it.
        platform.platformActionListener = platformActionListener
        platform.share(sp)
    }

}
