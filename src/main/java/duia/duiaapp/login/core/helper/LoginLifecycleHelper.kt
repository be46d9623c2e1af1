/*
 * Detects a return to the app after more than five minutes in the background and, if the user is
 * logged in, shows VerifyIdentityDialog. binderLifecycle routes activity stop, destroy and resume
 * events to onStopped, onDestroyed and onResumed. A stop while the process is not foreground
 * starts a single five-minute Handler timer, and when it expires it sets backgroundTimeOut. A
 * resume cancels the timer, shows the dialog if the flag is set and a session exists, and then
 * clears the flag. binderOneKeyLifecycle registers a separate set of callbacks that apply dialog
 * themes to one-key login screens and force immersive full screen on carrier authorization
 * screens.
 */
package duia.duiaapp.login.core.helper

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import session.UserSession
import cc.quicklogin.sdk.open.LoginAuthActivity
import cn.jiguang.verifysdk.CtLoginActivity
import com.chuanglan.shanyan_sdk.view.CmccLoginActivity
import com.cmic.gen.sdk.view.GenLoginAuthActivity
import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.VerifyIdentityDialog
import duia.duiaapp.login.ui.userlogin.login.view.LoginActivity
import duia.duiaapp.login.ui.userlogin.login.view.OneKeyLoginActivity

class LoginLifecycleHelper {
    companion object {
        //是否来自于后台
        var fromBackgroud = false

        //后台停留是否超时
        var backgroundTimeOut = false

        /**
         * A non-null mHandler means a countdown is pending or has already fired and has not been
         * cleared. It stays set after firing until removeTimer runs.
         */
        private var mHandler: Handler? = null

        /**
         * Removing the posted task and clearing the reference cancels the timer. The task also
         * checks mHandler and does nothing once it is null.
         */
        private fun removeTimer() {
            if (mHandler != null) {
                mHandler?.removeCallbacksAndMessages(null)
                mHandler = null
            }
        }

        /**
         * The early return keeps repeated stops from restarting the countdown, so the five minutes
         * count from the first background stop since the last resume or main-activity destroy.
         */
        private fun startTimer() {
            if (mHandler != null) {
                return
            }

            mHandler = Handler()
            // The delay is 5 * 60 * 1000 = 300000 ms.
            mHandler?.postDelayed({
                if (mHandler != null) {
                    Log.e("LoginLifecycleHelper", "(startTimer:${Thread.currentThread().getStackTrace()[2].lineNumber}) 超时了")
                    backgroundTimeOut = true
                }
            }, 5 * 60 * 1000L)
        }

        /**
         * The process counts as foreground only if an entry matches this package name with
         * IMPORTANCE_FOREGROUND. A null process list is treated as background.
         */
        private fun isAppOnForeground(activity: Activity): Boolean {
            val activityManager = activity.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val packageName = activity.applicationContext.packageName

            var processInfos = activityManager.runningAppProcesses
            if (null == processInfos) return false
            for (appProcess in processInfos) {
                // The name of the process that this object is associated with.
                if (appProcess.processName == packageName && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true
                }
            }
            return false
        }

        /**
         * This value is matched as a substring of package + '.' + localClassName. When it is null,
         * "MainActivity" is used instead.
         */
        var mMainActivity: String? = null

        internal fun onStopped(activity: Activity) {
            // Each stop re-evaluates fromBackgroud, and the timer starts only when the process is
            // not foreground at that moment.
            fromBackgroud = if (!isAppOnForeground(activity)) {
                startTimer()
                true
            } else {
                false
            }
        }

        internal fun onDestroyed(activity: Activity) {
            val name = activity.packageName + '.' + activity.localClassName
            // For example, package "a.b" with localClassName "ui.MainActivity" gives
            // "a.b.ui.MainActivity", which contains "MainActivity", so any pending timer is
            // cancelled.
            if (name.contains(mMainActivity ?: "MainActivity")) {
                removeTimer()
            }
        }

        /**
         * The timer is cancelled first, so it cannot fire after the return. The flag is cleared
         * after the check, so one timeout shows the dialog at most once.
         */
        internal fun onResumed(activity: Activity) {
            removeTimer()
            if (backgroundTimeOut && UserSession.isLogin()) {
                VerifyIdentityDialog(activity).show()
            }
            backgroundTimeOut = false
        }

        /**
         * A null application registers nothing.
         */
        fun binderLifecycle(application: Application?) {
            application?.run {
                this.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                    override fun onActivityPaused(activity: Activity) {}

                    override fun onActivityStarted(activity: Activity) {}

                    override fun onActivityDestroyed(activity: Activity) {
                        LoginLifecycleHelper.onDestroyed(activity)
                    }

                    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

                    override fun onActivityStopped(activity: Activity) {
                        LoginLifecycleHelper.onStopped(activity)
                    }

                    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

                    override fun onActivityResumed(activity: Activity) {
                        LoginLifecycleHelper.onResumed(activity)
                    }
                })
            }
        }

        fun binderOneKeyLifecycle(application: Application?) {
            // This local is captured by the callback object, so a value set while creating
            // LoginActivity is seen when later login screens are created.
            var sjjFastLogin: Boolean? = false
            application?.run {
                this.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                    override fun onActivityPaused(activity: Activity) {}

                    override fun onActivityStarted(activity: Activity) {}

                    override fun onActivityDestroyed(activity: Activity) {}

                    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

                    override fun onActivityStopped(activity: Activity) {}

                    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                        if (activity is LoginActivity) {
                            var scheme = activity.intent?.getBundleExtra("scheme")
                            var sjjString = scheme?.getString("sjjFastLogin")
                            // 读取的标记不影响结果，始终使用默认弹窗样式
                            TextUtils.isEmpty(sjjString)
                            sjjFastLogin = false
                        }
                        if (activity is OneKeyLoginActivity || activity is CtLoginActivity) {
                            // The flag is false on every path through onActivityCreated, so
                            // duiadialogStyle is the theme applied here.
                            activity.setTheme(if (sjjFastLogin!!) R.style.dialogStyleNew else R.style.duiadialogStyle)
                        }
                    }

                    override fun onActivityResumed(activity: Activity) {
                        //运营商授权界面保持沉浸式全屏
                        if (activity is CmccLoginActivity || activity is GenLoginAuthActivity || activity is CtLoginActivity || activity is LoginAuthActivity) {
                            val decorView: View = activity.window.decorView
                            // These flags lay the content out behind the system bars and hide the
                            // navigation bar. IMMERSIVE_STICKY lets swiped-in bars hide again. The
                            // flags are set again on every resume.
                            val uiOptions = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                            decorView.systemUiVisibility = uiOptions
                        }
                    }
                })
            }
        }
    }

}
