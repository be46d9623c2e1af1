/*
 * Drives the clock-in screen: it works out the current month from server time, sets the calendar's
 * visible window, and loads sign-in totals, the target award list, the description and the signed
 * days for each month. start() must run first, because init() fills the year/month fields that
 * initCalendar() and notifyCalendar() read. Each request goes through mModel and hands its
 * Disposable to mView.addDisposable. Results go back to mView as they arrive. If the user has not
 * signed in today, loading the sign info signs in automatically, and a successful sign-in reloads
 * the current month's log and the totals.
 */
package com.evdanix.clockin.presenter

import android.text.TextUtils
import android.widget.Toast
import com.blankj.utilcode.util.Utils
import com.evdanix.clockin.R
import com.evdanix.clockin.entity.BaseAward
import com.evdanix.clockin.entity.ClockDialogInfo
import com.evdanix.clockin.entity.ClockInLog
import com.evdanix.clockin.entity.TargetAward
import com.evdanix.clockin.module.ClockDialogFragmentModuleImpl
import com.evdanix.clockin.module.ClockInModelImpl
import com.evdanix.clockin.module.IClockDialogFragmentModule
import com.evdanix.clockin.utils.CalendarDataCache
import com.evdanix.clockin.utils.ServerTimeManager
import com.evdanix.clockin.view.IClockInView
import com.evdanix.duiba.base_core.global.config.SkuHelper
import com.evdanix.duiba.base_core.global.config.UserHelper
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2
import com.evdanix.duiba.base_core.kt.ext.getHttpApiFailureCause
import com.evdanix.duiba.base_core.kt.ext.HttpApiWrongState
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections

/**
@Description: 签到
 */
class ClockInPresenter(val mView: IClockInView) {

    val mModel = ClockInModelImpl()
    private var mCalendarRangeOffset: Int = 6//日历返回到当前月前后多少个月(12表示当前日期往前1年和往后1年)
    /**
     * Set only by init(). Months here are 1-based, unlike Calendar.MONTH.
     */
    private var mNowYear: Int = 0
    private var mNowMonth: Int = 0
    private var mNowTime: Long = 0

    /**
     * Bounds of the calendar window as 1-based year/month pairs, offset months before and after
     * the current month.
     */
    private var mMinYear: Int = 0
    private var mMinYearMonth: Int = 0
    private var mMaxYear: Int = 0
    private var mMaxYearMonth: Int = 0

    /**
     * init() must come before initCalendar(), because initCalendar() reads the year, month and
     * range fields that init() fills.
     */
    fun start() {
        init()
        initCalendar()
        loadSignInfo()
        getClockDes()
    }

    private fun init(){
        // Uses the time from ServerTimeManager instead of the device clock, so "today" and the
        // calendar window follow the server.
        mNowTime = ServerTimeManager.getInstance().getCurrentTime()

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = mNowTime
        mNowYear = calendar.get(Calendar.YEAR)
        mNowMonth = calendar.get(Calendar.MONTH) + 1
        //日期范围往前
        calendar.add(Calendar.MONTH, -mCalendarRangeOffset)
        mMinYear = calendar.get(Calendar.YEAR)
        mMinYearMonth = calendar.get(Calendar.MONTH) + 1
        //日期范围往后
        calendar.add(Calendar.MONTH, mCalendarRangeOffset * 2)
        mMaxYear = calendar.get(Calendar.YEAR)
        mMaxYearMonth = calendar.get(Calendar.MONTH) + 1

        // Emptied on each start so month data cached by an earlier run is not reused.
        CalendarDataCache.INSTANCE.clear()
    }


    /**
     * Configures the view around the current month, then requests logs for that month and its two
     * neighbours.
     */
    fun initCalendar() {
        //设置显示月份
        mView.setMonthTv(mNowYear, mNowMonth)
        //设置时间范围
        mView.setCalendarRange(mMinYear, mMinYearMonth, mMaxYear, mMaxYearMonth)
        //日历滚动到当前月
        mView.scrollToMonth(mNowYear, mNowMonth)
        //设置日历显示为当前月
        mView.setCurMonthToCalendar(mNowYear, mNowMonth)

        //请求日志数据 1.当前月 2.上一个月 3.下一个月
        loadLogAndAdvanceLoadForMonth(mNowYear, mNowMonth)

    }

