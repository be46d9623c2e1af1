package com.evdanix.qbank.utils

import android.content.Context
import com.blankj.utilcode.util.SPUtils

/**
 * Day (0) or night (1) mode of the question bank, kept in the "qbank-setting" preferences.
 */
class DayNightHelper private constructor() {

    var mode: Int
        get() = SPUtils.getInstance("qbank-setting").getInt("QBANK_DAY_NIGHT_MODE", 0)
        set(value) = SPUtils.getInstance("qbank-setting").put("QBANK_DAY_NIGHT_MODE", value)

    fun isNight(): Boolean = mode == 1

    fun toggle() {
        mode = if (mode == 0) 1 else 0
    }

    companion object {
        private val helper by lazy { DayNightHelper() }

        @JvmStatic
        fun getInstance(context: Context?): DayNightHelper = helper
    }
}
