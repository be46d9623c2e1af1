/*
 * Works in two steps. onScrolled records the last visible adapter position, and
 * onScrollStateChanged compares that position with the item count when scrolling stops. Subclasses
 * override onLoadNextPage, which does nothing by default.
 */
package com.evdanix.qbank.listener

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onLoadNextPage when a list comes to rest with its last item shown, to load the next page.
 */
open class EndlessRecyclerOnScrollListener : RecyclerView.OnScrollListener() {

    /**
     * Starts at 0 and only changes in onScrolled, so the idle check below uses the position from
     * the most recent scroll.
     */
    private var lastVisibleItemPosition = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val lm = recyclerView.layoutManager
        // GridLayoutManager extends LinearLayoutManager, so both branches call the same method.
        // Any other layout manager gives 0, which reaches the end check only when itemCount is 1
        // or less.
        lastVisibleItemPosition = when (lm) {
            is GridLayoutManager -> lm.findLastVisibleItemPosition()
            is LinearLayoutManager -> lm.findLastVisibleItemPosition()
            else -> 0
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val lm = recyclerView.layoutManager ?: return
        // With 20 items and position 19 shown, 19 >= 19 fires the call. childCount > 0 matters
        // because an empty list would otherwise pass, since 0 >= -1. The call fires each time the
        // list settles at the end, so it can run more than once for the same page.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && lm.childCount > 0 &&
            lastVisibleItemPosition >= lm.itemCount - 1) {
            onLoadNextPage(recyclerView)
        }
    }

    open fun onLoadNextPage(view: View) {
    }
}
