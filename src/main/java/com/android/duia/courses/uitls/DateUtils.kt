/*
 * Turns an "H:mm" time string into ms since midnight. Without a colon it returns 0, and
 * non-numeric parts throw NumberFormatException.
 */
package com.android.duia.courses.uitls

object DateUtils {
    /**
     * 根据时间描述(时:分)获取距离0点的毫秒数
     */
    fun getMillSecondsInDay(des: String): Long {
        var hour = 0
        var minute = 0
        val states = des.split(":").toTypedArray()
        if (states.size > 1) {
            hour = states[0].toInt()
            minute = states[1].toInt()
        }
        return (hour * 60 * 60 * 1000 + minute * 60 * 1000).toLong()
    }
}
