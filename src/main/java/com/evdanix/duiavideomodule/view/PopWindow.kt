/*
 * The builder collects the options, and create makes one PopupWindow with a transparent background
 * that can be dismissed by an outside touch. showAtLocation turns the gravity codes into offsets
 * for showAsDropDown, whose starting spot is just below the anchor's left edge. It uses the fixed
 * width and height if they are set, and otherwise the measured size of the content.
 */
package com.evdanix.duiavideomodule.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A popup window built with [PopWindowBuilder] and placed against an anchor view:
 * showAtLocation(anchor, vertical, horizontal, x, y, fitInScreen) with the positions 0 centre,
 * 1 above / left of, 2 below / right of, 3 aligned to the top / left edge, 4 aligned to the bottom
 * / right edge of the anchor.
 */
class PopWindow private constructor(private val popup: PopupWindow) {

    class PopWindowBuilder(private val context: Context) {
        private var view: View? = null
        private var focusable = true
        /**
         * -1 leaves the PopupWindow's own animation in place.
         */
        private var animationStyle = -1
        private var width = ViewGroup.LayoutParams.WRAP_CONTENT
        private var height = ViewGroup.LayoutParams.WRAP_CONTENT
        private var dismissListener: (() -> Unit)? = null

        fun setView(view: View) = apply { this.view = view }
        fun setFocusable(focusable: Boolean) = apply { this.focusable = focusable }
        fun setAnimationStyle(style: Int) = apply { animationStyle = style }
        fun size(width: Int, height: Int) = apply { this.width = width; this.height = height }
        fun setOnDismissListener(listener: () -> Unit) = apply { dismissListener = listener }

        fun create(): PopWindow {
            // Without setView the window shows an empty View.
            val content = view ?: View(context)
            (content.parent as? ViewGroup)?.removeView(content)
            val popup = PopupWindow(content, width, height, focusable)
            popup.setBackgroundDrawable(ColorDrawable(0))
            popup.isOutsideTouchable = true
            if (animationStyle != -1) popup.animationStyle = animationStyle
            dismissListener?.let { l -> popup.setOnDismissListener { l() } }
            return PopWindow(popup)
        }
    }

    val isShowing: Boolean
        get() = popup.isShowing

    /** Measures the content before it shows, so that its size is known for the placing. */
    fun prepareShow() {
        popup.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    }

    fun showAtLocation(anchor: View, vertGravity: Int, horizGravity: Int, x: Int, y: Int, fitInScreen: Boolean) {
        // A second call while the window is showing is ignored, including its new position.
        if (popup.isShowing) return
        prepareShow()
        // WRAP_CONTENT and MATCH_PARENT are negative, so both fall back to the measured size; for
        // example, a width of WRAP_CONTENT with content measured at 300 px gives a popW of 300.
        val popW = if (popup.width > 0) popup.width else popup.contentView.measuredWidth
        val popH = if (popup.height > 0) popup.height else popup.contentView.measuredHeight
        var yOff = y
        when (vertGravity) {
            // Anchor height 100 and popH 60 give yOff = -(50 + 30) = -80, so the top lands 20 px
            // below the anchor's top and both centres line up; code 2 adds nothing and leaves the
            // window below the anchor.
            0 -> yOff -= anchor.height / 2 + popH / 2
            // The top moves up by popH plus the anchor height, so the window's bottom meets the
            // anchor's top.
            1 -> yOff -= popH + anchor.height
            3 -> yOff -= anchor.height
            4 -> yOff -= popH
        }
        var xOff = x
        when (horizGravity) {
            // Anchor width 200 and popW 80 give +60, which centres the window; code 3 adds nothing
            // and keeps the left edges aligned.
            0 -> xOff += anchor.width / 2 - popW / 2
            1 -> xOff -= popW
            2 -> xOff += anchor.width
            4 -> xOff += anchor.width - popW
        }
        // With clipping on, the system keeps the window within the screen and may move it off the
        // computed spot.
        popup.isClippingEnabled = fitInScreen
        popup.showAsDropDown(anchor, xOff, yOff)
    }

    fun dismiss() {
        popup.dismiss()
    }

    fun dismissWindow() {
        popup.dismiss()
    }
}
