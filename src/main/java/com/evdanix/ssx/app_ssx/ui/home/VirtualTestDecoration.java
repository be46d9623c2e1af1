/*
 * Gives only the adapter's last item a 10 dp right offset and every other item none; e.g. with 5
 * items, position 4 gets the gap.
 */
package com.evdanix.ssx.app_ssx.ui.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ssx.lib_common.utils.DimenUtils;

public class VirtualTestDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //最后一个itemView右侧留出间距
        outRect.right = (parent.getLayoutManager().getPosition(view) == parent.getAdapter().getItemCount() - 1 )? DimenUtils.dp2px(10F) : 0;

    }
}
