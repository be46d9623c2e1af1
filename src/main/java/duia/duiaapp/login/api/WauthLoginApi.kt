/*
 * Companion-object calls for signing in with an online identity, checking whether the logged-in
 * account has one bound, binding it and unbinding it. Each call puts its fields in a HashMap,
 * turns it into JSON, encrypts it with SM2Util and CommonUtils.pkey, and sends the ciphertext with
 * the current time through LoginApiService. The threading comes from RxSchedulers.compose(). A
 * BaseObserver turns each reply into calls on the WAuthLoginHelper callback interfaces. wauthBind
 * takes its pending identity data from LoginConfig and clears it on success, so the caller must
 * store waitBind, idCardAuthData and bizSeq there first. The other three calls need no such setup:
 * wauthlogin takes its data as parameters, and findBind and cancelBind use LoginHelper's
 * loginToken.
 */
package duia.duiaapp.login.api

import android.text.TextUtils
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.evdanix.signature.encrypt.SM2Util
import com.evdanix.tool_core.dialog.OneBtTitleDialog
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.helper.TimeHelper
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.net.BaseModel
import com.evdanix.tool_core.net.BaseObserver
import com.evdanix.tool_core.net.RxSchedulers
import com.evdanix.tool_core.net.ServiceGenerator
import com.evdanix.tool_core.utils.CommonUtils
import com.tencent.mars.xlog.Log
import duia.duiaapp.login.core.helper.LoginHelper
import duia.duiaapp.login.core.model.UserInfoEntity
import duia.duiaapp.login.core.model.WauthBindEntity
import duia.duiaapp.login.core.util.WAuthLoginHelper
import org.json.JSONObject
import loginconfig.LoginConfig
import appinfo.AppInfo2

/**
 * The class holds no state of its own, and every call goes through the companion object.
 */
class WauthLoginApi {
    companion object {

        /**
         * The identity data is sent as the token with bizSeq, and the user is returned as a
         * UserInfoEntity. A transport error reports -1 to the callback, and a server-side failure
         * reports the server's state code.
         */
        fun wauthlogin(idCardAuthData: String,bizSeq:String,wauthLoginCallback: WAuthLoginHelper.WauthLoginTokenCallback){

            // These keys are the fields the request body carries. platform and authType are fixed
            // at 1. JSONObject(map) keeps them as JSON numbers, while the other values go in as
            // strings.
            val hasmap = HashMap<String, Any>()
            hasmap["terminal"] = "APP"
            hasmap["appType"] = AppInfo2.getAppType()
            hasmap["signtoken"] = AppInfo2.getDeviceId()
            hasmap["platform"] = 1
            hasmap["appVersion"] = AppInfo2.getVersionName()
            hasmap["token"] = idCardAuthData
            hasmap["bizSeq"] = bizSeq
            hasmap["appName"] = CommonUtils.getAppName(AppContextHelper.context().packageName)
            hasmap["authType"] = 1
            val content= JSONObject(hasmap).toString()

            // The encrypted string is the only payload argument, so no field of the map reaches
            // the server in plain form.
            val messge = SM2Util.encrypt(
                CommonUtils.pkey,
                content
            )
            println("wauthlogin登录 encrypt:$messge 99999")

            // The current time travels as a second argument next to the ciphertext.
            ServiceGenerator.getService(LoginApiService::class.java!!)
                .wauthLogin(messge, TimeHelper.getCurrentTime())
                .compose(RxSchedulers.compose())
                .subscribe(object :
                    BaseObserver<UserInfoEntity>() {


                    // If the server returns a null entity, no callback fires, so the caller gets
                    // neither a success nor a failure.
                    override fun onSuccess(entity: UserInfoEntity?) {
                        if (entity != null) {
                            Log.e("wauthlogin登录  wauthlogin", entity.toString() + "")
                            wauthLoginCallback.okLoginTokenCallback(entity)
                        }

                    }


                    // super.onError runs first so the base observer's own handling happens before
                    // the callback sees -1.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        Log.e("wauthlogin登录  wauthlogin", e.toString())
                        wauthLoginCallback.faileLoginTokenCallback(-1)
                    }

                    // When model is null, the caller is told nothing. Otherwise its state, for
                    // example a server code, is passed on unchanged.
                    override fun onException(model: BaseModel<*>?) {
                        super.onException(model)
                        model?.let {
                            Log.e("wauthlogin登录  wauthlogin", "${it.state},${it.stateInfo}")
                            wauthLoginCallback.faileLoginTokenCallback(it.state)
                        }
                    }
                })
        }



