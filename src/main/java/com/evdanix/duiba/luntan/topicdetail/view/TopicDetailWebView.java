/*
 * Web view for topic detail that can ignore touches: while the flag set through
 * setmIsBanTouchScreen is true, onTouchEvent reports the event as unhandled instead of passing it
 * to the scrolling base class.
 */
package com.evdanix.duiba.luntan.topicdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class TopicDetailWebView extends ScrollListennerWebView {
    private boolean mIsBanTouchScreen = false;

    public TopicDetailWebView(Context context)
    {
        super(context);
    }

    public TopicDetailWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TopicDetailWebView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public boolean isBanTouchScreen()
    {
        return mIsBanTouchScreen;
    }

    public void setmIsBanTouchScreen(boolean mIsBanTouchScreen)
    {
        this.mIsBanTouchScreen = mIsBanTouchScreen;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Returning false leaves the event unconsumed, so the web view neither scrolls nor reacts
        // to taps while the ban is on.
        if (mIsBanTouchScreen) {
            return false;
        }
        return super.onTouchEvent(event);
    }
}
