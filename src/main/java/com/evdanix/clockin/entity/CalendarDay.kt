/*
 * One calendar cell that stores its own date next to today's date, so it can tell whether it is
 * today or in the future.
 */
package com.evdanix.clockin.entity

class CalendarDay {
    var day: Int = 0
    var month: Int = 0
    var year: Int = 0

    var nowDay: Int = 0
    var nowMonth: Int = 0
    var nowYear: Int = 0

    var isSign:Boolean = false

    fun isToday(): Boolean {
        // A cell with day 0 never counts as today.
        return year == nowYear && month == nowMonth && (day == nowDay&&day!=0)
    }
    //是否未来
    fun isFuture():Boolean{
        // Example: with now at year 5, month 3, day 10, the dates 5/3/11 and 5/4/1 are future, but
        // 5/3/10 is not.
        return  (year >= nowYear)
                && (year != nowYear||month >= nowMonth)
                && (year != nowYear||month != nowMonth || day > nowDay)
    }
}
