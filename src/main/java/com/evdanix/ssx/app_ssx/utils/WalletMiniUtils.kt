/*
 * Opens the wallet mini program whose original id comes from the "wallet_wechat" config. The page
 * path carries the session token, mobile, SKU id, app type and user id. When no id is configured,
 * it returns without launching.
 */
package com.evdanix.ssx.app_ssx.utils

import android.content.Context
import android.text.TextUtils
import com.evdanix.ssx.lib_common.ssx.LoginHelper
import com.evdanix.ssx.lib_common.utils.ChannelHelper2
import session.UserSession
import config.ConfigManager
import appconfig.AppConfigManager
import wxmini.WxMiniHelper
import appinfo.AppInfo2

object WalletMiniUtils{
    //跳转小程序
    fun jumpWalletMini(context: Context) {
        var originalId = ConfigManager.getInstance().getConfig(context, "wallet_wechat")
        if (TextUtils.isEmpty(originalId)) {
            return
        }
        val type: Int
        val appConfig = AppConfigManager.getInstance().getEnvironment()
        // Only "rdtest" and "test" give type 2; every other environment, including "release",
        // gives 0. This is the reverse of the check used by the other mini-program helpers.
        type = if ("rdtest" == appConfig || "test" == appConfig) {
            2
        } else {
            0
        }
        // The SKU id follows the mobile number with no separator between them.
        val path = "pages/index/index?loginToken=" + UserSession.getToken() + "&mobile=" + LoginHelper.getMobile() + "" + ChannelHelper2.getSkuId(context) + "&appType=" + AppInfo2.getAppType() + "&platform=" + "1" + "&shareUserId=" + LoginHelper.getUserId()
        WxMiniHelper.launchMiniProgram(context, originalId, path, type)
    }
}
