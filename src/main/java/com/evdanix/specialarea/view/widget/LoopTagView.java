/*
 * Vertical LinearLayout whose add, remove and clear only wrap addView, removeView and
 * removeAllViews, with no layout rules of their own.
 */
package com.evdanix.specialarea.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 专区物流卡片的容器：卡片自上而下排列，卡片删除时由卡片自己移除
 */
public class LoopTagView extends LinearLayout {

    public LoopTagView(Context context) {
        this(context, null);
    }

    public LoopTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void add(View view) {
        addView(view);
    }

    public void remove(View view) {
        // Removing a view that is not a child does nothing.
        removeView(view);
    }

    public void clear() {
        removeAllViews();
    }
}
