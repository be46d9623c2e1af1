package com.evdanix.qbank.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A switch of two tabs (left, right): initType marks one; switch() turns to the other and tells
 * the callback which one is marked now.
 */
class TwoTabSwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    enum class TabType {
        left, right
    }

    fun interface TabSwitchCallback {
        fun switchCallback(type: TabType)
    }

    private val leftTab = TextView(context)
    private val rightTab = TextView(context)
    var type = TabType.left
        private set

    init {
        orientation = HORIZONTAL
        for (tv in arrayOf(leftTab, rightTab)) {
            tv.gravity = Gravity.CENTER
            addView(tv, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        show()
    }

    fun initType(type: TabType) {
        this.type = type
        show()
    }

    fun switch(callback: TabSwitchCallback?) {
        type = if (type == TabType.left) TabType.right else TabType.left
        show()
        callback?.switchCallback(type)
    }

    private fun show() {
        leftTab.isSelected = type == TabType.left
        rightTab.isSelected = type == TabType.right
    }
}
