/*
 * Runs repeatedly to continue a fling. Each run moves the wheel's totalScrollY by a share of a
 * velocity that loses 20 per run and asks the view's handler to redraw. Once the velocity is
 * within 20 of zero, it cancels the schedule and sends message 2000.
 */
package com.evdanix.recruit.view.wheelview;

import java.util.TimerTask;

final class InertiaTimerTask extends TimerTask {
   float  remainingVelocity;
   final float    velocityY;
   final WheelView wheelView;

    InertiaTimerTask(WheelView wheelView, float velocityY) {
        super();
        this.wheelView = wheelView;
        this.velocityY = velocityY;
        // MAX_VALUE marks that the first run has not yet happened; that run replaces it with the
        // fling velocity clamped to ±2000.
        remainingVelocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (remainingVelocity == Integer.MAX_VALUE) {
            if (Math.abs(velocityY) > 2000F) {
                if (velocityY > 0.0F) {
                    remainingVelocity = 2000F;
                } else {
                    remainingVelocity = -2000F;
                }
            } else {
                remainingVelocity = velocityY;
            }
        }
        if (Math.abs(remainingVelocity) >= 0.0F && Math.abs(remainingVelocity) <= 20F) {
            wheelView.cancelFuture();
            // fling finished
            wheelView.handler.sendEmptyMessage(2000);
            return;
        }
        // Moves velocity/100 pixels per run, truncated: 2000 gives 20 px, while anything below 100
        // gives 0, so the last runs only decay.
        int i = (int) ((remainingVelocity * 10F) / 1000F);
        wheelView.totalScrollY = wheelView.totalScrollY - i;
        if (!wheelView.isLoop) {
            float itemHeight = wheelView.itemHeightOuter;
            int top = (int) ((float) (-wheelView.initPosition) * itemHeight);
            int bottom = (int) ((float) (wheelView.items.size() - 1 - wheelView.initPosition) * itemHeight);
            // When not looping, reaching the first or last item clamps the offset and sets ±40.
            // The decay below cuts that to ±20, so the next run ends the fling.
            if (wheelView.totalScrollY <= top) {
                remainingVelocity = 40F;
                wheelView.totalScrollY = top;
            } else if (wheelView.totalScrollY >= bottom) {
                wheelView.totalScrollY = bottom;
                remainingVelocity = -40F;
            }
        }

        if (remainingVelocity < 0.0F) {
            remainingVelocity = remainingVelocity + 20F;
        } else {
            remainingVelocity = remainingVelocity - 20F;
        }
        // redraw
        wheelView.handler.sendEmptyMessage(1000);
    }
}
