/*
 * RelativeLayout that can take a gesture away from its children once armed, and that reports
 * vertical drag steps in pixels to a DragListener. A child arms it with
 * setOnInterceptTouchEvent(true). The next onInterceptTouchEvent then returns true once and clears
 * the flag, and the following events reach onTouchEvent here.
 */
package com.example.duia.olqbank.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class MyonTuch_layout extends RelativeLayout {
    public interface DragListener {
        void onDrag(int distance);
    }

    private boolean intercept = false;
    private int lastY = -1;
    /**
     * Defaults to a no-op so onTouchEvent can call it before any listener is set.
     */
    private DragListener dragListener = new DragListener() {
        @Override
        public void onDrag(int distance) {

        }
    };

    public MyonTuch_layout(Context context) {
        super(context);
    }

    public MyonTuch_layout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyonTuch_layout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public MyonTuch_layout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setOnInterceptTouchEvent(boolean setintercept) {
        intercept = setintercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (intercept == false) {
            Log.d("OlqbankBaseAnsFragment", "onInterceptTouchEvent = false");
            return super.onInterceptTouchEvent(ev);
        } else {
            Log.d("OlqbankBaseAnsFragment", "onInterceptTouchEvent = true");
            // The superclass still sees the event, but its result is ignored. Clearing the flag
            // makes the takeover happen only once per arming.
            super.onInterceptTouchEvent(ev);
            intercept = false;
            return true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // UP, CANCEL and DOWN each reset both the flag and the drag baseline, so a new gesture
        // never reuses an old position.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            intercept = false;
            lastY = -1;
        }

        if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
            intercept = false;
            lastY = -1;
        }

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            intercept = false;
            lastY = -1;
        }

        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // The first MOVE only records a baseline, and each later MOVE reports the change since
            // the previous one. A MOVE at y 200 followed by one at y 185 reports -15 and leaves
            // lastY at 185.
            if (lastY == -1) {
                lastY = (int) ev.getY();
            } else {
                dragListener.onDrag((int) (ev.getY() - lastY));
                lastY = (int) ev.getY();
            }
            Log.d("OlqbankBaseAnsFragment", "MotionEvent.ACTION_MOVE = true and " + ev.getY());
        }

        return super.onTouchEvent(ev);
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }
}
