/*
 * Decides whether the current user counts as having followed, by asking a backend or a config
 * override, and then either unlocks a feature or shows one of three dialogs. queryUserAddWx builds
 * the request observable. checkFocusLpStateByNet, the timer in startDelayCheckLP, and showDialog
 * through checkStateByNet each subscribe to it and branch on code 200 and the boolean data. A true
 * result sets LoginUtils.isFocusLp, which lets later showDialog calls skip the network. Negative
 * results go to checkFocusFailureByNet or showDialogNotRequest, which choose a dialog from the
 * browserKey/buttonKey pair.
 */
package com.evdanix.ssx.app_ssx.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.evdanix.duia_offline.ui.offlinecache.view.OfflineCacheActivity
import com.evdanix.qbank_transfer.QbankTransferHelper
import com.evdanix.ssx.app_ssx.ui.dialog.FocusOnLearningPlannerDialogANew
import com.evdanix.ssx.app_ssx.ui.dialog.FocusOnLearningPlannerDialogB
import com.evdanix.ssx.app_ssx.ui.dialog.FocusOnLearningPlannerDialogC
import com.evdanix.ssx.lib_common.ssx.LoginUtils
import com.evdanix.ssx.lib_common.ui.widget.TickCountDownTimer
import com.evdanix.ssx.robot_chat.BaseModel
import com.evdanix.ssx.robot_chat.RobotChatAPI
import com.evdanix.ssx.robot_chat.RobotChatService
import com.evdanix.tool_core.helper.TopActivityHelper
import com.evdanix.tool_core.utils.CommonUtils2
import com.evdanix.videotransfer.VideoTransferHelper
import com.evdanix.videotransfer.entity.ScreenOrientationEvent
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.net.URLEncoder
import java.util.HashMap
import config.ConfigManager
import appconfig.AppConfigManager
import transformer.BaseModelTransformer
import org.greenrobot.eventbus.EventBus
import popup.AppManager
import popup.DialogConfig.DialogShowPosition

/**
 * Because this is a singleton, the timer, running flag, cached API and disposable live for the
 * whole process and are shared by every caller.
 */
object FocusOnLearningPlannerUtils {
    /**
     * startDelayCheckLP creates this at most once; later calls reuse it and only reset its
     * duration.
     */
    private var countDownTimer: TickCountDownTimer? = null
    /**
     * Only the timer callbacks change this flag; startDelayCheckLP does not restart the timer
     * while it is true.
     */
    private var isCountDownTimerRunning = false
    /**
     * queryUserAddWx creates this on its first call and reuses it afterwards.
     */
    private var api: RobotChatAPI? = null
    /**
     * Holds the most recent subscription from any of the three subscribers, so a new request
     * replaces the reference to an earlier one.
     */
    private var disposable: Disposable? = null

    /**
     * 重新请求是否关注lp，优先调后台请求，该方法适合app退到后台或者某些节点需要重新请求判断是否已经关注了lp
     */
    fun checkFocusLpStateByNet(context: Context) {
        val api = queryUserAddWx(context)
        // A non-200 code, false data, or an error all lead to checkFocusFailureByNet; only code
        // 200 with true data marks the user as followed.
        disposable = api.subscribe({ booleanBaseModel ->
            Log.e("luyang", "下发jumpToWXContacts = true不再弹框333:  ${booleanBaseModel.data}")
            if (booleanBaseModel.code == 200) {
                // In RxJava 2, an exception thrown inside this lambda is passed to the error
                // handler, so a 200 response with null data also ends in checkFocusFailureByNet.
                val success = booleanBaseModel.data!!
                if (success) {
                    LoginUtils.isFocusLp = true
                } else {
                    //后台返回关注失败，执行后续弹框
                    checkFocusFailureByNet()
                }
            } else {
                //后台接口异常，执行后续弹框
                checkFocusFailureByNet()
            }
            // 同步下发时 subscribe 尚未返回，disposable 可能为空
            disposable?.let {
                if (!it.isDisposed) {
                    it.dispose()
                }
            }
            disposable = null
        }) {
            //请求出错也执行弹窗检测
            checkFocusFailureByNet()
        }
    }

