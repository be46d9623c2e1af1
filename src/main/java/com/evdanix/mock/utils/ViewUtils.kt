package com.evdanix.mock.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * Lays out a detached view at a size and draws it into a bitmap (the share pictures).
 */
object ViewUtils {
    @JvmStatic
    fun setViewSize(view: View, width: Int, height: Int) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    @JvmStatic
    fun createBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(Math.max(1, view.width), Math.max(1, view.height), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