        /**
         * 判断是否绑定网络身份
         */
        fun findBind(bind: WAuthLoginHelper.WauthLoginFindBind?) {
            // The ticket is the current login token, so this lookup assumes a user is already
            // signed in.
            val hasmap = HashMap<String, Any>()
            hasmap["ticket"] = LoginHelper.getInstance().loginToken
            hasmap["authType"] = 1
            val content= JSONObject(hasmap).toString()

            val messge = SM2Util.encrypt(
                CommonUtils.pkey,
                content
            )
            println("wauthlogin登录 encrypt:$messge 1111")

            ServiceGenerator.getService(LoginApiService::class.java!!)
                .findWauthBind(messge, TimeHelper.getCurrentTime())
                .compose(RxSchedulers.compose())
                .subscribe(object :
                    BaseObserver<Boolean>() {


                    // A true or false body is forwarded as is, while a null body ends without any
                    // callback.
                    override fun onSuccess(b: Boolean?) {
                        Log.e("wauthlogin登录  findBind", "绑定状态" + b)

                        b?.let { bind?.okFindBind(it) }

                    }


                    override fun onError(e: Throwable) {
                        super.onError(e)
                        bind?.faileFindBind(-1)
                        Log.e("wauthlogin登录  findBind", "获取绑定状态异常:" + e)
                    }

                    // Unlike wauthlogin, every server-side failure here is collapsed to -1, and
                    // the state code is only logged.
                    override fun onException(model: BaseModel<*>?) {
                        super.onException(model)
                        model?.let {
                            Log.e("wauthlogin登录  findBind", "获取绑定状态异常:" + it.stateInfo)
                        }

                        // This line sits outside the let block, so a null model also reports -1.
                        bind?.faileFindBind(-1)
                    }
                })
        }

