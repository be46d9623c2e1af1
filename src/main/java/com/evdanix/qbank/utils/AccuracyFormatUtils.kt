package com.evdanix.qbank.utils

import java.math.BigDecimal

/**
 * Scores and rates as shown: at most one decimal, no trailing ".0" (8.0 -> "8", 7.25 -> "7.3").
 */
object AccuracyFormatUtils {
    @JvmStatic
    fun format(value: Double): String =
        BigDecimal.valueOf(value).setScale(1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()

    /** A share of the exam (a percentage), shown like a rate. */
    @JvmStatic
    fun formatProportion(value: Double): String = format(value)
}
