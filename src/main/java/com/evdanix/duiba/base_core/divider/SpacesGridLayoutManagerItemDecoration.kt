package com.evdanix.duiba.base_core.divider

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a picture grid: [halfSpace] pixels on each side of an item (so two neighbours stand
 * 2 x halfSpace apart) and [bottomSpace] pixels below it.
 */
class SpacesGridLayoutManagerItemDecoration(private val halfSpace: Int, private val bottomSpace: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = halfSpace
        outRect.right = halfSpace
        outRect.bottom = bottomSpace
    }
}
