/*
 * Backs course screens with a VIP check, public-class subscription, local broadcasts, a
 * digits-only check and click throttling. The VIP check refreshes the class list over the network,
 * then filters the cached list against the current sku. Subscribing is driven by login state. When
 * logged in, it sends a network subscribe request and, in parallel, gets calendar permission,
 * writes the calendar event and broadcasts a planner action. When logged out, it only broadcasts a
 * login action.
 */
package com.android.duia.courses.uitls

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.view.View
import androidx.fragment.app.FragmentActivity
import permission.PermissionRequester
import com.android.duia.courses.R
import com.android.duia.courses.model.PublicClassBean
import com.android.duia.courses.net.CourseHelper
import com.evdanix.module_frame.ai_class.AiClassFrameHelper
import com.evdanix.module_frame.ai_class.ClassListBean
import com.evdanix.tool_core.net.BaseModel
import com.evdanix.tool_core.net.MVPModelCallbacks
import sku.SkuHelper2
import session.UserSession
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import broadcast.LocalBroadcastHelper
import yi.ViewClicks

object CourseUtils {
    /**
     * The callback gets true only if the refreshed list has at least one matching entry. The error
     * and exception paths both give false, and the default callback ignores the result.
     */
    fun isVip(context: Context, callback: ((Boolean) -> Unit) = {}) {
        AiClassFrameHelper.getClassListByNet(object : MVPModelCallbacks<Any> {
            override fun onSuccess(t: Any?) {
                val skuId = SkuHelper2.getSkuId(context).toInt()
                // The list is read from the helper's cache after the fetch succeeds, and a null
                // cache counts as empty. Every element is cast to ClassListBean, so any other
                // element type throws ClassCastException.
                val classList = AiClassFrameHelper.getClassList()?.filter {
                    val bean = it as ClassListBean
                    //1.1对应skuId
                    //1.3课程类型0
                    bean.skuId == skuId && bean.type != 6 && bean.courseType == 0
                } ?: mutableListOf()
                // An entry matches only if its skuId equals the current sku, its type is not 6 and
                // its courseType is 0.
                if (classList.isEmpty()) {
                    callback(false)
                } else {
                    callback(true)
                }
            }

            override fun onError(e: Throwable?) {
                callback(false)
            }

            override fun onException(model: com.evdanix.tool_core.net.BaseModel<Any>?) {
                callback(false)
            }
        })
    }

    fun subscribePublicClass(activity: FragmentActivity, publicClass: PublicClassBean, function: ((Int) -> Unit)? = null) {
        val isLogin = UserSession.isLogin()
        if (isLogin) {
            //登陆,预约
            subscribePublicClassByNet(publicClass, function)
            checkCalendarPermission(publicClass, activity)
        } else if (!isLogin) {
            // No request is made when logged out. A receiver of this local broadcast is expected
            // to handle the login.
            val loginIntent = Intent("COURSE_LOGIN_ACTION")
            LocalBroadcastHelper.getInstance(activity).sendBroadcast(loginIntent)
        }
    }

    private fun subscribePublicClassByNet(bean: PublicClassBean, function: ((Int) -> Unit)? = null) {
        // The call passes the class id, 0 and the user id. It runs on the io scheduler and
        // delivers on the main thread. On failure the error is only printed, so function is not
        // invoked.
        CourseHelper.makeRequest()
                .getSubscribeNum(bean.id, 0, UserSession.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ model ->
                    function?.invoke(model.resInfo!!)
                }, {
                    it.printStackTrace()
                })
                .isDisposed()
    }

    /**
     * Both calendar permissions must be held. Already granted means the event is added with no
     * delay, granted by the prompt means it is added with a delay, and denied means no event and
     * no broadcast. Below API 23 the permissions are granted at install, so the event is added
     * directly.
     */
    private fun checkCalendarPermission(bean: PublicClassBean, activity: FragmentActivity) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (activity.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED && activity.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                addEvent2Calendar(bean, false, activity)
            } else {
                PermissionRequester
                        .with(activity)
                        .runtime()
                        .permission(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
                        .onGranted { addEvent2Calendar(bean, true, activity) }
                        .onDenied { }
                        .start()
            }
        } else {
            addEvent2Calendar(bean, false, activity)
        }
    }

    /**
     * Event times are startDate plus the time of day in ms; for example, "09:30" adds 34,200,000.
     * Removal uses the same start time, title and description as the add that follows.
     */
    private fun addEvent2Calendar(bean: PublicClassBean, isDelay: Boolean = false, activity: FragmentActivity) {
        var delayTime: Long = 0
        //先删除日历
        CalendarEventUtil.removeCalendarEvent(activity, bean.startDate + MillsSecondUtil.getMillsInDay(bean.startTime),
                PackageUtils.getAppName(activity) + "预约课程提醒", "<${bean.title}>开课了")
        //再添加
        CalendarEventUtil.addCalendarEvent(activity,
                PackageUtils.getAppName(activity) + "预约课程提醒",
                "<${bean.title}>开课了",
                bean.startDate + MillsSecondUtil.getMillsInDay(bean.startTime),
                bean.startDate + MillsSecondUtil.getMillsInDay(bean.endTime))
        if (isDelay) {
            // The delay is only applied after a prompt-granted permission. The resource string is
            // parsed as a Long, so it must hold digits.
            delayTime = activity.resources.getString(R.string.post_delay_millisecond).toLong()
        }
        sendBroadCastToApp(activity, delayTime, "COURSE_SUBSCRIBE_LEARNING_PLANNER_ACTION")
    }

    /**
     * A positive delay posts through a Handler bound to the calling thread's Looper, so the caller
     * must be on a thread with one. Zero or a negative delay sends immediately.
     */
    fun sendBroadCastToApp(context: Context, delayTime: Long, action: String) {
        if (delayTime > 0) {
            val handler = Handler()
            handler.postDelayed({ sendBroadCastToApp(context, action) }, delayTime)
        } else {
            sendBroadCastToApp(context, action)
        }
    }

    fun sendBroadCastToApp(context: Context, action: String) {
        val intent = Intent(action)
        LocalBroadcastHelper.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Null returns false. matches() needs the whole string to be digits, so signs and decimal
     * points fail; for example, "-1" and "1.5" give false.
     */
    fun isNumeric(str: String?): Boolean {
        val pattern = Pattern.compile("[0-9]*") //正则表达式
        val isNum = pattern.matcher(str ?: return false) //matcher是全匹配
        return isNum.matches()
    }

    fun preventRepeatedClick(target: View, listener: View.OnClickListener) {
        // throttleFirst forwards the first click in each 1-second window and drops the rest, so
        // two taps 300 ms apart fire once.
        ViewClicks.clicks(target).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            listener.onClick(target)
        }.isDisposed()
    }
}
