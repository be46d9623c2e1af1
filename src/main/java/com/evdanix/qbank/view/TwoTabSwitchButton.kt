package com.evdanix.qbank.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.evdanix.qbank.R

/**
 * A switch of two tabs (left, right), each with its word (tab_left_text, tab_right_text): initType
 * marks one; switch() turns to the other and tells the callback which one is marked now.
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
        setBackgroundColor(0xFFEEEEEE.toInt())
        context.obtainStyledAttributes(attrs, R.styleable.TwoTabSwitchButton).apply {
            leftTab.text = getString(R.styleable.TwoTabSwitchButton_tab_left_text)
            rightTab.text = getString(R.styleable.TwoTabSwitchButton_tab_right_text)
            recycle()
        }
        val padding = (8 * resources.displayMetrics.density).toInt()
        for (tv in arrayOf(leftTab, rightTab)) {
            tv.gravity = Gravity.CENTER
            tv.setPadding(padding, padding / 2, padding, padding / 2)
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
        // the marked tab filled, the other in grey on the switch's ground
        for (tv in arrayOf(leftTab, rightTab)) {
            tv.setBackgroundColor(if (tv.isSelected) 0xFF317EFF.toInt() else Color.TRANSPARENT)
            tv.setTextColor(if (tv.isSelected) Color.WHITE else Color.DKGRAY)
        }
    }
}
