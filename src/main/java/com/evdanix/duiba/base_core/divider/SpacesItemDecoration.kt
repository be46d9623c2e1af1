package com.evdanix.duiba.base_core.divider

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [space] pixels to the right of every item and [topSpace] pixels above every item but the
 * first, for horizontal label rows and vertical lists.
 */
class SpacesItemDecoration(private val space: Int, private val topSpace: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = space
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = topSpace
        }
    }
}
