/*
 * Callback contract for a tapped list row, given the clicked view and its adapter position.
 */
package com.evdanix.recruit.ui.records.adapter;

import android.view.View;

/**
 * RecyclerView条目点击监听
 */

public interface OnItemClickListener {
    void onItemClick(View v, int pos);
}
