package com.evdanix.qbank.ui.report.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.evdanix.qbank.utils.AccuracyFormatUtils

/**
 * The dial of a model test: an arc open at the bottom (its part of the circle set by setRange)
 * and a progress arc for the accuracy (0..100), the score written in the middle. The progress is
 * animated over setProgressAnimTime (0 draws it at once, for a snapshot).
 */
class QbankDashboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val rect = RectF()
    private var arcWidth = 15f
    private var arcColor = Color.LTGRAY
    private var progressWidth = 15f
    private var progressColor = Color.BLUE
    private var strokeDp = 2.5f
    private var circlePart = 0.55f
    private var animTime = 800L
    private var shownAccuracy = 0f
    private var score = 0.0

    /**
     * The arc's stroke (dp) and the part of the circle it covers.
     */
    fun setRange(strokeDp: Float, circlePart: Float) {
        this.strokeDp = strokeDp
        this.circlePart = circlePart
        invalidate()
    }

    fun setProgressStyle(width: Float, color: Int) {
        progressWidth = width
        progressColor = color
        invalidate()
    }

    fun setArcStyle(width: Float, color: Int) {
        arcWidth = width
        arcColor = color
        invalidate()
    }

    fun setArcColor(color: Int) {
        arcColor = color
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressColor = color
        invalidate()
    }

    fun setProgressAnimTime(time: Long) {
        animTime = time
    }

    fun setData(accuracy: Double, score: Double) = showProgress(accuracy, score)

    fun showProgress(accuracy: Double, score: Double) {
        this.score = score
        val to = accuracy.toFloat().coerceIn(0f, 100f)
        if (animTime <= 0) {
            shownAccuracy = to
            invalidate()
            return
        }
        ValueAnimator.ofFloat(shownAccuracy, to).apply {
            duration = animTime
            addUpdateListener { shownAccuracy = it.animatedValue as Float; invalidate() }
            start()
        }
    }

    /**
     * wrap_content (and the poster's unspecified measure) takes the dial's own size, 200dp; a size
     * the layout gives is kept.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (200 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = maxOf(arcWidth, progressWidth, strokeDp * resources.displayMetrics.density)
        // the dial in the middle square of the view
        val side = minOf(width, height).toFloat()
        val left = (width - side) / 2f
        val top = (height - side) / 2f
        rect.set(left + stroke, top + stroke, left + side - stroke, top + side - stroke)
        val sweep = 360f * circlePart
        val start = 90f + (360f - sweep) / 2f
        paint.strokeWidth = arcWidth
        paint.color = arcColor
        canvas.drawArc(rect, start, sweep, false, paint)
        paint.strokeWidth = progressWidth
        paint.color = progressColor
        canvas.drawArc(rect, start, sweep * shownAccuracy / 100f, false, paint)
        textPaint.textSize = side / 5f
        canvas.drawText(AccuracyFormatUtils.format(score), width / 2f, height / 2f, textPaint)
    }
}
