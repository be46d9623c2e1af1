/*
 * Mutable holder pairing a color integer with a content string.
 */
package com.evdanix.ai_class.ui_new.report.model

data class NumInfo(
    var color: Int,
    var content: String
)
