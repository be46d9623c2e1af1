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
}
