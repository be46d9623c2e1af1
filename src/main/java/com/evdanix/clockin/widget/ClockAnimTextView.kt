/*
 * Day-count text that can swap its text with a short pop: scale and fade animate together from 1.4
 * times size and 0.3 alpha back to normal over 400 ms.
 */
package com.evdanix.clockin.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 打卡天数文本：setText(text, true) 换上新数字时弹跳一下
 */
class ClockAnimTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setText(text: CharSequence?, anim: Boolean) {
        // The text is set first, so the animation plays over the new value; with anim false
        // nothing else happens.
        setText(text)
        if (anim) {
            AnimatorSet().apply {
                duration = 400
                playTogether(
                    ObjectAnimator.ofFloat(this@ClockAnimTextView, "scaleX", 1.4f, 1f),
                    ObjectAnimator.ofFloat(this@ClockAnimTextView, "scaleY", 1.4f, 1f),
                    ObjectAnimator.ofFloat(this@ClockAnimTextView, "alpha", 0.3f, 1f)
                )
            }.start()
        }
    }
}
