/*
 * Extension helpers that turn a Calendar into short Chinese labels: a relative-day word for today,
 * yesterday or tomorrow, and a weekday name.
 */
package com.android.duia.courses.uitls

import com.evdanix.tool_core.helper.TimeHelper
import com.evdanix.tool_core.utils.DateUtils2
import java.util.Calendar

class CalendarExtension {

    companion object {

        /**
         * Tomorrow is decided by comparing the yyyy-MM-dd strings of this time and of the current
         * time plus 24 hours.
         */
        private fun Long.isTomorrow(): Boolean {
            return DateUtils2.formatTime(this, "yyyy-MM-dd") ==
                    DateUtils2.formatTime(TimeHelper.getCurrentTime() + 1000L * 60 * 60 * 24, "yyyy-MM-dd")
        }

        fun Calendar.dateStr(): String {
            // The checks run in the order today, yesterday, tomorrow; any other day yields an
            // empty string.
            return when {
                DateUtils2.isToday(this.timeInMillis) -> "今天"
                DateUtils2.isYesterday(this.timeInMillis) -> "昨天"
                this.timeInMillis.isTomorrow() -> "明天"
                else -> ""
            }
        }

        @JvmStatic
        fun Calendar.weekCN(): String {
            // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so a normal Calendar never
            // reaches the else branch.
            return when (this[Calendar.DAY_OF_WEEK]) {
                1 -> "周日"
                2 -> "周一"
                3 -> "周二"
                4 -> "周三"
                5 -> "周四"
                6 -> "周五"
                7 -> "周六"
                else -> "周一"
            }
        }
    }
}
