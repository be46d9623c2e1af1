/*
 * Throttles item-child clicks with a single timestamp per listener instance, shared by every item
 * and child view it serves. A click is forwarded only when more than MIN_CLICK_DELAY_TIME
 * milliseconds have passed since the last forwarded one.
 */
package com.evdanix.duiba.base_core.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Item-child click listener that drops a second click arriving within MIN_CLICK_DELAY_TIME of the
 * last one.
 */
public abstract class OnItemChildClickListenerNoDouble implements BaseQuickAdapter.OnItemChildClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        long currentTime = System.currentTimeMillis();
        // If the last forwarded click came at 5000, a click at 5800 or at exactly 6000 is dropped
        // and one at 6001 is passed on; dropped clicks don't move lastClickTime, and the first
        // click always passes because it starts at 0.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            itemChildClickListenerNoDoubleClick(adapter, view, position);
        }
    }

    public abstract void itemChildClickListenerNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
