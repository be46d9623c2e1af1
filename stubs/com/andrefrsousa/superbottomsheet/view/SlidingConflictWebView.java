/*
 * Stand-in for super-bottom-sheet's SlidingConflictWebView (com.andrefrsousa.superbottomsheet.view),
 * which no registry serves: a WebView inside a bottom sheet that keeps the sheet from taking its
 * scrolls while the page itself can still scroll.
 */
package com.andrefrsousa.superbottomsheet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class SlidingConflictWebView extends WebView {

    public SlidingConflictWebView(Context context) {
        super(context);
    }

    public SlidingConflictWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(canScrollVertically(-1));
        }
        return super.onTouchEvent(event);
    }
}
