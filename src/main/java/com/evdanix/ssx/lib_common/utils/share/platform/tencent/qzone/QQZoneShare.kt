/*
 * Shares an image to QZone through ShareSDK. It uses the given path or ShareHelper2's path when
 * that is null or empty, and attaches the optional listener to the platform.
 */
package com.evdanix.ssx.lib_common.utils.share.platform.tencent.qzone

import android.text.TextUtils

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qzone.QZone

import com.evdanix.ssx.lib_common.ssx.LoginHelper
import com.evdanix.ssx.lib_common.utils.share.ShareHelper2
import com.mob.MobSDK

class QQZoneShare (private val platformActionListener: PlatformActionListener? = null) {
    /**
     * Runs on every construction and registers the same package names as QQShare with LoginHelper.
     */
    init {
        LoginHelper.setQQPackageNames(
            "com.tencent.mobileqq",
            "com.tencent.mobileqqi",
            "com.tencent.qqlite",
            "com.tencent.minihd.qq",
            "com.tencent.tim"
        )
    }

    fun shareImage(imagePath: String? = null) {
        val platform = ShareSDK.getPlatform(QZone.NAME)
        val sp = Platform.ShareParams()
        // An empty string is treated like null, so both "" and null fall back to the helper path.
        sp.imagePath = if (TextUtils.isEmpty(imagePath)) ShareHelper2.getInstance(MobSDK.getContext()).getShareImagePath() else imagePath
        sp.setShareTencentWeibo(false)//不分享到腾讯微博
        sp.shareType = Platform.SHARE_IMAGE
        platform.platformActionListener = platformActionListener
        platform.share(sp)
    }
}
