package com.evdanix.duiavideomiddle.utils

import java.util.Calendar

object DurationFormatter {
    /** Start of the current local day, in milliseconds: the same value all day. */
    @JvmStatic
    fun today(): Long {
        val c = Calendar.getInstance()
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        return c.timeInMillis
    }

    /** A study time in seconds as the share card shows it: "X分钟", or "X小时Y分钟" from an hour on. */
    @JvmStatic
    fun formatDuration(seconds: Long): String {
        val minutes = seconds / 60
        return if (minutes < 60) "${minutes}分钟" else "${minutes / 60}小时${minutes % 60}分钟"
    }
}
