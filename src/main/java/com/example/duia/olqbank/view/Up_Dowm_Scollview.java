/*
 * ScrollView that reports the direction of each vertical scroll step larger than 10 px to an
 * optional ScrollListener.
 */
package com.example.duia.olqbank.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class Up_Dowm_Scollview extends ScrollView {
    private ScrollListener scrollListener;

    public Up_Dowm_Scollview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Up_Dowm_Scollview(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public Up_Dowm_Scollview(Context context) {
        super(context, null);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // When the offset drops by more than 10 px it passes 16, and when it rises by more than 10
        // px it passes 1. oldt 100 to t 85 reports 16, while 100 to 95 reports nothing.
        if (oldt > t && oldt - t > 10) {
            if (scrollListener != null) {
                scrollListener.onScrolled(16);
            }
        } else if (oldt < t && t - oldt > 10) {
            if (scrollListener != null) {
                scrollListener.onScrolled(1);
            }
        }
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {
        void onScrolled(int direction);
    }
}
