package com.evdanix.duiavideomiddle.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * The player's side menus (speed, definition, cast): a popup built with PopWindowBuilder and shown
 * beside an anchor view: vertical gravity 0 centre, 1 above, 2 below, 3 top edges aligned,
 * 4 bottom edges aligned; horizontal gravity 0 centre, 1 left of, 2 right of, 3 left edges
 * aligned, 4 right edges aligned; then moved by x and y.
 */
class CustomPopWindow private constructor(private val popup: PopupWindow) {

    class PopWindowBuilder(private val context: Context) {
        private var contentView: View? = null
        private var focusable = true
        private var animationStyle = -1
        private var width = ViewGroup.LayoutParams.WRAP_CONTENT
        private var height = ViewGroup.LayoutParams.WRAP_CONTENT
        private var dismissListener: (() -> Unit)? = null

        fun setContentView(view: View) = apply { contentView = view }
        fun setFocusable(focusable: Boolean) = apply { this.focusable = focusable }
        fun setAnimationStyle(style: Int) = apply { animationStyle = style }
        fun setSize(width: Int, height: Int) = apply { this.width = width; this.height = height }
        fun setOnDismissListener(listener: () -> Unit) = apply { dismissListener = listener }

        fun build(): CustomPopWindow {
            val view = contentView ?: View(context)
            (view.parent as? ViewGroup)?.removeView(view)
            val popup = PopupWindow(view, width, height, focusable)
            popup.isOutsideTouchable = true
            popup.setBackgroundDrawable(ColorDrawable(0))
            if (animationStyle != -1) popup.animationStyle = animationStyle
            popup.setOnDismissListener { dismissListener?.invoke() }
            return CustomPopWindow(popup)
        }
    }

    val isShowing: Boolean
        get() = popup.isShowing

    fun dismiss() = popup.dismiss()

    /** Measures the content before showing, so the first placement uses its real size. */
    fun prepare() {
        popup.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    }

    fun show(anchor: View, vertGravity: Int, horizGravity: Int, x: Int, y: Int, fitInScreen: Boolean) {
        val content = popup.contentView
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val w = if (popup.width > 0) popup.width else content.measuredWidth
        val h = if (popup.height > 0) popup.height else content.measuredHeight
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
        popup.isClippingEnabled = fitInScreen
        popup.showAsDropDown(anchor, offX + x, offY)
    }
}
