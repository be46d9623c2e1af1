/*
 * Lays its visible children out in a row: the first takes the full width and sets the height, and
 * each later child keeps its own width at that height, placed past the right edge. Showing the
 * menu scrolls the whole layout left by up to menuWidth. The touch handlers intercept a horizontal
 * drag once it passes the touch slop and then scroll the layout directly.
 */
package com.evdanix.qbank.ui.wrongset.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

/**
 * A row whose first child is the content and the others a menu (delete) hidden at its right;
 * swiping left shows the menu, swiping right or a tap on the content hides it. Swiping can be
 * turned off (setSwipeEnable).
 */
class SwipeMenuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {

    private var swipeEnable = true
    private var menuWidth = 0
    private var downX = 0f
    private var startScroll = 0
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    fun setSwipeEnable(enable: Boolean) {
        swipeEnable = enable
        if (!enable) smoothClose()
    }

    fun isSwipeEnable(): Boolean = swipeEnable

    fun smoothClose() {
        scrollTo(0, 0)
    }

    fun smoothExpand() {
        scrollTo(menuWidth, 0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        // menuWidth is reset on each measure, so it always equals the summed width of the visible
        // menu children.
        menuWidth = 0
        val width = MeasureSpec.getSize(widthMeasureSpec)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            if (i == 0) {
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec)
                height = child.measuredHeight
            } else {
                // An UNSPECIFIED width lets each menu child take its own width, while its height
                // is forced to the content's height.
                measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
                menuWidth += child.measuredWidth
            }
        }
        // The width is always the spec's size, even when the spec is not EXACTLY.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            child.layout(left, 0, left + child.measuredWidth, child.measuredHeight)
            left += child.measuredWidth
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnable) return false
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                // The scroll at the time of the down is kept so that a drag on an already open row
                // continues from where the row is.
                startScroll = scrollX
            }
            // Once this returns true, the child receives a cancel and the remaining moves come to
            // onTouchEvent.
            MotionEvent.ACTION_MOVE -> if (Math.abs(ev.x - downX) > touchSlop) return true
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnable) return super.onTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                // The scroll follows the finger within 0..menuWidth. For example, with menuWidth
                // 200, an open row (startScroll 200), a down at x 300 and a move to 380: 200 + 300
                // - 380 = 120.
                val x = (startScroll + downX - ev.x).toInt().coerceIn(0, menuWidth)
                scrollTo(x, 0)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // On an open row, a tap within the slop to the left of the menu's on-screen edge
                // (width - startScroll) closes it. Otherwise the row opens past half the menu
                // (menuWidth 200: scrollX 101 opens, 100 closes).
                if (startScroll > 0 && downX < width - startScroll && Math.abs(ev.x - downX) <= touchSlop) smoothClose()
                else if (scrollX > menuWidth / 2) smoothExpand() else smoothClose()
            }
        }
        // Returning true for every event, including the down, keeps the rest of the gesture coming
        // here.
        return true
    }
}
