/*
 * ImageView that handles its own touches and uses them to arm its parent MyonTuch_layout, whose
 * one-shot intercept flag lets that parent take over the gesture as a drag.
 */
package com.example.duia.olqbank.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class MyonTuch extends ImageView implements View.OnTouchListener{


    public MyonTuch(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnTouchListener(this);
    }

    public MyonTuch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOnTouchListener(this);
    }

    public MyonTuch(Context context) {
        super(context);
        this.setOnTouchListener(this);
    }

    @TargetApi(21)
    public MyonTuch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // This constructor registers the touch listener like the others.
        super(context, attrs, defStyleAttr, defStyleRes);
        this.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Returning true consumes every event, so the ImageView's own onTouchEvent never runs. The
        // direct parent must be a MyonTuch_layout, or the cast throws. DOWN and CANCEL arm the
        // parent so its next intercept check takes the stream, and UP disarms it.
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            MyonTuch_layout parent_v = (MyonTuch_layout) this.getParent();
            parent_v.setOnInterceptTouchEvent(true);
        }


        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            MyonTuch_layout parent_v = (MyonTuch_layout) this.getParent();
            parent_v.setOnInterceptTouchEvent(true);

        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            MyonTuch_layout parent_v = (MyonTuch_layout) this.getParent();
            parent_v.setOnInterceptTouchEvent(false);

        }
        return true;
    }
}
