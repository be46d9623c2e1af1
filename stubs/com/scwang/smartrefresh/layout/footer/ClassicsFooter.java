/*
 * Stand-in for SmartRefreshLayout 1.x ClassicsFooter (com.scwang.smartrefresh.layout.footer), which no registry
 * serves: with no more data it stays shown without its spinner.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics implements RefreshFooter {

    protected boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only the spinner is hidden here; the real footer also switches its title to a
        // no-more-data message.
        this.noMoreData = noMoreData;
        if (noMoreData) {
            progressView.setVisibility(GONE);
        }
        return true;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (!noMoreData) {
            super.onStateChanged(refreshLayout, oldState, newState);
        }
    }
}
