package com.evdanix.qbank.view.richtext

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

/**
 * The drawable a rich text span holds while its image loads: it draws the placeholder first and
 * the loaded image once setDrawable swaps it in, at the given size (0 keeps the image's own);
 * a colour other than 0 tints it with the text colour.
 */
class URLDrawable(drawable: Drawable, private val mWidth: Int, private val mHeight: Int, private val color: Int) : Drawable() {

    private var inner: Drawable = drawable

    init {
        setDrawable(drawable)
    }

    fun setDrawable(drawable: Drawable) {
        inner = drawable
        val w = if (mWidth > 0) mWidth else drawable.intrinsicWidth.coerceAtLeast(1)
        val h = if (mHeight > 0) mHeight else drawable.intrinsicHeight.coerceAtLeast(1)
        if (color != 0) inner.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        inner.setBounds(0, 0, w, h)
        setBounds(0, 0, w, h)
    }

    override fun draw(canvas: Canvas) {
        inner.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        inner.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        inner.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
