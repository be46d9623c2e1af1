/*
 * Shares an image to a platform named by its ShareSDK name. QQ, QZone, WeChat friends and WeChat
 * Moments go to their own share classes, and any other name is handled inline. The listener is
 * stored by setPlatformActionListener and read only when shareImage runs, so set it first if
 * callbacks are wanted.
 */
package com.evdanix.ssx.lib_common.utils.share

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.evdanix.ssx.lib_common.utils.share.platform.tencent.qq.QQShare
import com.evdanix.ssx.lib_common.utils.share.platform.tencent.qzone.QQZoneShare
import com.evdanix.ssx.lib_common.utils.share.platform.wechat.friends.WechatShare
import com.evdanix.ssx.lib_common.utils.share.platform.wechat.moments.WechatMomentsShare
import com.mob.MobSDK

class PlatformShareManager() {
    /**
     * Null until set. It is passed unchanged to whichever share class or platform handles the
     * share.
     */
    private var platformActionListener: PlatformActionListener? = null

    fun setPlatformActionListener(platformActionListener: PlatformActionListener?) {
        this.platformActionListener = platformActionListener
    }

    /**
     * Compares name with each platform's NAME constant in turn. For example, Wechat.NAME is routed
     * to WechatShare, which uses imagePath or, when it is null or empty, the stored path from
     * ShareHelper2.
     */
    fun shareImage(name: String, imagePath: String? = null) {
        if (name == QQ.NAME) {
            QQShare(platformActionListener).shareImage(imagePath)
        } else if (name == QZone.NAME) {
            QQZoneShare(platformActionListener).shareImage(imagePath)
        } else if (name == Wechat.NAME) {
            WechatShare(platformActionListener).shareImage(imagePath)
        } else if (name == WechatMoments.NAME) {
            WechatMomentsShare(platformActionListener).shareImage(imagePath)
        } else {
            // For any other platform name, text, title, image URL and image path are all read from
            // ShareHelper2, and the share type is set to image.
            val platform = ShareSDK.getPlatform(name)
            val sp = Platform.ShareParams()
            sp.text = ShareHelper2.getInstance(MobSDK.getContext()).getShareText()
            sp.title = ShareHelper2.getInstance(MobSDK.getContext()).getShareTitle()
            sp.imageUrl = ShareHelper2.getInstance(MobSDK.getContext()).getShareImageUrl()
            sp.imagePath = ShareHelper2.getInstance(MobSDK.getContext()).getShareImagePath()
            sp.shareType = Platform.SHARE_IMAGE
            platform.platformActionListener = platformActionListener
            platform.share(sp)
        }
    }

}
