package com.evdanix.clockin.utils

import com.evdanix.clockin.entity.CalendarDay
import java.util.Calendar

/**
 * 描述：日历月份数据：一个月的格子，月初之前按星期补空格（day 为 0），每格带今天的日期
 **/
object CalendarHelper {

    /**
     * The cells of [month] (1-12) of [year], none signed: the week starts on Sunday, the days
     * before the 1st are padding cells with day 0.
     */
    fun getEmptyCalendarList(year: Int, month: Int): List<CalendarDay> {
        val now = Calendar.getInstance()
        val nowYear = now.get(Calendar.YEAR)
        val nowMonth = now.get(Calendar.MONTH) + 1
        val nowDay = now.get(Calendar.DAY_OF_MONTH)
        val first = Calendar.getInstance().apply {
            clear()
            set(year, month - 1, 1)
        }
        val padding = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
        val days = first.getActualMaximum(Calendar.DAY_OF_MONTH)
        val list = mutableListOf<CalendarDay>()
        for (i in 0 until padding + days) {
            list.add(CalendarDay().also {
                it.year = year
                it.month = month
                it.day = if (i < padding) 0 else i - padding + 1
                it.nowYear = nowYear
                it.nowMonth = nowMonth
                it.nowDay = nowDay
            })
        }
        return list
    }
}
