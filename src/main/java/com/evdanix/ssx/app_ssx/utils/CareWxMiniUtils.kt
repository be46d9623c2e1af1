/*
 * Opens a follow mini program in two steps: AcqService.gatherAcqLink is asked for a link using the
 * SKU id, position and scene, and its callback passes that link to jumpFocusLPWxMini. That method
 * then launches the mini program with the link and a generalization page path carrying the user's
 * mobile, app type, SKU id, sceneC, scene and position.
 */
package com.evdanix.ssx.app_ssx.utils

import android.content.Context
import com.evdanix.ssx.lib_common.ssx.LoginHelper
import com.evdanix.ssx.lib_common.utils.ChannelHelper2
import com.example.duia_customerService.acq.AcqService
import sku.SkuHelper2
import appconfig.AppConfigManager
import wxmini.WxMiniHelper

object CareWxMiniUtils {

    /**
     * 关注模板化
     */
    @JvmStatic
    fun jumpCareWxMini(cxt: Context, sceneC: Int = 1) {
        // This overload fixes the scene to "my_index" in the request, and jumpFocusLPWxMini's
        // default uses the same scene in the path.
        AcqService.gatherAcqLink(SkuHelper2.getSkuId(cxt).toInt(), "", "my_index", true){
                it -> jumpFocusLPWxMini(it, cxt, sceneC)
        }
    }

    /**
     * 关注模板化
     */
    @JvmStatic
    fun jumpCareWxMini(cxt: Context, sceneC: Int = 1,scene: String,position: String) {
        // The same scene and position go both into the request and into the page path.
        AcqService.gatherAcqLink(SkuHelper2.getSkuId(cxt).toInt(), position, scene, true){
            it -> jumpFocusLPWxMini(it, cxt, sceneC, scene, position)
        }
    }


    /**
     * 跳转关注小程序
     */
    private fun jumpFocusLPWxMini(lpPath: String, context: Context, sceneC: Int, scene: String = "my_index", position: String = "") {
        // Type 0 is chosen only for "release"; every other environment gives 2, as in
        // BangWxMiniUtils.
        val type:Int = if ("release" == AppConfigManager.getInstance().getEnvironment()) {
            0
        } else {
            2
        }
        val skuId = ChannelHelper2.getSkuId(context)
        val appType = AppConfigManager.getInstance().getAppType()
        // appType and skuId are joined with no separator, so appType 3 and skuId 7 give
        // "appType=37"; action and platform are fixed values.
        val path = ("pages/generalization/index?"
                + "mobile=" +  LoginHelper.getMobile()
                + "&appType=" + appType + skuId
                + "&sceneC=" + sceneC
                + "&scene=" + scene
                + "&position=" + position
                + "&action=" + "5"
                + "&platform=" + "1")

        WxMiniHelper.launchMiniProgram(context, lpPath, path, type)
    }
}
