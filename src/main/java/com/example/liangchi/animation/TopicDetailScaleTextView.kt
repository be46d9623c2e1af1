/*
 * Animates a rounded, colored text chip between two labels. changePackUpOrExpandStatus runs a 200
 * ms ValueAnimator, and each progress value goes to anim. anim rebuilds the background, swaps the
 * label and resizes the view's layout width by blending the measured widths of both labels.
 * initScaleTextView must run first, because anim reads both labels. The view also needs layout
 * params before that call, since setLayoutParam writes into them directly.
 */
package com.example.liangchi.animation

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.TextView

import com.evdanix.duiba.luntan.R

import kotlin.math.ceil

class TopicDetailScaleTextView(context: Context, attrs: AttributeSet) : TextView(context, attrs) {
    var mCurrentState = -1

    var mBeferScaleText: String = ""
    var mAfterScaleText: String = ""

    private val startRadius = 50
    private val endRadius = 50
    private val oldSpaceWidth = 60//除去文字之外的空白宽度

    private fun anim(process: Float) {
        val drawable = GradientDrawable()
        // Both radii are 50, so the corner radius stays at 50 at every progress value.
        drawable.cornerRadius = startRadius + (endRadius - startRadius) * process
        drawable.setColor(resources.getColor(R.color.bang_color1))
        setTextColor(resources.getColor(R.color.bang_color5))


        // When expanding, the old label stays until 80% progress. When collapsing, from 1 to 0, it
        // switches back as soon as progress drops below 0.8.
        val textStr = if (process < 0.8f) mBeferScaleText else mAfterScaleText
        text = textStr

        // Width is padding plus the old label's width, moved toward the new label's width. For
        // example, with widths 40 and 100 at process 0.5: 60 + 40 + 30 = 130 px.
        var newSpaceWidth = oldSpaceWidth.toFloat() + getTextWidth(paint, mBeferScaleText) + (getTextWidth(paint, mAfterScaleText) - getTextWidth(paint, mBeferScaleText)) * process
        setLayoutParam(newSpaceWidth.toInt())
        setBackgroundDrawable(drawable)
    }

    /**
     * Adds each character's width rounded up, so the total never comes out narrower than the drawn
     * text. Returns 0 for null or empty strings.
     */
    private fun getTextWidth(paint: Paint, str: String?): Int {
        var iRet = 0
        if (str != null && str.isNotEmpty()) {
            val len = str.length
            val widths = FloatArray(len)
            paint.getTextWidths(str, widths)
            (0..len - 1).forEach { j -> iRet += ceil(widths[j].toDouble()).toInt() }
        }
        return iRet
    }


    private fun setLayoutParam(width: Int) {
        val layoutParams = getLayoutParams()
        layoutParams.width = width
        setLayoutParams(layoutParams)
    }

    fun changePackUpOrExpandStatus(status: Int) {
        mCurrentState = status
        val valueAnimator: ValueAnimator
        // Only the expand constant animates from 0 to 1. Any other status value animates from 1 to
        // 0.
        if (SCALE_TEXT_VIEW_EXPAND == status) {
            valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        } else {
            valueAnimator = ValueAnimator.ofFloat(1f, 0f)
        }
        valueAnimator.duration = 200
        valueAnimator.addUpdateListener { animation -> anim(animation.animatedValue as Float) }
        valueAnimator.start()
    }

    fun initScaleTextView(beferScaleText: String, afterScaleText: String) {
        mBeferScaleText = beferScaleText
        mAfterScaleText = afterScaleText
        // Draws the collapsed state at once, with the old label and its width.
        anim(0f)
    }

    companion object {
        val SCALE_TEXT_VIEW_EXPAND = 1
        val SCALE_TEXT_VIEW_PACKA_UP = 0
    }
}
