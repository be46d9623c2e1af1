/*
 * A ViewPager whose swipe paging can be turned off with setScroll. While it is off, the pager
 * never intercepts touches from its pages, and it consumes touches that reach it directly without
 * paging.
 */
package com.evdanix.duiba.duiabang_core.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NoScrollViewPager : ViewPager {
    /**
     * Starts true, so swiping works until setScroll(false) is called.
     */
    private var isScroll = true

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(
        context, attrs
    ) {
    }

    /**
     * 设置是否可以滑动
     *
     * @param scroll true 可以滑动，false，不能滑动
     */
    fun setScroll(scroll: Boolean) {
        isScroll = scroll
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isScroll) super.onInterceptTouchEvent(ev) else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // While disabled, returning true marks the touch as consumed without passing it to
        // ViewPager's paging logic.
        return if (isScroll) super.onTouchEvent(ev) else true
    }
}