        /**
         * 绑定网络身份
         */
        fun wauthBind(bind: WAuthLoginHelper.WauthLoginBind?) {

            // Each of these three guards returns without calling bind. A call with nothing pending
            // therefore leaves the caller with no answer.
            if (!LoginConfig.waitBind) {
                return
            }

            if (TextUtils.isEmpty(LoginConfig.idCardAuthData)) {
                return
            }

            if (TextUtils.isEmpty(LoginConfig.bizSeq)) {
                return
            }


            // The ticket links the stored identity token and bizSeq to the account that is logged
            // in now.
            val hasmap = HashMap<String, Any>()
            hasmap["ticket"] = LoginHelper.getInstance().loginToken
            hasmap["token"] = LoginConfig.idCardAuthData
            hasmap["bizSeq"] = LoginConfig.bizSeq
            hasmap["appName"] = CommonUtils.getAppName(AppContextHelper.context().packageName)
            hasmap["authType"] = 1

            val content= JSONObject(hasmap).toString()

            val messge = SM2Util.encrypt(
                CommonUtils.pkey,
                content
            )
            println("wauthlogin登录  wauthBind encrypt:$messge 8888")

            ServiceGenerator.getService(LoginApiService::class.java!!)
                .wauthBind(messge, TimeHelper.getCurrentTime())
                .compose(RxSchedulers.compose())
                .subscribe(object :
                    BaseObserver<WauthBindEntity>() {


                    // All three LoginConfig fields are cleared before okBind. A later wauthBind
                    // call then stops at the waitBind guard until new identity data is stored.
                    override fun onSuccess(entity: WauthBindEntity?) {

                        Log.e("wauthlogin登录  wauthBind", "绑定成功")
                        LoginConfig.idCardAuthData = ""
                        LoginConfig.waitBind = false
                        LoginConfig.bizSeq = ""

                        bind?.okBind()
                    }


                    // Only a log is written here: bind is not notified and LoginConfig keeps its
                    // pending data.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        Log.e("wauthlogin登录  wauthBind", "绑定异常:" + e)
                    }

                    override fun onException(model: BaseModel<*>?) {
                        super.onException(model)
                        model?.let {
                            Log.e("wauthlogin登录  wauthBind", "绑定异常:" + it.stateInfo)
                            //绑定成功
                            if (it.state == 1) {
                                Log.e("wauthlogin登录  wauthBind", "绑定成功")
                                LoginConfig.idCardAuthData = ""
                                LoginConfig.waitBind = false
                                LoginConfig.bizSeq = ""

                                bind?.okBind()
                            }else if (it.state==204){
                                //token已被绑定
                                if (ActivityUtils.getTopActivity() is FragmentActivity){
                                    // The dialog needs a FragmentManager, so it is shown only when
                                    // the top activity is a FragmentActivity. Otherwise the same
                                    // text is shown as a toast. In this branch LoginConfig is left
                                    // as it is, so waitBind stays true.
                                    OneBtTitleDialog
                                        .newInstance(false, false, Gravity.CENTER)
                                        .setActionText("确定")
                                        .setTitleText("该网络身份已绑定其它对啊平台账号，请在解除对应绑定关系后再尝试~")
                                        .setActionListener { }
                                        .show((ActivityUtils.getTopActivity() as FragmentActivity).supportFragmentManager,null)
                                }else{
                                    ToastHelper.showMessage("该网络身份已绑定其它对啊平台账号，请在解除对应绑定关系后再尝试~")
                                }

                            }
                        }
                    }
                })
        }

        /**
         * 解除绑定
         */
        fun cancelBind(bind: WAuthLoginHelper.WauthLoginUnBind?) {
            // The request body has the same fields as findBind's, the ticket and authType 1.
            val hasmap = HashMap<String, Any>()
            hasmap["ticket"] = LoginHelper.getInstance().loginToken
            hasmap["authType"] = 1
            val content= JSONObject(hasmap).toString()


            val messge = SM2Util.encrypt(
                CommonUtils.pkey,
                content
            )
            println("wauthlogin登录 cancelBind encrypt:$messge 6666")

            ServiceGenerator.getService(LoginApiService::class.java!!)
                .cancelWauthBind(messge, TimeHelper.getCurrentTime())
                .compose(RxSchedulers.compose())
                .subscribe(object :
                    BaseObserver<WauthBindEntity>() {


                    // The success toast is shown before okUnBind, so a callback that navigates
                    // away runs after the message is queued.
                    override fun onSuccess(entity: WauthBindEntity?) {
                        Log.e("wauthlogin登录  cancelBind", "解除绑定成功")
                        ToastHelper.showMessage("解除绑定成功")
                        bind?.okUnBind()
                    }


                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Transport errors report -1. A server failure other than state 1 reports
                        // the server's state code.
                        bind?.faileUnBind(-1)
                        Log.e("wauthlogin登录  cancelBind", "解除绑定异常:" + e)
                    }

                    override fun onException(model: BaseModel<*>?) {
                        super.onException(model)
                        model?.let {
                            Log.e("wauthlogin登录  cancelBind", "解除绑定异常:" + it.stateInfo)
                            // State 1 is handled like onSuccess, with a toast and okUnBind. Any
                            // other state, for example 204, is passed on through faileUnBind(204).
                            if (it.state==1){
                                ToastHelper.showMessage("解除绑定成功")
                                bind?.okUnBind()
                            } else {
                                bind?.faileUnBind(it.state)
                            }
                        }
                        // A null model skips the let block above, so this line is the only failure
                        // report in that case, with -1.
                        if (model == null) {
                            bind?.faileUnBind(-1)
                        }
                    }
                })
        }
    }
}
