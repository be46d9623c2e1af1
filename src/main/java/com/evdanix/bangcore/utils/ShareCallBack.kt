/*
 * Offers four share targets to pick from and reacts to share results with a toast: one message
 * when the share SDK reports completion and another when it reports an error.
 */
package com.evdanix.bangcore.utils

import cn.sharesdk.framework.Platform
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.favorite.WechatFavorite
import cn.sharesdk.wechat.friends.Wechat

import com.evdanix.library.share.selfshare.SharePlatformIds
import com.evdanix.library.share.selfshare.ShareItem
import com.evdanix.library.share.ShareUtil.ShareSdkBackListener

import com.evdanix.tool_core.helper.ToastHelper

object ShareCallBack : ShareSdkBackListener {
    /**
     * Each entry pairs a display label, an app-side platform id and the share SDK platform name;
     * the last argument is null for all four.
     */
    val shareList = listOf(
            ShareItem("QQ", SharePlatformIds.QQ, QQ.NAME, null),
            ShareItem("微信收藏", SharePlatformIds.WECHAT_FAVORITE, WechatFavorite.NAME, null),
            ShareItem("微信", SharePlatformIds.WECHAT, Wechat.NAME, null),
            ShareItem("新浪微博", SharePlatformIds.SINA_WEIBO, SinaWeibo.NAME, null)

    )

    /**
     * The platform, action code and result map are ignored, so every completion shows the same
     * message.
     */
    override fun shareSdkBackOnComplete(p0: Platform?, p1: Int, p2: HashMap<String, Any>?) {
        ToastHelper.showMessage("分享成功")
    }

    override fun shareSdkBackOnError() {
        ToastHelper.showMessage("分享失败")
    }
}
