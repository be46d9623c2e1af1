/*
 * Formats a millisecond duration as mm:ss, or HH:mm:ss once it reaches one hour.
 */
package com.evdanix.duiba.base_core.util

object TimeUtil {
    fun formatHH_mm_ssBysss(mss: Long): String {
        val hour: Long
        val minute: Long
        val second: Long
        // Whole days are split off first, and hours, minutes and seconds are each the remainder
        // after the larger units.
        val days = mss / (1000 * 60 * 60 * 24)
        val hours = (mss - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
        val minutes = (mss - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60)
        val seconds = (mss - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000

        minute = minutes


        second = seconds

        hour = hours


        val minute2 = if (minute < 10)
            "0"
        else
            ""
        val second2 = if (second < 10)
            "0"
        else
            ""

        val strMinute = minute2 + minute
        val strSecond = second2 + second
        // For example 3,725,000 ms gives 1 h, 2 min, 5 s and becomes "01:02:05", while 65,000 ms
        // stays under an hour and gives "01:05".
        if (mss >= 1000 * 60 * 60) {
            return if (hour < 10)
                "0$hours:$strMinute:$strSecond"
            else
                "$hours:$strMinute:$strSecond"
        }
        return "$strMinute:$strSecond"
    }
}
