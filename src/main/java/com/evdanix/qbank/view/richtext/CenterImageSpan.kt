/*
 * Replaces ImageSpan's drawing so the picture sits in the vertical middle of the line's top and
 * bottom.
 */
package com.evdanix.qbank.view.richtext

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An image in a line of text, centred on the line's height.
 */
class CenterImageSpan(drawable: Drawable, verticalAlignment: Int) : ImageSpan(drawable, verticalAlignment) {

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
                      top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        // The save and restore pair undoes the translate, so later drawing on the canvas is not
        // shifted.
        canvas.save()
        // Example: top 0, bottom 60 and an image 40 tall give transY 10. Integer division drops
        // any half pixel.
        val transY = top + (bottom - top - d.bounds.height()) / 2
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
