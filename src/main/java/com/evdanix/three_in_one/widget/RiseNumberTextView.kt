/*
 * Counts a text view up from 0 to a target with a ValueAnimator. The withNumber and setDuration
 * calls only store the target, its format and the length. start() builds the animator, which
 * writes each frame's value as text and calls the end listener at the finish.
 */
package com.evdanix.three_in_one.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A number that counts up from 0 to its value when started.
 */
class RiseNumberTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr), RiseNumberBase {

    interface EndListener {
        fun onEndFinish()
    }

    private var number = 0f
    private var isInt = true
    private var duration = 1000L
    private var endListener: EndListener? = null

    /**
     * A float target defaults to two-decimal text, while the Int overload switches to whole
     * numbers.
     */
    override fun withNumber(number: Float): RiseNumberTextView = withNumber(number, false)

    override fun withNumber(number: Float, isInt: Boolean): RiseNumberTextView {
        this.number = number
        this.isInt = isInt
        return this
    }

    override fun withNumber(number: Int): RiseNumberTextView = withNumber(number.toFloat(), true)

    override fun setDuration(duration: Long): RiseNumberTextView {
        this.duration = duration
        return this
    }

    override fun setOnEnd(callback: EndListener?) {
        endListener = callback
    }

    override fun start() {
        val animator = ValueAnimator.ofFloat(0f, number)
        animator.duration = duration
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            text = if (isInt) value.toInt().toString() else String.format("%.2f", value)
            if (it.animatedFraction >= 1f) {
                // On the last frame the exact target is written, truncated for whole numbers, so a
                // target of 7.9 with isInt shows 7. String.format follows the default locale, so
                // the decimal mark may be a comma.
                text = if (isInt) number.toInt().toString() else String.format("%.2f", number)
                endListener?.onEndFinish()
            }
        }
        animator.start()
    }
}
