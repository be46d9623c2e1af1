/*
 * Callback reporting a clicked row's view and adapter position.
 */
package com.evdanix.recruit.ui.job.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View v,int position);
}
