/*
 * Keeps one lazily created SharedPreferences for the "ssx_three_in_one" file, which stores the
 * teacher-says video id, and one shared, reusable DecimalFormat. It also shortens counts above
 * 9999 into a ten-thousands "w" form.
 */
package com.evdanix.three_in_one.utils

import android.content.Context
import android.content.SharedPreferences

import java.math.RoundingMode
import java.text.DecimalFormat

object ThreeInOneSpUtils {

    private var sp: SharedPreferences? = null
    private var dfs: DecimalFormat? = null
    private const val CONFIG = "ssx_three_in_one"
    private const val SSX_TEACHER_SAYS_VIDEO_ID = "teacher_says_video_id"

    /**
     * The first caller's context creates sp, and later calls reuse it whatever context they pass.
     */
    private fun getSharedPreferences(context: Context): SharedPreferences? {
        if (sp == null) {
            sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE)
        }
        return sp
    }

    /**
     * 封装DecimalFormat
     * 取舍方式：RoundingMode.FLOOR
     */
    fun format(pattern: String): DecimalFormat {
        // The same instance is re-patterned on every call, so a format returned earlier changes
        // when format is called again with another pattern.
        if (dfs == null)
            dfs = DecimalFormat()
        dfs!!.roundingMode = RoundingMode.FLOOR
        dfs!!.applyPattern(pattern)
        return dfs!!
    }

    fun formatNumberToW(num: Int?): String {
        val sb = StringBuffer()
        if (num != null){
            // For example, 12345 becomes 1.2345 and is printed as "1.2w", while 9999 stays "9999"
            // and null gives "".
            if (num > 9999) {
                //显示为XX.Xw
                val df = DecimalFormat("#.0")
                val result = num.toDouble() / 10000.0
                sb.append(df.format(result))
                sb.append("w")
            } else {
                sb.append(num)
            }
        }
        return sb.toString()
    }

    /**
     * 获取老师说的视频id
     */
    fun getTeacherSaysVideId(context: Context): String? {
        // Returns null until a video id has been saved.
        return getSharedPreferences(context)!!.getString(SSX_TEACHER_SAYS_VIDEO_ID, null)
    }

    /**
     * 设置老师说的视频id
     */
    fun setTeacherSaysVideId(context: Context, videoId: String) {
        getSharedPreferences(context)!!.edit().putString(SSX_TEACHER_SAYS_VIDEO_ID, videoId).apply()
    }
}
