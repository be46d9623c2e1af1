/*
 * Keeps tabIndex, the pager's current item and the highlighted title in step. Title taps and pager
 * page changes both go through setTabIndex, which notifies, moves the pager if needed and
 * recolours. Because tabIndex is set before the pager moves, the onPageSelected that follows sees
 * the same index and does not report a second time.
 */
package com.evdanix.duiba.duiabang_core.view.navigationtip

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * A row of tab titles bound to a ViewPager: tapping a title selects its page, and a page change
 * marks its title and tells the listener (start, then end of the selection).
 */
class NavigationTabStrip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs), ViewPager.OnPageChangeListener {

    interface OnTabStripSelectedIndexListener {
        fun onStartTabSelected(title: String?, index: Int)
        fun onEndTabSelected(title: String?, index: Int)
    }

    private var viewPager: ViewPager? = null
    private var listener: OnTabStripSelectedIndexListener? = null
    var tabIndex = 0
        private set

    /**
     * Replacing titles drops every old tab view and adds one equal-width tab per title, then
     * recolours by the current tabIndex.
     */
    var titles: Array<String> = arrayOf()
        set(value) {
            field = value
            removeAllViews()
            value.forEachIndexed { index, title ->
                val tab = TextView(context)
                tab.text = title
                tab.gravity = Gravity.CENTER
                tab.setOnClickListener { setTabIndex(index) }
                addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            }
            mark()
        }

    init {
        orientation = HORIZONTAL
    }

    fun setViewPager(pager: ViewPager?) {
        // Unhooks the previous pager first, so it no longer drives this strip.
        viewPager?.removeOnPageChangeListener(this)
        viewPager = pager
        pager?.addOnPageChangeListener(this)
        // Takes the pager's current item without notifying the listener; no pager gives 0.
        tabIndex = pager?.currentItem ?: 0
        mark()
    }

    fun setOnTabStripSelectedIndexListener(listener: OnTabStripSelectedIndexListener?) {
        this.listener = listener
    }

    fun setTabIndex(index: Int) {
        // Out-of-range indexes, including any index on an empty strip, are ignored without
        // callbacks.
        if (index < 0 || index >= titles.size) return
        listener?.onStartTabSelected(titles[index], index)
        tabIndex = index
        if (viewPager != null && viewPager!!.currentItem != index) {
            viewPager!!.currentItem = index
        }
        mark()
        listener?.onEndTabSelected(titles[index], index)
    }

    private fun mark() {
        // The selected tab is black and every other tab gray.
        for (i in 0 until childCount) {
            (getChildAt(i) as? TextView)?.setTextColor(if (i == tabIndex) Color.BLACK else Color.GRAY)
        }
    }

    override fun onPageSelected(position: Int) {
        // A swipe to a new page routes through setTabIndex, so swipes and taps give the same
        // callbacks.
        if (position != tabIndex) setTabIndex(position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
