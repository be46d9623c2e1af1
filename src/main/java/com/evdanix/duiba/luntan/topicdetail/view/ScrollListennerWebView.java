/*
 * Routes each scroll of the web view to exactly one of three listener callbacks, chosen in
 * onScrollChanged. The end of the page is checked first, then the top, and anything else counts as
 * a plain scroll. Only one listener is held, and with none set, scrolls just reach the superclass.
 */
package com.evdanix.duiba.luntan.topicdetail.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * A WebView that tells a listener when its page scrolls, and when it reaches the page's top or end.
 */
public class ScrollListennerWebView extends WebView {

    /**
     * All three callbacks receive the same four offsets that onScrollChanged got, current and
     * previous.
     */
    public interface OnWebScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);

        void onPageTop(int l, int t, int oldl, int oldt);

        void onPageEnd(int l, int t, int oldl, int oldt);
    }

    private OnWebScrollListener mOnWebScrollListener;

    public ScrollListennerWebView(Context context) {
        super(context);
    }

    public ScrollListennerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListennerWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * This overloads rather than overrides View's method of the same name, because the parameter
     * type differs. A later call replaces the listener, and null stops the callbacks.
     */
    public void setOnScrollChangeListener(OnWebScrollListener listener) {
        mOnWebScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnWebScrollListener == null) {
            return;
        }
        // getContentHeight() times getScale() gives the page height in view pixels, comparable
        // with the view height plus the scroll offset. Example: content 1000 at scale 2.0 gives
        // 2000; a view 800 high scrolled to 1200 also gives 2000, so the page end is reported.
        float contentHeight = getContentHeight() * getScale();
        float currentHeight = getHeight() + getWebScrollY();
        // A tolerance under one pixel absorbs float rounding from the scale. Because this test
        // runs before the top test, a page no taller than the view reports onPageEnd even at
        // scroll 0.
        if (Math.abs(contentHeight - currentHeight) < 1) {
            mOnWebScrollListener.onPageEnd(l, t, oldl, oldt);
        } else if (getWebScrollY() == 0) {
            mOnWebScrollListener.onPageTop(l, t, oldl, oldt);
        } else {
            mOnWebScrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
