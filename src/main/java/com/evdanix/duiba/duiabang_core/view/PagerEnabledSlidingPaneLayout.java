/*
 * SlidingPaneLayout that lets horizontally scrollable children, such as a pager, keep sideways
 * swipes instead of sliding the pane. It records where each gesture starts. On each move it asks
 * canScroll whether a child under the finger can scroll by the distance moved so far.
 */
package com.evdanix.duiba.duiabang_core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

public class PagerEnabledSlidingPaneLayout extends SlidingPaneLayout {

    private float downX;
    private float downY;
    /**
     * System edge-slop distance in pixels; a gesture that starts within it of the left edge is
     * always left to the pane.
     */
    private float edgeSlop;

    public PagerEnabledSlidingPaneLayout(Context context) {
        this(context, null);
    }

    public PagerEnabledSlidingPaneLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerEnabledSlidingPaneLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        edgeSlop = configuration.getScaledEdgeSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = MotionEventCompat.getActionMasked(event);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The start point is kept so every later move measures its total horizontal
                // distance from it.
                downX = event.getX();
                downY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                float dx = x - downX;
                // a child that can still scroll horizontally keeps the gesture
                if (downX > edgeSlop && !isOpen() && canScroll(this, false, Math.round(dx), Math.round(x), Math.round(y))) {
                    // A cancelled copy is handed to the pane so it drops its drag tracking for
                    // this gesture instead of taking it; the original event is not altered.
                    event = MotionEvent.obtain(event);
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    return super.onInterceptTouchEvent(event);
                }
                break;
        }

        return super.onInterceptTouchEvent(event);
    }

}
