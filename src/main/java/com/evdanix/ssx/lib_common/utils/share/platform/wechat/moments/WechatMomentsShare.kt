/*
 * Shares a single image to WeChat Moments through ShareSDK. Construction calls
 * LoginHelper.requireApp with the WeChat package name. shareImage then builds image share params,
 * attaches the optional listener passed to the constructor, and starts the share.
 */
package com.evdanix.ssx.lib_common.utils.share.platform.wechat.moments

import android.text.TextUtils

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.moments.WechatMoments

import com.evdanix.ssx.lib_common.ssx.LoginHelper
import com.evdanix.ssx.lib_common.utils.share.ShareHelper2
import com.mob.MobSDK

class WechatMomentsShare constructor(private val platformActionListener: PlatformActionListener? = null) {

    /**
     * 请求app
     */
    init {
        LoginHelper.requireApp("com.tencent.mm")
    }

    /**
     * 分享图片
     *
     * @param imagePath 图片路径，为空时使用默认图片
     */
    fun shareImage(imagePath: String? = null) {
        val share = ShareSDK.getPlatform(WechatMoments.NAME)
        val params = Platform.ShareParams()
        // A null or empty path falls back to ShareHelper2's defaultImagePath for the MobSDK
        // context, so the !! runs only on a non-empty path.
        params.imagePath = if (TextUtils.isEmpty(imagePath)) ShareHelper2.getInstance(MobSDK.getContext()).defaultImagePath() else imagePath!! //必填 图片路径
        params.shareType = Platform.SHARE_IMAGE
        share.platformActionListener = platformActionListener
        share.share(params)
    }

}
