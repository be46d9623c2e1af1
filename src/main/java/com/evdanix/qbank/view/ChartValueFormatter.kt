package com.evdanix.qbank.view

import com.evdanix.qbank.utils.AccuracyFormatUtils
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * The values over the points of a report's line chart, as AccuracyFormatUtils writes them.
 */
class ChartValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = AccuracyFormatUtils.format(value.toDouble())
}
