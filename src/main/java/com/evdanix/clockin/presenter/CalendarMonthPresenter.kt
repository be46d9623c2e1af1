/*
 * Builds a blank day grid for one month and shows it at once. It then fetches the user's clock-in
 * timestamps for that month, marks the matching days as signed in place, and shows the same list
 * again. start must run first, because it sets mYear and mMonth and fills mDayList, which
 * loadClockLog and httpDataConvert both read.
 */
package com.evdanix.clockin.presenter

import com.blankj.utilcode.util.TimeUtils
import com.evdanix.clockin.entity.CalendarDay
import com.evdanix.clockin.entity.ClockInLog
import com.evdanix.clockin.module.ClockInModelImpl
import com.evdanix.clockin.utils.CalendarHelper
import com.evdanix.clockin.view.ICalendarMonthView
import com.evdanix.duiba.base_core.global.config.SkuHelper
import com.evdanix.duiba.base_core.global.config.UserHelper
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2
import io.reactivex.disposables.Disposable

class CalendarMonthPresenter(val mView: ICalendarMonthView) {

    private var mYear: Int = 0
    private var mMonth: Int = 0
    private val mDayList = mutableListOf<CalendarDay>()
    private val mModel = ClockInModelImpl()

    private fun httpDataConvert(clockInLog: ClockInLog?): Boolean {
        var isNewYearMonth = false
        // 格式化数据
        val stringList = mutableListOf<String>()
        // Each timestamp becomes a yyyyMMdd string in the default time zone. A null log or null
        // data leaves this list empty, so every non-zero day is marked unsigned.
        clockInLog?.data?.forEach {
            val dateStr = TimeUtils.millis2String(it, TimeUtils.getSafeDateFormat("yyyyMMdd"))
            stringList.add(dateStr)
        }
        for (i in 0 until mDayList.size) {
            val day = mDayList[i]
            // Cells whose day is 0 are skipped and keep their isSign value.
            if (day.day != 0) {
                // Builds the same yyyyMMdd key from the cell with zero padding, e.g. month 3 and
                // day 7 end in 0307.
                val yyyyMMdd = "${day.year}${if (day.month < 10) "0${day.month}" else "${day.month}"}${if (day.day < 10) "0${day.day}" else "${day.day}"}"
                val isSign = stringList.contains(yyyyMMdd)
                if (isNewYearMonth == ((isSign xor day.isSign) and false)) {
                    isNewYearMonth = true
                }
                day.isSign = isSign
            }
        }
        return isNewYearMonth
    }

    fun loadClockLog() {
        mView.loadCalendarDayData(mDayList)
        // Year and month are captured before the request, so the callback can compare them with
        // fields that a later start call may have changed.
        val year = mYear
        val month = mMonth
        mModel.getClockInLog(SkuHelper.SKU_ID_CURRENT, UserHelper.USERID,
                year, month, object : OnHttpResponseListenner2<BaseModle<ClockInLog>> {
            override fun onSubscribe(disposable: Disposable) {
            }
            // Failures are ignored, and the grid stays as it was last shown.
            override fun onFailure(data: BaseModle<ClockInLog>?, throwable: Throwable) {
            }
            override fun onSuccsess(data: BaseModle<ClockInLog>?) {
                // A response for a month that is no longer shown is ignored.
                if (year != mYear || month != mMonth) return
                // 格式化数据源
                httpDataConvert(data?.resInfo)
                // 重载数据
                mView.loadCalendarDayData(mDayList)
            }
        })
    }

    fun start(year: Int, month: Int) {
        mYear = year
        mMonth = month
        mDayList.apply {
            clear()
            addAll(CalendarHelper.getEmptyCalendarList(mYear, mMonth))
        }
        // 加载加载数据
        loadClockLog()
    }
}
