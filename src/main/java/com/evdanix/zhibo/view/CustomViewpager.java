/*
 * A ViewPager whose swipe paging can be switched on and off. Swiping starts off, so until
 * setScanScroll(true) is called, pages change only through setCurrentItem. The scrollTo and
 * setCurrentItem overrides only pass their calls to ViewPager.
 */
package com.evdanix.zhibo.view;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import org.androidannotations.annotations.EView;

@EView
public class CustomViewpager extends ViewPager {
    /**
     * Starts false, so a new pager ignores swipes until it is enabled.
     */
    private boolean isCanScroll =false;
    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }
    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While disabled this returns false, so the pager does not consume the touch and does not
        // scroll.
        return  isCanScroll ? super.onTouchEvent(ev): false;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while disabled means the pager never takes a gesture from its children,
        // so they keep getting all touches.
        return isCanScroll ? super.onInterceptTouchEvent(ev): false;
    }
}
