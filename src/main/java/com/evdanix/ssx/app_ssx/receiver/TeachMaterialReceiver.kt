/*
 * Turns a broadcast carrying a share URL, image URL and title into a share sheet limited to WeChat
 * friends and WeChat Moments. The sheet is launched on the current top activity, not the
 * receiver's context. The subtitle comes from the jc_fubiaoti config key, or an empty string when
 * that is null, and the image URL first goes through ImageUrlUtils.getFullUrl.
 */
package com.evdanix.ssx.app_ssx.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cn.sharesdk.framework.Platform
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.blankj.utilcode.util.ActivityUtils
import com.evdanix.library.share.ShareLauncher
import com.evdanix.library.share.selfshare.ShareBuilder
import com.evdanix.library.share.selfshare.ShareItem
import com.evdanix.library.share.selfshare.SharePlatformIds
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.lib_common.utils.ImageUrlUtils
import config.ConfigManager

class TeachMaterialReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val shareUrl = intent.getStringExtra("shareUrl")
        val shareImageUrl = intent.getStringExtra("shareImageUrl")
        val shareTitle = intent.getStringExtra("shareTitle")
        val items: MutableList<ShareItem> = ArrayList()
        // Each item pairs a display label with a platform id and the ShareSDK platform name; the
        // null last argument is passed as is.
        items.add(ShareItem("微信好友", SharePlatformIds.WECHAT, Wechat.NAME, null))
        items.add(ShareItem("朋友圈", SharePlatformIds.WECHAT_MOMENTS, WechatMoments.NAME, null))
        // The config lookup and the share both use this activity, so a null top activity reaches
        // ShareLauncher as is.
        val context1 = ActivityUtils.getTopActivity()
        ShareLauncher.share(context1, ShareBuilder()
                    .setSubTitle(ConfigManager.getInstance().getString(context1, "jc_fubiaoti") ?: "")
                    .setTitle(shareTitle)
                    .setUrl(shareUrl)
                    .setImageUrl(ImageUrlUtils.getFullUrl(shareImageUrl))
                    .setIcon(R.mipmap.ssx_ic_launcher)
                    .setItems(items)
                    .setCallback { platform: Platform, sp: Platform.ShareParams ->
                        if (platform.name.equals(WechatMoments.NAME, ignoreCase = true)) {
                            // Only Moments gets its text replaced by the title, matched by name
                            // with case ignored; a WeChat friends share keeps the params the
                            // builder set.
                            sp.text = shareTitle
                        }
                    })
    }
}