    /**
     * Drops the cached entry for the current month, then reloads it, so a day just signed appears
     * on the calendar.
     */
    private fun notifyCalendar() {
        //刷新日历数据
        CalendarDataCache.INSTANCE.remove(getMonthStr(mNowYear, mNowMonth))

        loadLogForMonth(mNowYear, mNowMonth)
    }

    fun getMonthStr(year: Int, month: Int): String {
        // Joins the current year and month, padding months below 10 with a zero. March 2024 gives
        // "202403" and November 2024 gives "202411".
        return if (mNowMonth < 10) {
            "" + mNowYear + "0" + mNowMonth
        } else {
            "" + mNowYear + mNowMonth
        }
    }


    /**
     * checkSignStatus false stops this load from triggering another sign-in. anim controls whether
     * the counters animate.
     */
    fun loadSignInfo(checkSignStatus: Boolean = true, anim: Boolean = false) {//加载打卡信息
        val skuId = SkuHelper.SKU_ID_CURRENT
        mModel.getClockDialogInfo(
            skuId,
            UserHelper.USERID,
            0,
            1,
            object : OnHttpResponseListenner2<BaseModle<ClockDialogInfo>> {
                override fun onSubscribe(d: Disposable) {
                    mView.addDisposable(d)
                }

                override fun onFailure(data: BaseModle<ClockDialogInfo>?, throwable: Throwable) {
                    //err handle
                    mView.setContinuouslyDayNum(0, false)
                    mView.setTotalDayNum(0, false)
                }

                // Every block below runs only when resInfo is non-null, but the stored unshown
                // awards are checked after any success, even an empty one.
                override fun onSuccsess(data: BaseModle<ClockDialogInfo>?) {
                    data?.resInfo?.let {
                        val contDays = it.continueNum
                        // The streak length is passed to loadTargetAward so the award list can be
                        // shown against it.
                        mView.setContinuouslyDayNum(contDays, anim)

                        //加载对应天数奖品列表
                        loadTargetAward(contDays)
                    }

                    data?.resInfo?.let {
                        val allDays = it.allNum
                        mView.setTotalDayNum(allDays, anim)
                    }

                    //签到
                    data?.resInfo?.let {
                        val status = it.status
                        if (status == 0) {//未签到
                            //签到
                            if (checkSignStatus) {
                                // A status of 0 means not yet signed, so signing happens without a
                                // user action unless checkSignStatus is false.
                                clockSign()
                            }
                        }
                    }

                    data?.resInfo?.let {//签到返回奖品
                        it.backGift?.let {
                            // Each gift returned with the sign info gets its own award dialog, one
                            // per item.
                            for (bean in it) {
                                mView.showAwardCompleteDialog(bean)
                            }
                        }
                    }

                    //显示历史中奖信息
                    checkShowNoAlertUserAwards(skuId)

                }
            })


    }

    /**
     * Shows each award held by the dialog module for this SKU and then clears them, so each is
     * shown once. A null list shows nothing and clears nothing.
     */
    private fun checkShowNoAlertUserAwards(skuId: Int) {
        val module: IClockDialogFragmentModule = ClockDialogFragmentModuleImpl()
        val awards = module.getNotAlertUserAwards(skuId)
        awards?.let {
            for (bean in it) {
                mView.showAwardCompleteDialog(bean)
            }
            module.clearNotAlertUserAwards(skuId)
        }
    }

