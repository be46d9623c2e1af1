/*
 * Hands the vertical velocity of each fling to the wheel's scrollBy, ignoring horizontal speed,
 * and returns true to mark the fling as consumed.
 */
package com.evdanix.recruit.view.wheelview;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class WheelViewGestureListener extends GestureDetector.SimpleOnGestureListener {
   final WheelView wheelView;

   WheelViewGestureListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheelView.scrollBy(velocityY);
        return true;
    }
}
