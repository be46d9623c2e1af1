/*
 * Shows a reminder dialog for the first public live class returned for the current SKU, while the
 * user is not on the live room or video player page. initLiveClassTips resets state, fetches the
 * class list once as a startup event, and starts a Timer that fetches again on every five-minute
 * boundary of epoch time. Each fetch runs on the IO scheduler and is handled on the main thread by
 * showLiveTips. That method compares times truncated to whole seconds (class start plus delay, app
 * start, now) to decide whether to show TipsDialog. Dismissing the startup dialog without clicking
 * queues a delayed handler message, which fetches again and calls appStartDelayedShowLiveTips. All
 * this state lives in one lazily created shared instance.
 */
package com.android.duia.courses.ui.livetips

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.android.duia.courses.model.PublicClassBean
import com.android.duia.courses.net.CourseHelper
import com.android.duia.courses.net.CoursesApi
import com.android.duia.courses.uitls.DateUtils
import com.android.duia.courses.uitls.TimeUtils
import com.evdanix.tool_core.helper.AppConfig
import com.evdanix.tool_core.helper.TimeHelper
import sku.SkuHelper2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class PublicLiveClassTips {

    private val api: CoursesApi = CourseHelper.makeRequest()

    private var context: Context? = null
    private var currentLiveId: String? = null
    private var isPlayTips = false
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Reminder delay in minutes; setDelayedTime only accepts DELAYED_20_M or DELAYED_05_M.
     */
    private var delayedTime = DELAYED_20_M

    /**
     * Bound to the main looper, so the delayed startup message and the timer's posted work both
     * run on the UI thread, where dialogs can be shown.
     */
    private val mH: Handler

    /**
     * 通过提醒弹窗进入过的直播ID
     */
    internal var publicClassLiveId: String? = null
    /**
     * APP启动时间，单位毫秒
     */
    private var appStartTime: Long = 0L

    init {
        mH = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    APP_START_DELAYED_EVENT -> {
                        Log.e(TAG, "[启动时延迟事件]开始触发")
                        // The list is fetched again when the delayed message fires instead of
                        // reusing the earlier list, so a class that has ended or changed in the
                        // meantime is seen.
                        val skuId = SkuHelper2.getSkuId(context)
                        CouponUtils.getPublicClassList(api, skuId.toInt())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ list -> appStartDelayedShowLiveTips(list) }, { t -> Log.e(TAG, "APP_START_DELAYED_EVENT throws：$t") })
                                .isDisposed
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Every caller shares this one instance, so timer, flags and stored context are global to
         * the process.
         */
        val instance: PublicLiveClassTips by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PublicLiveClassTips() }

        const val TAG = "liveTips"

        const val DELAYED_20_M = 20
        const val DELAYED_05_M = 5

        /**
         * APP_START_EVENT and TIMER_TASK_EVENT only tag fetches in pullLiveTips; only
         * APP_START_DELAYED_EVENT is sent as a handler message.
         */
        private const val APP_START_EVENT = 2
        private const val APP_START_DELAYED_EVENT = 1
        private const val TIMER_TASK_EVENT = 3

    }

    /**
     * 初始化直播提醒数据
     *
     * @param context [Activity]
     */
    fun initLiveClassTips(context: Context) {
        // A null liveId means no class has been entered through the dialog, so the startup branch
        // can remind about any class.
        initLiveClassTips(context, null)
    }

    /**
     * 初始化直播提醒数据
     *
     * @param context [Activity]
     * @param liveId 通过提醒弹窗进入直播，liveID
     */
    fun initLiveClassTips(context: Context, liveId: String?) {
        // Kept so later fetches, including those from the timer, can read the SKU id.
        this.context = context
        // 重置参数
        reset(liveId)
        // 拉取直播提醒数据
        pullLiveTips(APP_START_EVENT)
        // Called after the first fetch starts; startTimer cancels any earlier timer, so calling
        // init again does not stack timers.
        startTimer()
    }

    private fun reset(publicClassLiveId: String?) {
        Log.e(TAG, "数据重置")
        // Drops a delayed reminder still pending from the previous session.
        appStartDelayedEventClean()

        this.publicClassLiveId = publicClassLiveId
        // An empty id never equals a real liveId, so the first class seen after reset is treated
        // as new.
        currentLiveId = ""
        isPlayTips = false
    }

    /**
     * 拉取直播提醒数据
     *
     * @param event [APP_START_EVENT], [TIMER_TASK_EVENT]
     */
    private fun pullLiveTips(event: Int) {
        val skuId = SkuHelper2.getSkuId(context)
        CouponUtils.getPublicClassList(api, skuId.toInt())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    if (event == APP_START_EVENT) {
                        val currentTimeMillis = TimeHelper.getCurrentTime()
                        // Truncated to whole seconds, e.g. 1700000123456 becomes 1700000123000, so
                        // it can be compared by equality with the other truncated times. It is
                        // only set on startup fetches, so timer fetches compare against the last
                        // init.
                        appStartTime = currentTimeMillis / 1000 * 1000
                    }
                    showLiveTips(event, list)

                }, { t -> Log.e(TAG, "even：$event，throws：$t") })
                .isDisposed
    }

    /**
     * @see APP_START_EVENT
     * @see TIMER_TASK_EVENT
     */
    internal fun showLiveTips(event: Int, list: List<PublicClassBean>?) {
        // A null or empty list shows nothing.
        if (list.isNullOrEmpty()) {
            Log.e(TAG, "暂无直播数据，event：$event")
            return
        }
        Log.e(TAG, "直播数据，size：${list.size}，event：$event")
        // 判断是否当前页是直播间的页面就不进行弹框提醒
        val activity = AppConfig.getInstance().getCurrentActivity() ?: return
        // No reminder over the live room or the recorded video player.
        if (activity.javaClass.name == "duia.living.sdk.living.play.view.LivingActivity") {
            return
        }
        if (activity.javaClass.simpleName == "DuiaVideoPlayerActivity") {
            // 录播播放页
            return
        }

        // 获取直播时间，只获取一场直播
        val liveBean: PublicClassBean = list[0]
        // Only the first class in the list is considered.
        Log.e(TAG, "直播数据，states：${liveBean.states}，event：$event")
        // Only a class whose states is 1 goes on to the reminder logic.
        if (liveBean.states != 1) {
            return
        }

        Log.e(TAG, "currentLiveId：$currentLiveId，liveBean：${liveBean.liveId}")
        // 防止多次处理相同直播的提醒弹框
        if (currentLiveId != liveBean.liveId) {
            // A different class clears isPlayTips, so the new class can be reminded once in the
            // timer branch.
            currentLiveId = liveBean.liveId
            isPlayTips = false
        }

        // Start is startDate plus the milliseconds of startTime within the day, truncated to
        // seconds; endTimeInMillis is only logged here.
        val startTimeInMillis = (liveBean.startDate + DateUtils.getMillSecondsInDay(liveBean.startTime!!)) / 1000 * 1000
        val endTimeInMillis = (liveBean.startDate + DateUtils.getMillSecondsInDay(liveBean.endTime!!)) / 1000 * 1000
        val currentTimeMillis = (TimeHelper.getCurrentTime()) / 1000 * 1000
        // With a 20-minute delay this adds 1200000 ms, e.g. a 10:00:00 start gives 10:20:00.
        val start20TimeInMillis = startTimeInMillis + play20Time()

        Log.e(TAG, "$startTimeInMillis，开播时间：${TimeUtils.getDateTimeString(startTimeInMillis, "yyyy-MM-dd HH:mm:ss")}")
        Log.e(TAG, "$endTimeInMillis，结束时间：${TimeUtils.getDateTimeString(endTimeInMillis, "yyyy-MM-dd HH:mm:ss")}")
        Log.e(TAG, "$currentTimeMillis，当前时间：${TimeUtils.getDateTimeString(currentTimeMillis, "yyyy-MM-dd HH:mm:ss")}")
        Log.e(TAG, "$start20TimeInMillis，直播20分钟：${TimeUtils.getDateTimeString(start20TimeInMillis, "yyyy-MM-dd HH:mm:ss")}")
        Log.e(TAG, "$appStartTime，APP启动时间：${TimeUtils.getDateTimeString(appStartTime, "yyyy-MM-dd HH:mm:ss")}")
        Log.e(TAG, "当前线程：${Thread.currentThread().name}")
        val supportFragmentManager = activity.supportFragmentManager
        when (event) {
            APP_START_EVENT -> {
                // app启动或者切换sku
                if (publicClassLiveId != liveBean.liveId) {
                    // 展示提醒弹窗
                    isPlayTips = true
                    Log.e(TAG, "[APP启动或切换SKU]启动开始时候，展示提醒弹窗，${Thread.currentThread().name}")
                    val dialog = TipsDialog.show(supportFragmentManager, liveBean)
                    // Clicking cancels any pending delayed reminder; dismissing without a click
                    // queues one to fire after delayedTime minutes.
                    dialog.onDismissListener = DialogInterface.OnDismissListener { if (dialog.isClick) appStartDelayedEventClean() else appStartDelayedLiveTips() }
                } else {
                    Log.e(TAG, "$publicClassLiveId，进入过直播页，不在提醒")
                }
            }
            TIMER_TASK_EVENT -> {
                Log.e(TAG, "[定时器]开始执行----------------------------------")
                // A class already entered through the dialog is never reminded by the timer.
                if (publicClassLiveId == liveBean.liveId) {
                    Log.e(TAG, "[定时器]有“通过提醒弹窗进入过直播页”操作，不在提醒")
                } else {
                    // A tick whose fetch finishes in the same second as the startup fetch shows
                    // nothing.
                    if (appStartTime == currentTimeMillis) {
                        Log.e(TAG, "[定时器]APP启动时间==定时器触发时间")
                    } else {
                        when {
                            // Exact match on seconds: this only fires when start plus delay lands
                            // on a five-minute boundary and the tick's fetch returns within that
                            // second. For example, a 10:00:00 start with a 20-minute delay matches
                            // the 10:20:00 tick.
                            start20TimeInMillis == currentTimeMillis -> {
                                Log.e(TAG, "[定时器]直播播放到20分钟时间点，展示提醒弹窗")
                                // 展示提醒弹窗
                                val dialog = TipsDialog.show(supportFragmentManager, liveBean)
                                dialog.onDismissListener = DialogInterface.OnDismissListener { if (dialog.isClick) appStartDelayedEventClean() }
                            }
                            start20TimeInMillis < currentTimeMillis -> {
                                Log.e(TAG, "[定时器]直播播放已超过20分钟")
                            }
                            start20TimeInMillis > currentTimeMillis -> {
                                Log.e(TAG, "[定时器]states=${liveBean.states}，isPlayTips=$isPlayTips")
                                // Before start plus delay, the reminder shows at most once per
                                // class, and only if the app started before this check.
                                if (!isPlayTips && appStartTime < currentTimeMillis) {
                                    Log.e(TAG, "[定时器]app启动时间<实际开播时间，展示提醒弹窗")
                                    isPlayTips = true
                                    val dialog = TipsDialog.show(supportFragmentManager, liveBean)
                                    dialog.onDismissListener = DialogInterface.OnDismissListener { if (dialog.isClick) appStartDelayedEventClean() }
                                }
                            }
                        }
                        Log.e(TAG, "[定时器]执行结束----------------------------------")
                    }
                }
            }
        }
    }

    private fun startTimer() {
        Log.e(TAG, "定时器开始启动")
        // Cancels the previous timer and task first, because a TimerTask cannot be scheduled again
        // once cancelled or used.
        timer?.cancel()
        timer = null
        timerTask?.cancel()
        timerTask = null
        if (timer == null) {
            timer = Timer()
        }
        if (timerTask == null) {
            timerTask = object : TimerTask() {
                override fun run() {
                    val currentTimeMillis = TimeHelper.getCurrentTime()
                    val calendar = Calendar.getInstance()
                    calendar.time = Date(currentTimeMillis)
                    Log.e(TAG, "min：${calendar[Calendar.MINUTE]}")
                    Log.e(TAG, "min：$currentTimeMillis")
                    // TimerTask runs on the Timer's own thread, so the fetch is posted to the
                    // main-thread handler.
                    mH.post {
                        Log.e(TAG, "[定时器]定时任务开始触发")
                        pullLiveTips(TIMER_TASK_EVENT)
                    }
                }
            }
        }
        val currentTimeMillis = TimeHelper.getCurrentTime()
        // Aligns the first run to the next multiple of 300000 ms. For example, a remainder of
        // 120000 gives a first delay of 180000, and runs follow every 300000.
        val temp_ms = currentTimeMillis % 300000L
        val startTime = 300000L - temp_ms
        // Exactly on a boundary, startTime becomes a full 300000, so this boundary is fetched here
        // instead of being skipped.
        if (temp_ms == 0L) {
            Log.e(TAG, "[定时器]初始时候整点开始触发")
            pullLiveTips(TIMER_TASK_EVENT)
        }
        timer?.schedule(timerTask, startTime, 300000)
    }

    fun setDelayedTime(delayedTime: Int) {
        when (delayedTime) {
            // Any other value is ignored, and the previous delay stays.
            DELAYED_20_M, DELAYED_05_M -> this.delayedTime = delayedTime
        }
    }

    private fun play20Time(): Long {
        // 延迟时长，单位毫秒
        return delayedTime * 60 * 1000L
    }

    private fun appStartDelayedEventClean() {
        Log.e(TAG, "[启动时延迟事件]预设延迟事件清理")
        mH.removeMessages(APP_START_DELAYED_EVENT)
    }

    private fun appStartDelayedLiveTips() {
        // Removing first keeps at most one delayed reminder pending.
        appStartDelayedEventClean()
        val play20Time = play20Time()
        val currentTimeMillis = TimeHelper.getCurrentTime()
        Log.e(TAG, "[启动时延迟事件]当前时间：$currentTimeMillis，${TimeUtils.getDateTimeString(currentTimeMillis, "yyyy-MM-dd HH:mm:ss")}")
        Log.e(TAG, "[启动时延迟事件]预设延迟事件，预设延迟时间：$play20Time")
        val message = Message()
        message.what = APP_START_DELAYED_EVENT
        // A new Message is used rather than an obtained one, and it is delivered after the delay
        // to the main-thread handler above.
        mH.sendMessageDelayed(message, play20Time)
    }

    /**
     * 延迟指定时间后展示直播提醒
     */
    internal fun appStartDelayedShowLiveTips(list: List<PublicClassBean>?) {
        // Unlike showLiveTips, this path has no start-time checks; it only skips a class that has
        // ended.
        if (list.isNullOrEmpty()) {
            Log.e(TAG, "[启动时延迟事件]暂无直播数据")
            return
        }
        Log.e(TAG, "[启动时延迟事件]直播数据，size：${list.size}")
        // 判断是否当前页是直播间的页面就不进行弹框提醒
        val activity = AppConfig.getInstance().getCurrentActivity() ?: return
        if (activity.javaClass.name == "duia.living.sdk.living.play.view.LivingActivity") {
            return
        }
        if (activity.javaClass.simpleName == "DuiaVideoPlayerActivity") {
            // 录播播放页
            return
        }
        // 获取直播时间，只获取一场直播
        val liveBean: PublicClassBean = list[0]
        Log.e(TAG, "[启动时延迟事件]直播数据，states：${liveBean.states}")
        if (liveBean.states != 1) {
            return
        }
        // A class entered through a reminder is not reminded again.
        if (publicClassLiveId == liveBean.liveId) {
            Log.e(TAG, "[启动时延迟事件]有“通过提醒弹窗进入过直播页”的操作，不在提醒")
            return
        }
        val startTimeInMillis = (liveBean.startDate + DateUtils.getMillSecondsInDay(liveBean.startTime!!)) / 1000 * 1000
        val endTimeInMillis = (liveBean.startDate + DateUtils.getMillSecondsInDay(liveBean.endTime!!)) / 1000 * 1000
        val currentTimeMillis = (TimeHelper.getCurrentTime()) / 1000 * 1000

        Log.e(TAG, "[启动时延迟事件]$startTimeInMillis，开播时间：${TimeUtils.getDateTimeString(startTimeInMillis, "yyyy-MM-dd HH:mm:ss")}")
        Log.e(TAG, "[启动时延迟事件]$endTimeInMillis，结束时间：${TimeUtils.getDateTimeString(endTimeInMillis, "yyyy-MM-dd HH:mm:ss")}")
        Log.e(TAG, "[启动时延迟事件]$currentTimeMillis，当前时间：${TimeUtils.getDateTimeString(currentTimeMillis, "yyyy-MM-dd HH:mm:ss")}")

        // Current time at or after the truncated end time means the class has ended, so nothing is
        // shown.
        if (currentTimeMillis >= endTimeInMillis) {
            // 直播结束
            Log.e(TAG, "[启动时延迟事件]直播已结束")
            return
        }

        Log.e(TAG, "[启动时延迟事件]展示弹窗")
        val supportFragmentManager = activity.supportFragmentManager
        val dialog = TipsDialog.show(supportFragmentManager, liveBean)
        // Dismissing here only logs; no further delayed reminder is queued.
        dialog.onDismissListener = DialogInterface.OnDismissListener { Log.e(TAG, if (dialog.isClick) "[启动时延迟事件]点击提醒弹窗进去" else "[启动时延迟事件]未点击进入") }
    }
}
