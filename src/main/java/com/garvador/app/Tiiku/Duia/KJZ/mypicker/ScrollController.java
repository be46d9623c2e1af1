/*
 * Turns touch input into vertical scroll steps delivered to a ScrollListener. Drags are reported
 * straight from onTouchEvent. Flings and startScroll run a Scroller, which scrollHandler steps by
 * re-posting a message to itself until the Scroller finishes. A run under MSG_FLING ends in
 * finishScroll, which calls onTouchRelease and then keeps stepping under MSG_STOP, so a scroll the
 * listener starts inside onTouchRelease is animated in that phase and closes with onScrollEnd.
 * isTracking keeps onScrollBegin and onScrollEnd paired, one of each per gesture.
 */
package com.garvador.app.Tiiku.Duia.KJZ.mypicker;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScrollController {
    public interface ScrollListener {
        void onTouchRelease();
        void onScrollBegin();
        void onScrollBy(int distance);
        void onScrollEnd();
    }

    private Context context;
    private final int MSG_FLING = 0;
    private final int MSG_STOP = 1;

    private int lastY;
    private ScrollListener listener;

    private float lastTouchY;

    /**
     * True between onScrollBegin and onScrollEnd, so repeated begin or end calls reach the
     * listener only once.
     */
    private boolean isTracking;

    private Scroller scroller;

    private GestureDetector gestureDetector;

    private GestureDetector.SimpleOnGestureListener gestureListener
            = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            lastY = 0;
            // Flings from 0 with the velocity negated and no bounds. Because the handler reports
            // lastY minus curY, the sign flips back: a downward fling (positive velocityY) yields
            // positive deltas, just like a downward drag.
            scroller.fling(0, lastY, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
            scheduleMessage(MSG_FLING);
            return true;
        }
    };

    public ScrollController(Context context, ScrollListener listener) {
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);

        scroller = new Scroller(context);
        this.listener = listener;
        this.context = context;
    }

    /**
     * Stops the running animation before swapping Scroller instances, since the handler only ever
     * steps the current one.
     */
    public void setInterpolator(Interpolator interpolator) {
        scroller.forceFinished(true);
        scroller = new Scroller(context, interpolator);

    }

    public void startScroll(int distance, int duration) {
        scroller.forceFinished(true);
        lastY = 0;

        // A duration of 0 means a default of 400 ms. Because deltas are lastY minus curY, a
        // distance of 100 reaches the listener as steps that sum to -100.
        scroller.startScroll(0, 0, 0, distance, duration != 0 ? duration : 400);

        scheduleMessage(MSG_FLING);
        beginTracking();
    }

    public void stopScroll() {
        scroller.forceFinished(true);
    }

    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            scroller.computeScrollOffset();
            int curY = scroller.getCurrY();
            // Movement since the previous step; lastY is reset to 0 whenever a fling or
            // startScroll begins, so the first step is measured from the start.
            int delta = lastY - curY;
            lastY = curY;
            if (delta != 0) {
                listener.onScrollBy(delta);
            }
            // Once within a pixel of the target, the Scroller is forced finished so the loop ends
            // without waiting out the remaining duration.
            if (Math.abs(curY - scroller.getFinalY()) < 1) {
                int i = scroller.getFinalY();
                scroller.forceFinished(true);
            }
            if (!scroller.isFinished()) {
                scrollHandler.sendEmptyMessage(msg.what);
            } else if (msg.what == MSG_FLING) {
                finishScroll();
            } else {
                endTracking();
            }
        }
    };

    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                scroller.forceFinished(true);
                cancelMessages();
                break;

            case MotionEvent.ACTION_MOVE:
                // Truncated to whole pixels. lastTouchY only moves after a whole pixel has been
                // reported, so slow sub-pixel movement accumulates instead of being lost.
                int distance = (int) (event.getY() - lastTouchY);
                if (distance != 0) {
                    beginTracking();
                    listener.onScrollBy(distance);
                    lastTouchY = event.getY();
                }
                break;
        }
        if (!gestureDetector.onTouchEvent(event) && event.getAction() ==
                MotionEvent.ACTION_UP) {
            // Released without a fling.
            finishScroll();
        }
        return true;
    }

    private void scheduleMessage(int type) {

        cancelMessages();
        scrollHandler.sendEmptyMessage(type);

    }

    private void cancelMessages() {
        scrollHandler.removeMessages(MSG_FLING);
        scrollHandler.removeMessages(MSG_STOP);
    }

    private void finishScroll() {
        listener.onTouchRelease();

        scheduleMessage(MSG_STOP);
    }

    private void beginTracking() {
        if (!isTracking) {
            isTracking = true;
            listener.onScrollBegin();
        }
    }

    void endTracking() {
        if (isTracking) {
            listener.onScrollEnd();
            isTracking = false;
        }
    }
}
