package com.evdanix.mock.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * Leaves a gap of topSpaceDp above every item of a list.
 */
class TopSpaceDecoration(private val topSpaceDp: Float) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = SizeUtils.dp2px(topSpaceDp)
    }
}
