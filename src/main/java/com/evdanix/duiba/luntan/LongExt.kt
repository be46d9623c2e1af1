/*
 * Formats a millisecond timestamp as text with the given SimpleDateFormat pattern, using the
 * default locale and time zone.
 */
package com.evdanix.duiba.luntan

import java.text.SimpleDateFormat
import java.util.Date

//kotlin long类型字段已经通过Date(date)转换成时间字段，格式化为我们需要的日期格式
fun Long.formateDate(formate: String): String {
    val date = Date(this)
    val simpleDateFormat = SimpleDateFormat(formate)
    return simpleDateFormat.format(date)
}
