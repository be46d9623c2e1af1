/*
 * Wraps CountDownTimer and builds a new one on each start from the current millisInFuture, so a
 * length set in between takes effect on the next start. Because start cancels the running timer
 * first, and both are synchronized, one instance never has two timers ticking.
 */
package com.evdanix.ssx.lib_common.ui.widget;

import android.os.CountDownTimer;

/**
 * A count-down whose length can be set again before it is started anew (a CountDownTimer keeps
 * the length it was made with).
 */
public abstract class TickCountDownTimer {
    /**
     * Not final, so setMillisInFuture can change it; the interval is fixed.
     */
    private long millisInFuture;
    private final long countDownInterval;
    private CountDownTimer timer;

    public TickCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * A running count-down keeps its old length.
     */
    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public synchronized TickCountDownTimer start() {
        cancel();
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                TickCountDownTimer.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                TickCountDownTimer.this.onFinish();
            }
        };
        timer.start();
        return this;
    }

    public synchronized void cancel() {
        if (timer != null) {
            timer.cancel();
            // Clearing the field makes repeated cancel calls harmless.
            timer = null;
        }
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
