/*
 * A ScrollView that forwards each scroll position change to one optional listener after the base
 * class has handled it.
 */
package com.evdanix.ssx.lib_common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class SsxScrollView extends ScrollView {

    /**
     * Only one listener is held; a new one replaces the old, and null stops forwarding.
     */
    private OnScrollListener scrollListener;

    public SsxScrollView(Context context) {
        super(context);
    }

    public SsxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SsxScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base class updates its own state before the listener sees the new offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public interface OnScrollListener {
        /**
         * Receives the new and previous horizontal and vertical scroll origins, in pixels.
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

}
