/*
 * Measures a linear list at the total size of all its items rather than the space it is offered.
 * onMeasure visits every adapter position in turn. For each one, measureScrapChild lays out that
 * item's view and writes its margin-inclusive width and height into a shared two-slot array.
 * onMeasure adds these sizes along the orientation and takes the cross-axis size from the first
 * item. Any dimension whose incoming spec is EXACTLY then replaces the sum before
 * setMeasuredDimension is called.
 */
package com.evdanix.duiba.duiabang_core.view

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FullyLinearLayoutManager(context: Context) :
    LinearLayoutManager(context) {
    /**
     * Scratch buffer reused for every item: slot 0 holds the width and slot 1 the height, each
     * including the item's margins.
     */
    private val mMeasuredDimension = IntArray(2)

    private fun measureScrapChild(
        recycler: RecyclerView.Recycler?,
        position: Int,
        widthSpec: Int,
        heightSpec: Int,
        measuredDimension: IntArray
    ) {
        try {
            // Fetches the view for the given position, so every row is measured at its own
            // size.
            val view: View? = recycler!!.getViewForPosition(position)
            if (view != null) {
                val p: RecyclerView.LayoutParams = view.layoutParams as RecyclerView.LayoutParams
                // The list's padding is taken out of the available space, and the item's own
                // layout width (match, wrap or fixed) decides the child spec.
                val childWidthSpec: Int = ViewGroup.getChildMeasureSpec(
                    widthSpec,
                    paddingLeft + paddingRight,
                    p.width
                )
                val childHeightSpec: Int = ViewGroup.getChildMeasureSpec(
                    heightSpec,
                    paddingTop + paddingBottom,
                    p.height
                )
                view.measure(childWidthSpec, childHeightSpec)
                measuredDimension[0] = view.measuredWidth + p.leftMargin + p.rightMargin
                measuredDimension[1] = view.measuredHeight + p.bottomMargin + p.topMargin
                // Returns the view to the recycler once measured, so the later layout pass can
                // reuse it.
                recycler.recycleView(view)
            }
        } catch (e: Exception) {
            // A failure, such as layout params of another type, is only logged, and the array
            // keeps whatever it held before.
            e.printStackTrace()
        }
    }

    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        val widthMode: Int = View.MeasureSpec.getMode(widthSpec)
        val heightMode: Int = View.MeasureSpec.getMode(heightSpec)
        val widthSize: Int = View.MeasureSpec.getSize(widthSpec)
        val heightSize: Int = View.MeasureSpec.getSize(heightSpec)
        var width = 0
        var height = 0
        // With zero items the loop never runs, so both sizes stay 0 unless a spec is EXACTLY.
        val count: Int = getItemCount()
        for (i in 0 until count) {
            // Both specs are UNSPECIFIED, so each item is free to take the size it asks for.
            measureScrapChild(
                recycler, i, View.MeasureSpec.makeMeasureSpec(
                    i,
                    View.MeasureSpec.UNSPECIFIED
                ), View.MeasureSpec.makeMeasureSpec(
                    i,
                    View.MeasureSpec.UNSPECIFIED
                ), mMeasuredDimension
            )

            // Example: a vertical list with rows 40, 60 and 50 high gets height 150, and its width
            // is the first row's width.
            if (getOrientation() === RecyclerView.HORIZONTAL) {
                width = width + mMeasuredDimension[0]
                if (i == 0) {
                    height = mMeasuredDimension[1]
                }
            } else {
                height = height + mMeasuredDimension[1]
                if (i == 0) {
                    width = mMeasuredDimension[0]
                }
            }
        }
        // An exact size from the parent always overrides the summed size.
        if (widthMode === View.MeasureSpec.EXACTLY) {
            width = widthSize
        }
        if (heightMode === View.MeasureSpec.EXACTLY) {
            height = heightSize
        }
        setMeasuredDimension(width, height)
    }
}
