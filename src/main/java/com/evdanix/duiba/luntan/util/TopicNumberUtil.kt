/*
 * Formats topic counts for display and, through the companion, reads the app's version name; the
 * two share no state.
 */
package com.evdanix.duiba.luntan.util

import android.content.Context

/**
 * 帖子数字的显示：一万及以上以"w"为单位，保留一位小数。
 */
class TopicNumberUtil {

    fun formatNumberToW(num: Int): String {
        return if (num >= 10000) {
            // Example: 12345 gives "1.2w" and 19999 rounds to "2.0w". String.format uses the
            // default locale, so some locales print a comma as the decimal mark.
            String.format("%.1fw", num / 10000.0)
        } else {
            num.toString()
        }
    }

    fun formatNumberToW(num: Long): String = formatNumberToW(num.toInt())

    companion object {
        /** 应用的版本名 */
        @JvmStatic
        fun getVersionName(context: Context): String {
            // Returns "" when the package lookup throws or versionName is null.
            return try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            } catch (e: Exception) {
                ""
            }
        }
    }
}
