package com.evdanix.duiavideomiddle.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A layout with an arc drawn behind its children: a grey full ring and, over it, the part of the
 * ring that the percentage set (0-100) fills.
 */
class ArcBackGroundLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var arcPercent: Int = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 8 * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
    }
    private val rect = RectF()

    init {
        setWillNotDraw(false)
    }

    fun setPercent(percent: Int) {
        arcPercent = percent.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = paint.strokeWidth / 2
        rect.set(half, half, width - half, height - half)
        paint.color = Color.parseColor("#F2F2F2")
        canvas.drawArc(rect, 135f, 270f, false, paint)
        paint.color = Color.parseColor("#EC7033")
        canvas.drawArc(rect, 135f, 270f * arcPercent / 100, false, paint)
    }
}
