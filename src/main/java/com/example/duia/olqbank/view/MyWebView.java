/*
 * WebView that decides during each drag whether it or its scrolling parent owns the gesture. It
 * keeps the gesture while it can still scroll that way and releases it at its top or bottom edge.
 */
package com.example.duia.olqbank.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class MyWebView extends WebView {
    PointF touchPoint = new PointF();
    PointF startPoint = new PointF();
    private boolean interceptTouch = true;

    public MyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return interceptTouch;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                interceptTouch = true;
                startPoint.x = (ev.getX());
                startPoint.y = (ev.getY());
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // At the bottom the parent may take over unless the finger moves down, and at the
                // top unless it moves up. At the top with start y 300 and y 350, start minus y is
                // -50, so the parent may intercept.
                final float y = ev.getY(ev.getPointerCount() - 1);
                if (isAtBottom()) {
                    interceptTouch = false;
                }
                if (isAtBottom() && (startPoint.y - y) < 0) {
                    interceptTouch = true;
                }

                if (isAtTop()) {
                    interceptTouch = false;
                }

                if (isAtTop() && (startPoint.y - y) > 0) {
                    interceptTouch = true;
                }

                getParent().requestDisallowInterceptTouchEvent(interceptTouch);

                break;
            case MotionEvent.ACTION_UP:
                interceptTouch = false;
                break;
        }

        return super.onTouchEvent(ev);
    }

    private boolean isAtBottom() {
        // Scaled content height 1000 × 2 = 2000 against height 800 + scrollY 1200 gives 0, which
        // is under the 1 px slack, so this counts as the bottom.
        return getContentHeight() * getScale() - (getHeight() + getScrollY()) < 1;
    }

    private boolean isAtTop() {
        return getScrollY() == 0;
    }

}
