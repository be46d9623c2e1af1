/*
 * A LinearLayoutManager whose vertical scrolling can be switched off at runtime through
 * setScrollEnabled.
 */
package com.evdanix.wulivideo.core.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }


    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public CustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public boolean canScrollVertically() {
        // With the flag on it defers to the parent, which still refuses vertical scrolling when
        // the layout is horizontal.
        return scrollEnabled && super.canScrollVertically();
    }
}
