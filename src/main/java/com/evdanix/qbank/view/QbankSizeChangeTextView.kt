package com.evdanix.qbank.view

import android.content.Context
import android.util.AttributeSet
import com.blankj.utilcode.util.SPUtils
import skin.support.widget.SkinCompatTextView

/**
 * A text of the answer pages that follows the chosen font size: tagged "fontSizeVariable" so the
 * more-popup rescales it, and created at the scale stored under QBANK_FONT_SIZE (1 small 0.8,
 * 2 medium 1.0, 3 large 1.2).
 */
open class QbankSizeChangeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : SkinCompatTextView(context, attrs, defStyleAttr) {

    init {
        tag = "fontSizeVariable"
        val scale = when (SPUtils.getInstance("qbank-setting").getInt("QBANK_FONT_SIZE", 2)) {
            1 -> 0.8f
            3 -> 1.2f
            else -> 1f
        }
        if (scale != 1f) setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize * scale)
    }
}
