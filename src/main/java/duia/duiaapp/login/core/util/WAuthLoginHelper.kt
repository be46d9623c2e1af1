/*
 * Runs an identity-authorization flow through WAuthService and then, depending on actionType,
 * either logs in or starts a bind with the returned ID-card data. A per-call bizSequence ties the
 * authorization to the later server request. While a login or bind is unresolved, the ID-card
 * data, the bizSequence and a pending flag are kept in LoginConfig; a successful login clears
 * them. A failed login finishes the activity and opens the registration/login screen through
 * gotoLogin.
 */
package duia.duiaapp.login.core.util

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import appinfo.AppInfo2
import cn.wh.auth.WAuthService
import cn.wh.auth.bean.WParams
import com.evdanix.tool_core.helper.IntentFactory
import com.evdanix.tool_core.helper.TimeHelper
import com.evdanix.tool_core.utils.CommonUtils2
import duia.duiaapp.login.api.WauthLoginApi
import duia.duiaapp.login.core.helper.LoginToastHelper
import duia.duiaapp.login.core.model.UserInfoEntity
import loginconfig.LoginConfig
import loginsdk.LoginSdkManager

class WAuthLoginHelper {
     fun doAuthResult(activity: Activity, actionType:Int, callback: WauthLoginBind?) {
        // The sequence comes from the app id, a "+" and the current time, passed through
        // ImagePathHelper.encode, so it differs with each call; the same value is reused for the
        // login request and the stored pending state.
        var bizSequence = ImagePathHelper.encode(AppInfo2.appId() + "+" + TimeHelper.currentTimeMillis())
        System.out.println("wauthlogin登录 bizSeq:$bizSequence 33333")
        val wParams = WParams(LoginConfig.wauthAppId, LoginConfig.wauthAppKey, bizSequence, 0)
        WAuthService(activity, wParams).getAuthResult { result ->
            Log.e("result:..wauthlogin...",result.toString())
            System.out.println("-----------" + result.resultCode)
            System.out.println("-----------" + result.resultDesc)
            // By operator precedence this reads (environment not empty and equals "debug") or
            // environment empty, so the result-code toast shows in debug builds and when no
            // environment is set.
            if(CommonUtils2.isNotEmpty(AppInfo2.environment())&&"debug" == AppInfo2.environment()||TextUtils.isEmpty(AppInfo2.environment())){
               var log= "授权${result.resultCode}"
                Toast.makeText(activity,log, Toast.LENGTH_SHORT).show()
            }
            //3、授权结果说明
            if ("C0000000" == result.resultCode) {
                // Only this matching result code reaches the login or bind branches; any other
                // code ends after the logging and optional toast.
                System.out.println("----extrasData------" + result.resultData.extrasData)
                var idCardAuthData= result.resultData.idCardAuthData
                var certPwdData= result.resultData.certPwdData
                var extrasData= result.resultData.extrasData
            //登录 绑定
                if(actionType==1){
                    //登录
                    WauthLoginApi.wauthlogin(idCardAuthData,bizSequence,object :WauthLoginTokenCallback{
                        // On failure the authorization is not thrown away: the ID-card data, the
                        // sequence and pending = true are saved after the screen switch, for
                        // whatever picks up the pending state.
                        override fun faileLoginTokenCallback(errorCode: Int) {
                            activity.finish()
                            gotoLogin()
                            LoginConfig.wauthIdCardAuthData = idCardAuthData
                            LoginConfig.wauthPending = true
                            LoginConfig.wauthBizSeq = bizSequence
                        }

                        override fun okLoginTokenCallback(userInfoEntity: UserInfoEntity?) {
                            try {
                                // A successful login clears all three pending fields before saving
                                // the user.
                                LoginConfig.wauthIdCardAuthData = ""
                                LoginConfig.wauthPending = false
                                LoginConfig.wauthBizSeq = ""
                                LoginSdkManager.instance().saveUser(activity, userInfoEntity)
                                LoginToastHelper.show("验证码登录成功")
                            }catch (exception: Exception){
                                // Any exception from saving the user or showing the toast is only
                                // printed and is not passed on to the caller.
                                exception.printStackTrace()
                            }
                        }
                    })


                }else if(actionType==2){
                    // Binding stores the same pending state as a failed login before the request;
                    // callback may be null, and actionType values other than 1 and 2 do nothing.
                    LoginConfig.wauthIdCardAuthData = idCardAuthData
                    LoginConfig.wauthPending = true
                    LoginConfig.wauthBizSeq = bizSequence
                    WauthLoginApi.wauthBind(callback)

                }
            }
        }
    }

    interface WauthLoginBind{
        fun okBind()
    }
    interface WauthLoginUnBind{
        fun okUnBind()
        fun faileUnBind(code: Int)
    }
    interface WauthLoginFindBind{
        fun okFindBind(isBind:Boolean)
        fun faileFindBind(code: Int)
    }
    interface WauthLoginTokenCallback {
        fun okLoginTokenCallback( userInfoEntity:UserInfoEntity?);
        fun faileLoginTokenCallback(errorCode:Int)
    }
    /**
     * wauthlogin登录注册
     */
    fun gotoLogin(){
        // The wauthloginback flag marks the opened screen as reached from this flow.
        var bundle= Bundle()
        bundle.putString("type", "duiaapp")
        bundle.putString("task", "finish")
        bundle.putString("scene", "my_index")
        bundle.putBoolean("wauthloginback", true)
        bundle.putString("position", "r_wdzcwz_myregister")
        IntentFactory.start(61591,bundle)
    }
}
