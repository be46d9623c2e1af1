/*
 * Indicator built on ScrollIndicatorView that takes a touch gesture away from its item views once
 * the finger moves more than 10 pixels vertically from where it went down. onInterceptTouchEvent
 * records the down point and compares each move against it. Every other override only forwards to
 * the superclass, so all other indicator behaviour is that of ScrollIndicatorView.
 */
package com.evdanix.ai_class.ui_new.report.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class MyScrollIndicatorView extends ScrollIndicatorView {

    /**
     * Raw screen coordinates of the most recent ACTION_DOWN. Only downY feeds the move threshold,
     * and both keep their values until the next down.
     */
    private int downX;
    private int downY;

    /**
     * Only the two-argument constructor used by layout inflation is declared.
     */
    public MyScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        super.setScrollBar(scrollBar);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Raw coordinates keep the reference point fixed on screen even if this view moves during the
     * gesture. Example: down at y=200, a move to 208 gives 8 and falls through to the superclass,
     * while a move to 215 gives 15 and returns true. Android then routes the rest of the gesture
     * to this view's onTouchEvent and sends ACTION_CANCEL to the child that had it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Switching on getAction rather than the masked action means secondary-pointer events
        // match neither case and go straight to the superclass.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            // Horizontal distance is not checked, so a mostly sideways swipe that drifts more than
            // 10 px vertically is also intercepted.
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                Log.e("MyScrollIndicator", "moveY:" + moveY + " downY " + downY);
                // a vertical move beyond 10px is taken over by this view
                if (Math.abs(moveY - downY) > 10)
                    return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void setOnItemSelectListener(Indicator.OnItemSelectedListener onItemSelectListener) {
        super.setOnItemSelectListener(onItemSelectListener);
    }

    @Override
    public View getItemView(int position) {
        return super.getItemView(position);
    }

    @Override
    public void setOnIndicatorItemClickListener(Indicator.OnIndicatorItemClickListener listener) {
        super.setOnIndicatorItemClickListener(listener);
    }

    @Override
    public void setCurrentItem(int position, boolean fromUser) {
        super.setCurrentItem(position, fromUser);
    }

    @Override
    public void setAdapter(Indicator.IndicatorAdapter adapter) {
        super.setAdapter(adapter);
    }

    @Override
    public Indicator.IndicatorAdapter getIndicatorAdapter() {
        return super.getIndicatorAdapter();
    }

    @Override
    public int getCurrentItem() {
        return super.getCurrentItem();
    }

    @Override
    public void setCurrentItem(int currentItem) {
        super.setCurrentItem(currentItem);
    }

    @Override
    public void setItemClickable(boolean clickable) {
        super.setItemClickable(clickable);
    }

    @Override
    public int getPreSelectItem() {
        return super.getPreSelectItem();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
    }

    @Override
    public void setSplitAuto(boolean splitAuto) {
        super.setSplitAuto(splitAuto);
    }

    @Override
    public void setPinnedTabBgColor(int color) {
        super.setPinnedTabBgColor(color);
    }

    @Override
    public void setPinnedTabBg(Drawable drawable) {
        super.setPinnedTabBg(drawable);
    }

    @Override
    public void setPinnedTabBgId(int resId) {
        super.setPinnedTabBgId(resId);
    }

    @Override
    public void setPinnedTabView(boolean pinnedTabView) {
        super.setPinnedTabView(pinnedTabView);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public Indicator.OnTransitionListener getOnTransitionListener() {
        return super.getOnTransitionListener();
    }

    @Override
    public Indicator.OnItemSelectedListener getOnItemSelectListener() {
        return super.getOnItemSelectListener();
    }

    @Override
    public Indicator.OnIndicatorItemClickListener getOnIndicatorItemClickListener() {
        return super.getOnIndicatorItemClickListener();
    }

    @Override
    public void setOnTransitionListener(Indicator.OnTransitionListener onTransitionListener) {
        super.setOnTransitionListener(onTransitionListener);
    }

}
