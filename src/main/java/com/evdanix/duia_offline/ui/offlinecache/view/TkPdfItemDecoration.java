/*
 * Adds 10 dp of space below every list item, converted to pixels for the display density of the
 * list's context.
 */
package com.evdanix.duia_offline.ui.offlinecache.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import utils.DensityUtils;

public class TkPdfItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = DensityUtils.dip2px(parent.getContext(), 10.0F);
    }
}
