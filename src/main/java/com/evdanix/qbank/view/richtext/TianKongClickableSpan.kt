/*
 * Clickable span that draws blank text underlined in a fixed color, sized by a stored font-size
 * preference.
 */
package com.evdanix.qbank.view.richtext

import android.text.TextPaint
import android.text.style.ClickableSpan
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils

abstract class TianKongClickableSpan(private val mTheKongColor: Int) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = mTheKongColor
        ds.isUnderlineText = true
        ds.isUnderlineText
        ds.textSize = size
    }

    /**
     * Offset 1 scales 14sp by 0.8 and offset 3 by 1.2; any other value keeps it. If 14sp is 42px,
     * that gives 33.6 or 50.4.
     */
    private val size: Float
        get() {
            val offset = SPUtils.getInstance("qbank-setting").getInt("QBANK_FONT_SIZE", 2)
            var fontSize: Float = SizeUtils.sp2px(14f).toFloat()
            when (offset) {
                1 -> fontSize = fontSize * 0.8f
                3 -> fontSize = fontSize * 1.2f
            }
            return fontSize
        }
}
