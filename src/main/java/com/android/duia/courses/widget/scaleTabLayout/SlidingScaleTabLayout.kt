/*
 * Builds one TextView title per page of a ViewPager and keeps currentTab in step with the pager.
 * It listens to page changes, so swipes, taps and setCurrentTab all restyle the titles through
 * refreshTabs. Call setViewPager after the pager has its adapter, and call notifyDataSetChanged
 * again when the pages change.
 */
package com.android.duia.courses.widget.scaleTabLayout

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import tablayout.OnTabSelectListener

/**
 * The Courses tab's title strip: one title per page of the ViewPager, the selected title drawn
 * larger and bold. A tap selects the page and tells the listener.
 */
class SlidingScaleTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    /**
     * Holds only TextViews, one per page in page order, because refreshTabs casts every child.
     */
    private val tabsContainer = LinearLayout(context)
    private var viewPager: ViewPager? = null
    private var listener: OnTabSelectListener? = null
    /**
     * Index of the selected title. onPageSelected, the tap handler, setCurrentTab and selectTab
     * update it.
     */
    private var currentTab = 0

    init {
        isHorizontalScrollBarEnabled = false
        isFillViewport = true
        tabsContainer.orientation = LinearLayout.HORIZONTAL
        addView(tabsContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun setViewPager(vp: ViewPager) {
        // The old pager is detached first so it no longer drives this strip.
        viewPager?.removeOnPageChangeListener(this)
        viewPager = vp
        vp.addOnPageChangeListener(this)
        // Taken before the titles are built so the right one is styled on the first refreshTabs.
        currentTab = vp.currentItem
        notifyDataSetChanged()
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        this.listener = listener
    }

    /** Rebuilds the titles from the pager's adapter. */
    fun notifyDataSetChanged() {
        tabsContainer.removeAllViews()
        // With no pager or no adapter the strip stays empty.
        val adapter = viewPager?.adapter ?: return
        for (i in 0 until adapter.count) {
            val tab = TextView(context)
            tab.text = adapter.getPageTitle(i)
            tab.gravity = Gravity.CENTER
            val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
            tab.setPadding(pad, 0, pad, 0)
            // A tap on another title moves the pager, whose onPageSelected then restyles. A tap on
            // the current title only reports a reselect.
            tab.setOnClickListener {
                if (currentTab != i) {
                    viewPager?.currentItem = i
                    listener?.onTabSelect(i)
                } else {
                    listener?.onTabReselect(i)
                }
            }
            tabsContainer.addView(tab, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
        refreshTabs()
    }

    val tabCount: Int
        get() = tabsContainer.childCount

    fun getCurrentTab(): Int = currentTab

    /** Selects the page; an index outside the tabs changes nothing. */
    fun setCurrentTab(position: Int) {
        // An index below 0 or at tabCount or above is ignored, so an empty strip never changes.
        if (position < 0 || position >= tabCount) return
        currentTab = position
        viewPager?.currentItem = position
        refreshTabs()
    }

    /**
     * Styling is left to onPageSelected, which the pager fires only when its page changes.
     */
    fun selectTab(position: Int, smoothScroll: Boolean) {
        if (position < 0 || position >= tabCount) return
        currentTab = position
        viewPager?.setCurrentItem(position, smoothScroll)
    }

    /** Draws the selected title large and bold, the others plain. */
    fun refreshTabs() {
        for (i in 0 until tabsContainer.childCount) {
            val tab = tabsContainer.getChildAt(i) as TextView
            val selected = i == currentTab
            // The selected title is 20sp, bold and #333333. The others are 16sp, regular and
            // #999999.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) 20f else 16f)
            tab.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            tab.setTextColor(if (selected) Color.parseColor("#333333") else Color.parseColor("#999999"))
            tab.isSelected = selected
        }
    }

    /**
     * Null when no title exists at that index.
     */
    fun getTitleView(position: Int): TextView? = tabsContainer.getChildAt(position) as? TextView

    /**
     * Scroll progress is ignored; titles change only when a page is selected.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        currentTab = position
        refreshTabs()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