    /**
     * On success it shows a toast, reloads the current month's log, and calls loadSignInfo(false,
     * true). The false stops a second automatic sign-in. An award in the response then gets its
     * own dialog.
     */
    fun clockSign() {//打卡
        mModel.clockSign(SkuHelper.SKU_ID_CURRENT, UserHelper.USERID, object : OnHttpResponseListenner2<BaseModle<BaseAward>> {
            override fun onSubscribe(d: Disposable) {
                mView.addDisposable(d)
            }

            override fun onSuccsess(data: BaseModle<BaseAward>?) {
                mView.showClockSuccessToast()

                //刷新日历数据
                notifyCalendar()

                //重新加载签到相关数据
                loadSignInfo(false, true)

                data?.resInfo?.let {
                    mView.showAwardCompleteDialog(it)
                }
            }

            override fun onFailure(data: BaseModle<BaseAward>?, throwable: Throwable) {
                // No network and any other failure show string resources. A wrong-state failure
                // shows the server's stateInfo instead. That message is null if data is null or
                // appContext is missing.
                val failureCause = throwable.getHttpApiFailureCause()
                if (failureCause == HttpApiWrongState.FAILURE_CAUSE_NO_NET) {
                    mView.showClockFailureDialog(
                        mView.appContext?.getString(R.string.clock_clock_failure_not_net)
                    )
                } else if (failureCause == HttpApiWrongState.FAILURE_CAUSE_WRONGSTATE) {
                    //失败弹窗
                    mView.showClockFailureDialog(data?.stateInfo)
                } else {
                    mView.showClockFailureDialog(
                        mView.appContext?.getString(R.string.clock_clock_failure)
                    )
                }
            }
        })

    }

    /**
     * -1 marks that no streak length is known, and picks the setTargetAwardData overload without
     * days.
     */
    fun loadTargetAward() {
        loadTargetAward(-1)
    }

    fun loadTargetAward(continuouslyDayNum: Int) {//加载目标天数奖品
        mModel.getTargetAwardList(SkuHelper.SKU_ID_CURRENT, UserHelper.USERID, object : OnHttpResponseListenner2<BaseModle<List<TargetAward>>> {
            override fun onSubscribe(d: Disposable) {
                mView.addDisposable(d)
            }

            override fun onFailure(data: BaseModle<List<TargetAward>>?, throwable: Throwable) {
                mView.hideClockSignNoticeView()
            }

            override fun onSuccsess(data: BaseModle<List<TargetAward>>?) {
                data?.let {
                    // The list is sorted in place by limitDays before use. A null resInfo hides
                    // the notice view, and a null data changes nothing.
                    if (it.resInfo != null) {
                        //奖品列表
                        sortAward(it.resInfo!!)

                        // An empty award list hides the notice view, but the empty list is still
                        // passed to setTargetAwardData.
                        val isNull = it.resInfo!!.size <= 0
                        if (isNull) {
                            mView.hideClockSignNoticeView()
                        } else {
                            mView.showClockSignNoticeView()
                        }

                        if (continuouslyDayNum == -1) {//签到接口未获取到连续签到天数的情况
                            mView.setTargetAwardData(it.resInfo!!)
                        } else {
                            mView.setTargetAwardData(it.resInfo!!, continuouslyDayNum)
                        }
                    } else {
                        mView.hideClockSignNoticeView()
                    }
                }

            }
        })
    }

    /**
     * 签到信息描述
     */
    fun getClockDes() {
        // Only decides whether the description entry is visible. The text itself is fetched again
        // by showDescriptionDialog when needed.
        mModel.getClockDescription(SkuHelper.SKU_ID_CURRENT, object : OnHttpResponseListenner2<BaseModle<String>> {
            override fun onSubscribe(d: Disposable) {
                mView.addDisposable(d)
            }

            override fun onFailure(data: BaseModle<String>?, throwable: Throwable) {
                mView.hideClockDes()
            }

            override fun onSuccsess(data: BaseModle<String>?) {
                data?.let {
                    it.resInfo?.let {
                        // Each `?: { }.invoke()` runs its lambda only when the value on its left
                        // is null, so a missing body or missing text also hides the description.
                        if (!TextUtils.isEmpty(it)) {
                            mView.showClockDes()
                        } else {
                            mView.hideClockDes()
                        }
                    } ?: {
                        mView.hideClockDes()
                    }.invoke()
                } ?: {
                    mView.hideClockDes()
                }.invoke()
            }
        })
    }


