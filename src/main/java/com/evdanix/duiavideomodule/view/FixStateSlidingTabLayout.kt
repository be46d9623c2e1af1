/*
 * Extends SlidingTabLayout so that a saved tab index which no longer fits the current tab count is
 * reset to 0 before the parent restores it.
 */
package com.evdanix.duiavideomodule.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet

import com.flyco.tablayout.SlidingTabLayout

class FixStateSlidingTabLayout : SlidingTabLayout {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Resets a restored tab index that no longer exists to the first tab
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            val bundle = state
            // Bundle.getInt gives 0 if the key is absent, which is always a valid restore value.
            val mCurrentTab: Int = bundle.getInt("mCurrentTab")
            // E.g. a saved index 3 with only 2 tabs now is rewritten to 0. With zero tabs, every
            // saved index is rewritten to 0.
            if (mCurrentTab >= tabCount) {
                bundle.putInt("mCurrentTab", 0)
            }
        }
        super.onRestoreInstanceState(state)
    }
}
