/*
 * Callback the address adapters use to report a tapped row and its position.
 */
package com.evdanix.recruit.ui.address.adapter;

import android.view.View;

public interface OnItemClickListener {
    public void onItemClick(View child, int position);
}
