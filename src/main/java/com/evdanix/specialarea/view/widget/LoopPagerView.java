/*
 * Horizontal scroll view that owns a single horizontal LinearLayout; every added view goes into
 * that row, and the count and item lookup read from the row.
 */
package com.evdanix.specialarea.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * 横向滑动的卡片行：add 追加一张卡片，clear 清空
 */
public class LoopPagerView extends HorizontalScrollView {
    private final LinearLayout container;

    public LoopPagerView(Context context) {
        this(context, null);
    }

    public LoopPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // HorizontalScrollView accepts only one direct child, so all cards go into this container;
        // WRAP_CONTENT width lets the row grow past the screen and scroll.
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void add(View view) {
        container.addView(view);
    }

    public void clear() {
        container.removeAllViews();
        // Resets the scroll so new cards start at the left edge.
        scrollTo(0, 0);
    }

    public int getItemCount() {
        return container.getChildCount();
    }

    public View getItem(int index) {
        // Returns null when index is out of range.
        return container.getChildAt(index);
    }
}
