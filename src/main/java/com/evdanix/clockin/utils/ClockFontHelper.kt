/*
 * The typeface is built once, on the first read of DINCond_Bold, and then reused.
 */
package com.evdanix.clockin.utils

import android.graphics.Typeface

/**
 * 打卡天数数字的字体。DIN Condensed Bold 字体文件不在包内，用系统的窄体粗体代替。
 */
enum class ClockFontHelper {
    INSTANCE;

    val DINCond_Bold: Typeface by lazy { Typeface.create("sans-serif-condensed", Typeface.BOLD) }
}
