/*
 * Caps a RecyclerView's height at a size read from the qbank_maxHeight attribute, so it grows with
 * its content only up to that limit.
 */
package com.evdanix.qbank.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evdanix.qbank.R

/**
 * A RecyclerView which has max height.
 */
class MaxHeightRecyclerView : RecyclerView {

    /**
     * Zero or below means no cap; the one-argument constructor leaves it at 0, and match_parent or
     * wrap_content values from the attribute are negative.
     */
    var mMaxHeight: Int = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.qbank_MaxHeightRecyclerView).apply {
            mMaxHeight = getLayoutDimension(R.styleable.qbank_MaxHeightRecyclerView_qbank_maxHeight, mMaxHeight)
        }.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // With a cap, the parent's height spec is replaced by AT_MOST the cap, for example 300 px,
        // so the parent's own limit is not applied.
        super.onMeasure(widthSpec, if (mMaxHeight > 0) View.MeasureSpec.makeMeasureSpec(mMaxHeight, View.MeasureSpec.AT_MOST) else heightSpec)
    }
}
