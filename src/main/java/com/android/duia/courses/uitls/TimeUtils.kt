/*
 * Turns epoch milliseconds into date strings, using the device's default time zone.
 * getDateTimeString passes its pattern straight to SimpleDateFormat. The getFormatDate pair
 * returns an empty string on null input or on any formatting error.
 */
package com.android.duia.courses.uitls

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimeUtils {
    companion object {
        const val VIPCLASS_DATE_FORMAT = "yyyy.MM.dd"

        @JvmStatic
        fun getDateTimeString(milis: Long, format: String?): String? {
            val date = Date(milis)
            // Uses the default locale; a malformed pattern throws here, unlike getFormatDate.
            val sdf = SimpleDateFormat(format, Locale.getDefault())
            return sdf.format(date)
        }

        fun getFormatDate(milis: Long, dateFormat: String?): String? {
            val date = Date(milis)
            return getFormatDate(date, dateFormat)
        }

        fun getFormatDate(date: Date?, dateFormat: String?): String? {
            var formatDate = ""
            if (null == date) {
                return formatDate
            }
            if (null == dateFormat) {
                return formatDate
            }
            try {
                // Any exception, such as an invalid pattern, is swallowed and the empty string is
                // returned.
                formatDate = SimpleDateFormat(dateFormat).format(date)
            } catch (e: Exception) {
            }
            return formatDate
        }

        fun getVipQbankclassEndDate(milis: Long): String? {
            // For example, 0 ms in a UTC time zone gives "1970.01.01".
            return getFormatDate(milis, VIPCLASS_DATE_FORMAT)
        }
    }
}
