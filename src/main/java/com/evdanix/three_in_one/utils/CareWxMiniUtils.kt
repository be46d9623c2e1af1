/*
 * Launches a WeChat mini program. jumpCareWxMini registers a handler with the init callback's
 * acqGatherBack, and the jump only proceeds when that callback calls acqGatherBackErro, whose id
 * becomes the mini program's user name. jumpFocusLPWxMini builds the page path from the user
 * session, the sku, the app type and the callback's scene and position, and picks the mini program
 * type from AppInfo2's flag. launchMiniProgram then creates the IWXAPI with the callback's app id
 * and sends the request.
 */
package com.evdanix.three_in_one.utils

import android.content.Context
import android.widget.Toast

import com.evdanix.three_in_one.init.ThreeInOneInitCallBack
import com.evdanix.three_in_one.init.ThreeInOneInitHelper
import com.evdanix.tool_core.helper.ToastHelper
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import appinfo.AppInfo2
import sku.SkuHelper2
import session.UserSession

object CareWxMiniUtils {
    @JvmStatic
    fun jumpCareWxMini(cxt: Context, sceneC: Int = 26) {
        ThreeInOneInitHelper.instance.getThreeInOneInitCallBack().acqGatherBack(object: ThreeInOneInitCallBack.AcqGatherImpl {
            override fun acqGatherBackErro(originalId: String?) {
                // A null id is replaced by an empty string, so the request is still sent.
                jumpFocusLPWxMini(originalId ?: "", cxt, sceneC)
            }
        })
    }

    private fun jumpFocusLPWxMini(ghId: String, cxt: Context, sceneC: Int) {
        //跳转微信小程序
        val sku = if (sceneC == 8) 772L else SkuHelper2.getSkuId(cxt)
        val scene = if (sceneC == 8) 29 else AppInfo2.getAppType()
        val miniProgramScene =
            ThreeInOneInitHelper.instance.getThreeInOneInitCallBack().getMiniProgramScene()
        val miniProgramPosition =
            ThreeInOneInitHelper.instance.getThreeInOneInitCallBack().getMiniProgramPosition()
        val path: String =
            "pages/generalization/index?mobile=${UserSession.getMobile()}&appType=${scene}&sku=${sku}&sceneC=${sceneC}" +
                    "&scene=${miniProgramScene}&position=${miniProgramPosition}&action=5&platform=1"
        val flag = AppInfo2.getFlag()
        var type = 0
        // Any flag other than this fixed value shows the full path in a toast and asks for type 2;
        // only the matching flag keeps type 0.
        if (flag != 258546) {
            //测试状况下
            ToastHelper.show(path)
            type = 2
        }
        launchMiniProgram(
            cxt, ghId,
            path,
            type
        )
    }

    /**
     * type: 小程序类型 0-正式版;1-开发板;2-测试版
     */
    private fun launchMiniProgram(context: Context, miniName: String, miniPath: String, type: Int) {
        val iwxapi: IWXAPI =
            WXAPIFactory.createWXAPI(context, ThreeInOneInitHelper.instance.getThreeInOneInitCallBack().getWxAppId())
        // Without WeChat installed the user only gets a toast, and nothing is opened or sent.
        if (!iwxapi.isWXAppInstalled) {
            Toast.makeText(context, "下载微信后可跳转", Toast.LENGTH_SHORT).show()
            return
        }
        iwxapi.openWXApp()
        val request: WXLaunchMiniProgram.Req = WXLaunchMiniProgram.Req()
        request.userName = miniName //小程序原始id
        request.path = miniPath //拉起小程序页面的可带参路径
        request.miniprogramType = type //0-正式版;1-开发板;2-测试版
        iwxapi.sendReq(request)
    }
}
