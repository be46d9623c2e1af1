/*
 * ListView that measures itself tall enough for every row so it can sit inside a ScrollView, and
 * that can ignore touches through setCanTouch.
 */
package com.example.duia.olqbank.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class ListViewForScrollView extends ListView {
    boolean canTouch = true;

    public ListViewForScrollView(Context context) {
        super(context);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The huge AT_MOST bound lets all rows lay out at full height. It is shifted right by 2
        // because the top two bits of a measure spec hold the mode.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canTouch ? super.onInterceptTouchEvent(ev) : true;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With canTouch false it returns false without dispatching, so neither the list nor its
        // rows see the gesture.
        return canTouch ? super.dispatchTouchEvent(ev) : false;
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }
}
