package viewshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * Draws a view that is not on screen into a bitmap: lay it out at a size first, then draw it.
 */
object ViewShotUtils {
    /** Measures and lays out [view] at most [width] x [height] (its height wraps its content up to that). */
    @JvmStatic
    fun layoutView(view: View, width: Int, height: Int) {
        view.layout(0, 0, width, height)
        val w = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val h = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
        view.measure(w, h)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /** The laid-out view drawn into a new bitmap of its size (null when it has no size). */
    @JvmStatic
    fun loadBitmapFromView(view: View): Bitmap? {
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
