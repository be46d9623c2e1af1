package com.evdanix.duiba.base_core.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Item click listener that drops a second click arriving within MIN_CLICK_DELAY_TIME of the last
 * one, so a double tap opens a screen once.
 */
public abstract class OnItemClickListenerNoDouble implements BaseQuickAdapter.OnItemClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            itemClickListenerNoDoubleClick(adapter, view, position);
        }
    }

    public abstract void itemClickListenerNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