    /**
     * Sorts ascending by limitDays, so 7, 3, 15 becomes 3, 7, 15. Collections.sort is stable, so
     * ties keep their order. The list passed in must be mutable.
     */
    private fun sortAward(data: List<TargetAward>) {//根据days进行排序
        Collections.sort(data, Comparator { p1, p2 ->
            if (p1.limitDays > p2.limitDays)
                return@Comparator 1

            return@Comparator if (p1.limitDays < p2.limitDays) -1 else 0
        })

    }

    /**
     * Fires three independent requests: the chosen month, the one before and the one after. For
     * January 2024 these are January 2024, December 2023 and February 2024. Results may arrive in
     * any order.
     */
    fun loadLogAndAdvanceLoadForMonth(year: Int, month: Int) {
        // The day is set to the 1st before year and month, so the month steps below stay in
        // the chosen month's neighbourhood.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        loadLogForMonth(year, month)

        //请求上一个月
        calendar.add(Calendar.MONTH, -1)
        loadLogForMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1)

        //请求下一个月
        calendar.add(Calendar.MONTH, 2)
        loadLogForMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1)
    }

    /**
     * Requests the signed days of one month and forwards them as timestamps to logDataToView.
     */
    fun loadLogForMonth(year: Int, month: Int) {//加载指定月份日志
        mModel.getClockInLog(SkuHelper.SKU_ID_CURRENT, UserHelper.USERID, year, month, object : OnHttpResponseListenner2<BaseModle<ClockInLog>> {
            override fun onSubscribe(d: Disposable) {
                mView.addDisposable(d)
            }

            // Failures are ignored, so that month simply shows no signed days.
            override fun onFailure(data: BaseModle<ClockInLog>?, throwable: Throwable) {
            }

            override fun onSuccsess(data: BaseModle<ClockInLog>?) {
                data?.let {
                    it.resInfo?.let {
                        it.data?.let {
                            logDataToView(it)
                        }
                    }
                }
            }
        })
    }

    /**
     * Converts each timestamp in milliseconds into a calendar-view day and pushes all of them to
     * the view in one call.
     */
    fun logDataToView(data: List<Long>) {
        val list = ArrayList<com.haibin.calendarview.Calendar>()

        // One Calendar is reused for every timestamp. It uses the device's default time zone, so
        // days are split at local midnight.
        val calendar = Calendar.getInstance()
        for (longTime in data) {
            calendar.timeInMillis = longTime
            val day = com.haibin.calendarview.Calendar()
            day.year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is 0-based while the calendar view uses 1-based months.
            day.month = calendar.get(Calendar.MONTH) + 1
            day.day = calendar.get(Calendar.DATE)
            list.add(day)
        }

        // An empty input still calls putClockDay, with no arguments.
        mView.putClockDay(*list.toTypedArray())
    }

    /**
     * Fetches the description on demand. Non-empty text opens the dialog, empty or missing text
     * shows a "no data" toast, and a failed request shows a network toast.
     */
    fun showDescriptionDialog() {
        mModel.getClockDescription(SkuHelper.SKU_ID_CURRENT, object : OnHttpResponseListenner2<BaseModle<String>> {
            override fun onSubscribe(d: Disposable) {
                mView.addDisposable(d)
            }

            override fun onFailure(data: BaseModle<String>?, throwable: Throwable) {
                Toast.makeText(Utils.getApp(), R.string.clock_please_check_network_connection, Toast.LENGTH_SHORT).show()
            }

            override fun onSuccsess(data: BaseModle<String>?) {
                data?.let {
                    it.resInfo?.let {
                        if (!TextUtils.isEmpty(it)) {
                            //签到说明
                            mView.showClockDesDialog(it)
                        } else {
                            Toast.makeText(Utils.getApp(), R.string.clock_no_data, Toast.LENGTH_SHORT).show()
                        }
                    } ?: {
                        Toast.makeText(Utils.getApp(), R.string.clock_no_data, Toast.LENGTH_SHORT).show()
                    }.invoke()
                } ?: {
                    Toast.makeText(Utils.getApp(), R.string.clock_no_data, Toast.LENGTH_SHORT).show()
                }.invoke()
            }
        })
    }

}
