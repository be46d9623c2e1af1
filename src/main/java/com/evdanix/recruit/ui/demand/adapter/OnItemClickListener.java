/*
 * Callback receiving the tapped item view and its adapter position.
 */
package com.evdanix.recruit.ui.demand.adapter;

import android.view.View;

/**
 * 列表项点击事件
 */
public interface OnItemClickListener {
    void onItemClick(View v, int position);
}
