/*
 * Extends the pager snap helper to report each fling's target page to a callback before returning
 * the position unchanged.
 */
package com.evdanix.qbank.utils

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class PagerSnapVPHelper : PagerSnapHelper() {

    var onPageChange: ((position: Int) -> Unit)? = null

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
        val position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        // Requires a listener set through setOnPageChangeLis first; the position may be
        // RecyclerView.NO_POSITION.
        onPageChange!!.invoke(position)
        return position
    }

    fun setOnPageChangeLis(lis: (position: Int) -> Unit) {
        onPageChange = lis
    }
}