    /**
     * 检查关注失败后的弹框是否可以弹出
     */
    internal fun checkFocusFailureByNet() {
        // This is reset first so that the next showDialog call falls back to the network request
        // instead of the fast path.
        LoginUtils.isFocusLp = false
        val currentActivity = TopActivityHelper.getInstance().getTopActivity()
        if (LoginUtils.videoLockEnabled) VideoTransferHelper.getInstance().setVideoHasLock(true)
        var browserKey = ""
        var buttonKey = ""
        if (LoginUtils.focusPopupSwitch) {
            browserKey = ""
            buttonKey = ""
        }
        // All three conditions must hold: a top activity, a non-empty browserKey and
        // focusDialogEnabled. focusDialogShown is set only in that case.
        if (currentActivity != null && CommonUtils2.isNotEmpty(browserKey) && LoginUtils.focusDialogEnabled) {
            Log.e("luyang", "下发jumpToWXContacts = true不再弹框88899000:")
            showDialogNotRequest(currentActivity, browserKey, buttonKey)
            LoginUtils.focusDialogShown = true
        }
    }

    /**
     * 开始倒计时，时长（分钟）取自配置
     */
    fun startDelayCheckLP(context: Context) {
        // The config value is a number of minutes. A missing or empty value becomes null, so no
        // timer is created. A non-numeric value makes toInt throw.
        val focusPopsupTasksTimers =
                ConfigManager.getInstance().getValue(context, "Pop_ups_task_timers_3").let {
                    if (TextUtils.isEmpty(it)) {
                        null
                    } else {
                        it
                    }
                }?.toInt()
        // For example, "5" gives 5*60*1000 = 300000 ms. The multiplication happens in Int before
        // toLong, so the result is only correct up to 35791 minutes.
        val popsupTasksTimers = ((focusPopsupTasksTimers?.times(60))?.times(1000))?.toLong()
        if (countDownTimer == null && popsupTasksTimers != null) {
            // The timer is built only once, so its onFinish keeps the context from that first
            // call, and later calls with other contexts do not change it.
            countDownTimer = object : TickCountDownTimer(popsupTasksTimers, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    isCountDownTimerRunning = true
                }

                override fun onFinish() {
                    isCountDownTimerRunning = false

                    LoginUtils.delayCheckFinished = true
                    val api = queryUserAddWx(context)
                    // This repeats the branching in checkFocusLpStateByNet: a non-200 code, false
                    // data or an error runs the failure check.
                    disposable = api.subscribe({ booleanBaseModel ->
                        Log.e("luyang", "下发jumpToWXContacts = true不再弹框555:  ${booleanBaseModel.data}")
                        if (booleanBaseModel.code == 200) {
                            val success = booleanBaseModel.data!!
                            if (success) {
                                LoginUtils.isFocusLp = true
                            } else {
                                //后台返回关注失败，执行后续弹框
                                checkFocusFailureByNet()
                            }
                        } else {
                            //后台接口异常，执行后续弹框
                            checkFocusFailureByNet()
                        }
                        // 同步下发时 subscribe 尚未返回，disposable 可能为空
                        disposable?.let {
                            if (!it.isDisposed) {
                                it.dispose()
                            }
                        }
                        disposable = null
                    }) {
                        //请求出错也执行弹窗检测
                        checkFocusFailureByNet()
                    }
                }
            }
        }
        // The timer restarts only when it is not running. setMillisInFuture applies the current
        // config value first, so a changed value takes effect on the next start.
        if (!isCountDownTimerRunning && popsupTasksTimers != null) {
            if (countDownTimer != null) countDownTimer!!.setMillisInFuture(
                    popsupTasksTimers!!
            )
            if (countDownTimer != null) countDownTimer!!.start()
        }
        // This runs on every call, even when the config is empty and no timer runs; only onFinish
        // sets it back to true.
        LoginUtils.delayCheckFinished = false
    }

    /**
     * 展示弹框
     */
    fun showDialog(context: Context, browserKey: String, buttonKey: String) {
        // Fast path with no request. The Pop_up1 pair unlocks transfer, the Pop_up4 pair opens
        // OfflineCacheActivity, and any other pair only releases the video lock.
        if (LoginUtils.isLogin(context) && LoginUtils.isFocusLp) {
            if (LoginUtils.videoLockEnabled) VideoTransferHelper.getInstance().setVideoHasLock(false)
            if ("Pop_up1_pv" == browserKey && "Pop_up1_button" == buttonKey) {
                QbankTransferHelper.getInstance().unlockTransfer()
            } else if ("Pop_up4_pv" == browserKey && "Pop_up4_button" == buttonKey) {
                MobclickAgent.onEvent(context, "uchuancun")
                context.startActivity(Intent(context, OfflineCacheActivity::class.java))
            }
        } else {
            //请求解锁接口去检测关注lp
            checkStateByNet(context, browserKey, buttonKey)
        }
    }

    /**
     * 请求解锁接口，判断是否弹框
     */
    private fun checkStateByNet(context: Context, browserKey: String, buttonKey: String) {
        val api = queryUserAddWx(context)
        // Unlike the other two subscribers, the error handler here only logs. A failed request
        // therefore shows no dialog and unlocks nothing.
        disposable = api.subscribe({ booleanBaseModel ->
            Log.e("luyang", "下发jumpToWXContacts = true不再弹框444:  " + booleanBaseModel.data)
            if (booleanBaseModel.code == 200) {
                //是否关注lp状态判断
                if (booleanBaseModel.data!!) {
                    //关注过，解锁转存
                    if (LoginUtils.videoLockEnabled) VideoTransferHelper.getInstance().setVideoHasLock(false)
                    // The flag is cached only for logged-in users, so a logged-out user goes
                    // through the request on every showDialog call.
                    if (LoginUtils.isLogin(context)) {
                        LoginUtils.isFocusLp = true
                    }
                    if ("Pop_up1_pv" == browserKey && "Pop_up1_button" == buttonKey) {
                        QbankTransferHelper.getInstance().unlockTransfer()
                    } else if ("Pop_up4_pv" == browserKey && "Pop_up4_button" == buttonKey) {
                        MobclickAgent.onEvent(context, "uchuancun")
                        val intent = Intent(context, OfflineCacheActivity::class.java)
                        context.startActivity(intent)
                    }
                } else {
                    // A 200 response with false data shows the dialog directly and does not query
                    // again.
                    showDialogNotRequest(context, browserKey, buttonKey)
                }
            } else {
                //后台接口异常或过期，执行后续弹框
                Log.e("luyang", "下发jumpToWXContacts = true不再弹框8889900" + 2 + ":")
                showDialogNotRequest(context, browserKey, buttonKey)
            }
            // 同步下发时 subscribe 尚未返回，disposable 可能为空
            disposable?.let {
                if (!it.isDisposed) {
                    it.dispose()
                }
            }
            disposable = null
        }) {
            Log.e("luyang", "下发jumpToWXContacts = true不再弹框88899003:")
        }
    }

    /**
     * 不再请求接口直接展示弹框
     */
    internal fun showDialogNotRequest(context: Context, browserKey: String, buttonKey: String) {
        // Every path that reaches a dialog locks the video again when videoLockEnabled is set,
        // undoing the unlock done on the success paths.
        if (LoginUtils.videoLockEnabled) VideoTransferHelper.getInstance().setVideoHasLock(true)
        // If either key is empty, nothing happens beyond that lock.
        if (CommonUtils2.isNotEmpty(browserKey) && CommonUtils2.isNotEmpty(buttonKey)) {
            //1.获取当前activity
            val activity = TopActivityHelper.getInstance().getTopActivity()
            if (activity != null) {
                val pageName = activity.localClassName
                // The match is a substring test on the activity's class name.
                if (pageName.contains("DuiaVideoPlayerActivity")) {
                    //当前是视频播放页时通知切换屏幕方向
                    EventBus.getDefault().post(ScreenOrientationEvent(2))
                }
            }
            //2.获取fragmentManager
            var fragmentManager: FragmentManager? = null
            // The top activity's manager is preferred. The passed context is used only when there
            // is no top activity and the context is an AppCompatActivity; otherwise no dialog is
            // shown.
            if (activity == null) {
                if (context is AppCompatActivity) {
                    fragmentManager = context.supportFragmentManager
                }
            } else {
                fragmentManager = activity.supportFragmentManager
            }

            //3.展示弹窗
            if (fragmentManager != null) {
                // The Pop_up6 pair starts DialogB through its own start method and bypasses
                // AppManager. The Pop_up11 pair gets DialogC, and every other pair gets
                // DialogANew.
                if ("Pop_up6_pv" == browserKey && "Pop_up6_button" == buttonKey) {
                    FocusOnLearningPlannerDialogB.start(context, browserKey, buttonKey)
                } else {
                    val dialog = if ("Pop_up11_pv" == browserKey
                            && "Pop_up11_button" == buttonKey
                    ) {
                        FocusOnLearningPlannerDialogC.newInstance(browserKey, buttonKey)
                    } else {
                        FocusOnLearningPlannerDialogANew.newInstance(browserKey, buttonKey)
                    }
                    Log.e("unlock", "showDialogNotRequest dialog:" + dialog.javaClass.simpleName)
                    // The dialog's simple class name is used as its tag, which is how hideDialogC
                    // finds DialogC later.
                    AppManager.getInstance().showDialog(fragmentManager, dialog,
                        dialog.javaClass.simpleName,
                        1000,
                        DialogShowPosition.ANY_WHERE)
                }
            }
        }
    }

    /**
     * 隐藏弹框C
     */
    fun hideDialogC() {
        // This only dismisses a dialog registered under DialogC's simple class name by
        // showDialogNotRequest.
        AppManager.getInstance().dismissDialog(FocusOnLearningPlannerDialogC::class.java.simpleName, true)
    }

    /**
     * 判断用户是否关注该LP（只请求接口不解锁，想要让接口返回true需要用户添加LP）
     * 或者接口是true需要解锁
     */
    fun queryUserAddWx(context: Context): Observable<BaseModel<Boolean>> {
        if (null == api) {
            api = RobotChatService.makeCall()
        }
        // The JSON body holds the mobile number, platform 1 and appType. It is RSA-encrypted with
        // the service's public key and then URL-encoded, since it is sent as a request parameter.
        val param: MutableMap<String, Any> = HashMap()
        val phone = LoginUtils.getMobile()
        param["mobile"] = phone
        param["platform"] = 1
        param["appType"] = AppConfigManager.getInstance().getAppType()
        val body = Gson().toJson(param)
        val encryptedParam = URLEncoder.encode(
                RobotChatService.encryptWithRSA(body, RobotChatService.PUBLIC_KEY),
                "UTF-8"
        )
        val jumpToWXContacts = ConfigManager.getInstance().getValue(context, "jumpToWXContacts")
        // The body is built even on this branch. Only the exact string "true" takes it; any other
        // value, including a missing one, goes to the network.
        return if ("true" == jumpToWXContacts) {
            // This emits a single code-200 true result and never completes, so every subscriber
            // treats the user as followed and no request is made.
            Observable.create { emitter ->
                emitter.onNext(BaseModel(200, true, ""))
                Log.e("luyang", "下发jumpToWXContacts = true不再弹框")
            }
        } else {
            // The current time in milliseconds is sent with each call, and BaseModelTransformer is
            // applied before subscribers see the result.
            api!!.getUserAddWxNew(encryptedParam, System.currentTimeMillis())
                    .compose(BaseModelTransformer())
        }
    }
}
