package com.evdanix.duiba.duiabang_core.utils

import com.evdanix.tool_core.utils.DateUtils2

/**
 * The bang core's display settings: how a time of the forum is written.
 */
object AppConfig {
    private const val TIME_PATTERN = "yyyy-MM-dd HH:mm"

    /** A time in ms as "yyyy-MM-dd HH:mm"; no time gives "". */
    @JvmStatic
    fun formatTime(time: Long?): String {
        if (time == null || time <= 0) return ""
        return DateUtils2.formatTime(time, TIME_PATTERN)
    }
}
