/*
 * Launches a WeChat mini program page through the WeChat Open SDK. The launch path carries the
 * current college id, user id, sku id and app type as query parameters. Debug builds toast that
 * path before sending, and the app flag decides which mini program type is opened.
 */
package duia.duiaapp.login.ui.wechat

import appinfo.AppInfo2
import session.UserSession
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.utils.CommonUtils2
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import loginconfig.LoginConfig
import sku.SkuHelper2

/**
 * 跳转微信小程序
 */
class LoginXCXHelper {

    companion object {
        fun goXCX_GZ() {
            var appId = LoginConfig.appId
            // A new IWXAPI is created on each call, registered under LoginConfig.appId.
            var api: IWXAPI = WXAPIFactory.createWXAPI(AppContextHelper.getContext(), appId)
            var req = WXLaunchMiniProgram.Req()
            req.userName = "YOUR_MINI_PROGRAM_ID" // 填小程序原始id
            req.path =
                "guidance/guide/index?collegeId=" + SkuHelper2.getCollegeId(AppContextHelper.getContext()) + "&userId=" + UserSession.getUserId() + "&skuId=" + SkuHelper2.getSkuId(
                    AppContextHelper.getContext()
                ) + "&platform=1&appType=" + AppInfo2.getAppType()// 拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
            if (CommonUtils2.isNotEmpty(AppInfo2.environment()) &&
                AppInfo2.environment() == "debug"
            ) {
                ToastHelper.showToast(req.path)
            }
            // Flag 258546 opens type 0, which the SDK treats as the release build; every other
            // flag opens type 2, the preview build.
            if(AppInfo2.getFlag() == 258546){
                req.miniprogramType = 0
            }else{
                req.miniprogramType = 2// 可选打开 开发版，体验版和正式版
            }
            api.sendReq(req)
        }
    }
}
