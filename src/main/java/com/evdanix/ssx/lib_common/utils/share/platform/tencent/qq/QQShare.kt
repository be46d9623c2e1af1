/*
 * Shares an image to QQ through ShareSDK. It uses the given path or, when that is null or empty,
 * the path from ShareHelper2, and reports to an optional listener.
 */
package com.evdanix.ssx.lib_common.utils.share.platform.tencent.qq

import android.text.TextUtils

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ

import com.evdanix.ssx.lib_common.ssx.LoginHelper
import com.evdanix.ssx.lib_common.utils.share.ShareHelper2
import com.mob.MobSDK

class QQShare(private val platformActionListener: PlatformActionListener? = null) {
    /**
     * Every construction registers the same five client package names with LoginHelper, before
     * shareImage can be called.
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
        val platform = ShareSDK.getPlatform(QQ.NAME)
        val sp = Platform.ShareParams()
        sp.imagePath = if (TextUtils.isEmpty(imagePath)) ShareHelper2.getInstance(MobSDK.getContext()).getShareImagePath() else imagePath

        // The listener may be null and is set on the platform before share is called.
        platform.platformActionListener = platformActionListener
        sp.shareType = Platform.SHARE_IMAGE
        platform.share(sp)
    }

}
