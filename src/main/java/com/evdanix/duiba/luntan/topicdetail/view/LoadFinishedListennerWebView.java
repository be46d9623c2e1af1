/*
 * Web view that reports, once, that its page has content: each draw checks the content height, and
 * the first draw where it is above zero marks the view finished and calls the listener registered
 * through setOnLoadFinishListener.
 */
package com.evdanix.duiba.luntan.topicdetail.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class LoadFinishedListennerWebView extends ScrollListennerWebView {
    public LoadFinishedListennerWebView(Context context) {
        super(context);
    }

    public LoadFinishedListennerWebView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    public LoadFinishedListennerWebView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }


    private OnLoadFinishListener loadFinishListener;

    private boolean hasLoadFinished = false;//hasLoadFinished 为true的时候说明界面已经加载全了，针对页面没有加载全面的时候，重复调用onDraw函数，所以需要这样子。

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // The listener is called once, on the first draw after the page reports a non-zero
        // content height; the flag then stops any further calls.
        if (!hasLoadFinished && getContentHeight() > 0) {
            // The flag is set even when no listener is registered yet, so a listener attached
            // after this draw is never called for the current view.
            hasLoadFinished = true;
            if (loadFinishListener != null) {
                loadFinishListener.onLoadFinish();
            }
        }
    }

    public void setOnLoadFinishListener(OnLoadFinishListener listener) {
        loadFinishListener = listener;
    }

    public interface OnLoadFinishListener {
        void onLoadFinish();
    }
}
