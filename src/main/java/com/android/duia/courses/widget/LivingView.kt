/*
 * Inflates the badge layout into a FrameLayout so it can be placed in XML or in code.
 */
package com.android.duia.courses.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.android.duia.courses.R

/**
 * The "living" badge of a class in progress (layout_living_view).
 */
class LivingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // With attachToRoot true, the layout's views become children of this view.
        LayoutInflater.from(context).inflate(R.layout.layout_living_view, this, true)
    }
}
