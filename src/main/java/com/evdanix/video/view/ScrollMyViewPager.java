/*
 * A ViewPager whose scrollTo calls are ignored while scrolling is disabled, so page position stays
 * fixed.
 */
package com.evdanix.video.view;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;

/**
 * 可禁止滚动的viewpager
 */

public class ScrollMyViewPager extends ViewPager {
    private boolean isCanScroll=true;

    public ScrollMyViewPager(Context context) {
        super(context);
    }

    public ScrollMyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scrolling is enabled by default; passing false freezes the current position until
     * re-enabled.
     */
    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        if (isCanScroll) {
            super.scrollTo(x, y);
        }
    }
}
