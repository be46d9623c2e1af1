/*
 * Draws a solid-color horizontal divider under RecyclerView items: getItemOffsets reserves
 * dividerHeight pixels below every child, and onDraw paints a rectangle into that gap, inset by
 * the parent's padding and the given margins.
 */
package com.evdanix.duiba.base_core.divider

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 *
 * @param dividerHeight 分割线高度
 * @param dividerColor 分割线颜色
 */
class RecyclerViewDividerDecoration(val dividerHeight: Int,
                                    val dividerColor: Int,
                                    val needBottomDivider: Boolean = false,
                                    val leftMargin: Int = 0,
                                    val rightMargin: Int = 0) : RecyclerView.ItemDecoration() {

    private val dividerPaint = Paint()
            .apply { color = dividerColor }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Only the bottom offset is set, so the last item still gets the gap even when its divider
        // is not drawn.
        outRect?.apply { bottom = this@RecyclerViewDividerDecoration.dividerHeight }
    }

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Without needBottomDivider the last attached child is skipped; for example, 5 children
        // draw 4 dividers.
        val childCount = if (needBottomDivider) parent.childCount else parent.childCount - 1
        val left = parent.paddingLeft + leftMargin
        val right = parent.width - parent.paddingRight - rightMargin
        for (index in 0 until childCount) {
            val childAt = parent.getChildAt(index)
            // The rectangle runs from the child's bottom down dividerHeight pixels; for example,
            // bottom 200 and height 2 fill 200 to 202.
            c.drawRect(
                left.toFloat(),
                childAt.getBottom().toFloat(),
                right.toFloat(),
                (childAt.getBottom() + dividerHeight).toFloat(),
                dividerPaint
            )
        }
    }

}
