package com.evdanix.ai_class.ui_new.report.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.a_2;

public class MyScrollIndicatorView extends ScrollIndicatorView {

    private int downX;
    private int downY;

    public MyScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void setScrollBar(com.shizhefei.view.indicator.slidebar.c_2 scrollBar) {
        super.setScrollBar(scrollBar);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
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
    public void setOnItemSelectListener(a_2.d_2 onItemSelectListener) {
        super.setOnItemSelectListener(onItemSelectListener);
    }

    @Override
    public View a(int position) {
        return super.a(position);
    }

    @Override
    public void setOnIndicatorItemClickListener(a_2.c_2 listener) {
        super.setOnIndicatorItemClickListener(listener);
    }

    @Override
    public void b(int position, boolean fromUser) {
        super.b(position, fromUser);
    }

    @Override
    public void setAdapter(a_2.b_2 adapter) {
        super.setAdapter(adapter);
    }

    @Override
    public a_2.b_2 getIndicatorAdapter() {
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
    public a_2.e_2 getOnTransitionListener() {
        return super.getOnTransitionListener();
    }

    @Override
    public a_2.d_2 getOnItemSelectListener() {
        return super.getOnItemSelectListener();
    }

    @Override
    public a_2.c_2 getOnIndicatorItemClickListener() {
        return super.getOnIndicatorItemClickListener();
    }

    @Override
    public void setOnTransitionListener(a_2.e_2 onTransitionListener) {
        super.setOnTransitionListener(onTransitionListener);
    }

}
