/*
 * Builds a mini-program index path carrying the app type, SKU id and scene, picks a launch type
 * from the configured environment, and hands both to WxMiniHelper.
 */
package com.evdanix.ssx.app_ssx.utils

import android.content.Context
import android.util.Log
import com.evdanix.ssx.lib_common.utils.ChannelHelper2
import appconfig.AppConfigManager
import wxmini.WxMiniHelper
import appinfo.AppInfo2

object BangWxMiniUtils {

    @JvmStatic
    fun jumpBangWxMini( cxt: Context, scene: Int){
        // Only the environment string "release" gives type 0; any other value, including null,
        // gives 2.
        val type: Int = if ("release" == AppConfigManager.getInstance().getEnvironment()) {
            0
        } else {
            2
        }
        val path = "pages/index/index?apptype=" + AppInfo2.getAppType() + "" + ChannelHelper2.getSkuId(cxt) + "&scene=" + scene
        Log.e("bang", "type:$type$path")
        WxMiniHelper.launchMiniProgram(cxt, "", path, type)
    }
}
