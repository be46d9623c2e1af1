package com.evdanix.qbank.view

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/**
 * A page of the question bank home's module grid: as tall as all its rows, since the grid sits in
 * a pager inside the scrolling home page and does not scroll itself.
 */
class MyGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GridView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
