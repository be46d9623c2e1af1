/*
 * Wraps a PopupWindow that the nested builder sets up once. showAtAnchor measures the content and
 * turns the two gravity codes into offsets from the anchor's bottom-left corner, where
 * showAsDropDown puts the popup by default. Any unknown gravity code falls back to centring.
 */
package com.evdanix.qbank.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A popup built with QbankPopWindowBuilder and shown beside an anchor view: vertical gravity
 * 0 centre, 1 above, 2 below, 3 top edges aligned, 4 bottom edges aligned; horizontal gravity
 * 0 centre, 1 left of, 2 right of, 3 left edges aligned, 4 right edges aligned; then moved by
 * x and y.
 */
class QbankPopWindow private constructor(private val popup: PopupWindow) {

    /**
     * Collects options through chained setters; each build() makes a new PopupWindow from them.
     */
    class QbankPopWindowBuilder(private val context: Context) {
        private var contentView: View? = null
        private var focusable = true
        private var outsideTouchable = true
        private var width = ViewGroup.LayoutParams.WRAP_CONTENT
        private var height = ViewGroup.LayoutParams.WRAP_CONTENT
        private var dismissListener: (() -> Unit)? = null

        fun contentView(view: View) = apply { contentView = view }
        fun setFocusable(focusable: Boolean) = apply { this.focusable = focusable }
        fun setOutsideTouchable(touchable: Boolean) = apply { outsideTouchable = touchable }
        fun setSize(width: Int, height: Int) = apply { this.width = width; this.height = height }
        fun setOnDismissListener(listener: () -> Unit) = apply { dismissListener = listener }

        fun build(): QbankPopWindow {
            val view = contentView ?: View(context)
            (view.parent as? ViewGroup)?.removeView(view)
            val popup = PopupWindow(view, width, height, focusable)
            popup.isOutsideTouchable = outsideTouchable
            popup.setBackgroundDrawable(ColorDrawable(0))
            popup.setOnDismissListener { dismissListener?.invoke() }
            return QbankPopWindow(popup)
        }
    }

    fun isShowing(): Boolean = popup.isShowing

    fun dismiss() = popup.dismiss()

    fun showAtAnchor(anchor: View, vertGravity: Int, horizGravity: Int, x: Int, y: Int, fitInScreen: Boolean) {
        val content = popup.contentView
        // The offsets use the content's unconstrained size, not the width and height given to the
        // builder.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val w = content.measuredWidth
        val h = content.measuredHeight
        // Offsets count from the anchor's bottom edge. Example: anchor 40 px high, content 100 px,
        // centred: offY = -(40 + 100) / 2 = -70, so the popup's top sits 30 px above the anchor's
        // top and both centres meet.
        var offY = when (vertGravity) {
            1 -> -(h + anchor.height)
            2 -> 0
            3 -> -anchor.height
            4 -> -h
            else -> -(anchor.height + h) / 2
        }
        val offX = when (horizGravity) {
            1 -> -w
            2 -> anchor.width
            3 -> 0
            4 -> anchor.width - w
            else -> (anchor.width - w) / 2
        }
        offY += y
        // With clipping off, the popup may reach past the screen edges instead of being kept
        // inside them.
        popup.isClippingEnabled = fitInScreen
        popup.showAsDropDown(anchor, offX + x, offY)
    }
}
