/*
 * A card background that draws the shadow from the same rounded rectangle as the card, inset so
 * that the blur stays inside the bounds. setShadowDrawable installs it on a view.
 */
package com.android.duia.courses.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View

/**
 * A rounded card background with a soft shadow around it.
 */
class ShadowDrawable(
    private val bgColor: Int,
    private val radius: Int,
    shadowColor: Int,
    private val shadowRadius: Int,
    private val offsetX: Int,
    private val offsetY: Int
) : Drawable() {

    /**
     * This paint fills with bgColor and carries the shadow layer. bgPaint then draws the same
     * shape on top, so the card body is plain colour.
     */
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = bgColor
        setShadowLayer(shadowRadius.toFloat(), offsetX.toFloat(), offsetY.toFloat(), shadowColor)
    }
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = bgColor }
    private val rect = RectF()

    /**
     * The rect is inset by shadowRadius and moved back against the offset. For example, bounds
     * 0,0,100,100 with shadowRadius 10, offsetX 0 and offsetY 4 give 10,6,90,86. The shadow,
     * shifted down 4, covers 10..90 both ways, and its 10px blur just reaches the edges.
     */
    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        rect.set(
            (left + shadowRadius - offsetX).toFloat(), (top + shadowRadius - offsetY).toFloat(),
            (right - shadowRadius - offsetX).toFloat(), (bottom - shadowRadius - offsetY).toFloat()
        )
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), shadowPaint)
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), bgPaint)
    }

    /**
     * Alpha and colour filter go to both paints so that shadow and body fade together.
     */
    override fun setAlpha(alpha: Int) {
        shadowPaint.alpha = alpha
        bgPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        shadowPaint.colorFilter = colorFilter
        bgPaint.colorFilter = colorFilter
    }

    /**
     * Translucent, because the blurred shadow and the rounded corners leave partly transparent
     * pixels.
     */
    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        /**
         * Sets the card background on the view (software layer, which the shadow layer needs).
         */
        @JvmStatic
        fun setShadowDrawable(
            view: View, bgColor: Int, radius: Int, shadowColor: Int,
            shadowRadius: Int, offsetX: Int, offsetY: Int
        ) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            view.background = ShadowDrawable(bgColor, radius, shadowColor, shadowRadius, offsetX, offsetY)
        }
    }
}
