/*
 * Eases the wheel by a fixed offset. Each run moves totalScrollY by a tenth of the remaining
 * offset, at least 1 pixel, and sends redraw message 1000. A run that finds nothing left cancels
 * the schedule and sends 3000.
 */
package com.evdanix.recruit.view.wheelview;

import java.util.TimerTask;

final class SmoothScrollTimerTask extends TimerTask {
    int              realTotalOffset;
    int              realOffset;
    int              offset;
    final  WheelView wheelView;

   SmoothScrollTimerTask(WheelView wheelView, int offset) {
        super();
        this.wheelView = wheelView;
        this.offset = offset;
        realTotalOffset = Integer.MAX_VALUE;
        realOffset = 0;
    }

    @Override
    public final void run() {
        if (realTotalOffset == Integer.MAX_VALUE) {
            realTotalOffset = offset;
        }
        //把要滚动的范围细分成十几小份,用于滚动动画的实现
        realOffset = (int) (realTotalOffset * 0.1F);
        // Truncation gives 0 once fewer than 10 px remain, so the step is forced to ±1. For
        // example, 25 px remaining moves 2, 2, 2, then 1 px per run.
        if (realOffset == 0) {
            if (realTotalOffset < 0) {
                realOffset = -1;
            } else {
                realOffset = 1;
            }
        }
        if (Math.abs(realTotalOffset) <= 0) {
            wheelView.cancelFuture();
            // scrolling finished, item selected
            wheelView.handler.sendEmptyMessage(3000);
        } else {
            wheelView.totalScrollY = wheelView.totalScrollY + realOffset;
            // redraw
            wheelView.handler.sendEmptyMessage(1000);
            realTotalOffset = realTotalOffset - realOffset;
        }
    }
}
