/*
 * Receives the days of one month for the clock-in calendar grid.
 */
package com.evdanix.clockin.view

import com.evdanix.clockin.entity.CalendarDay

/**
 * 描述：打卡日历月视图View
 **/
interface ICalendarMonthView {
    fun loadCalendarDayData(dayList: List<CalendarDay>)
}
