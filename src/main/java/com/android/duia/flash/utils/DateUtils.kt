package com.android.duia.flash.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    /**
     * How long ago a purchase was, for the paid-users ticker: "刚刚" within a minute, then minutes,
     * hours (within a day), days (within 15 days), else the date.
     */
    @JvmStatic
    fun getDescriptionTime15(time: Long): String {
        val diff = System.currentTimeMillis() - time
        val minute = 60 * 1000L
        val hour = 60 * minute
        val day = 24 * hour
        return when {
            diff < minute -> "刚刚"
            diff < hour -> "${diff / minute}分钟前"
            diff < day -> "${diff / hour}小时前"
            diff < 15 * day -> "${diff / day}天前"
            else -> SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(time))
        }
    }
}
