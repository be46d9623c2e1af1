/*
 * Wraps Android's CountDownTimer so callers attach listeners instead of subclassing it: each tick
 * is forwarded to an optional intervalCall, and the finish hands the stored id to an optional
 * onTimeListener. Either listener may stay null, and then that callback does nothing.
 */
package com.evdanix.living_sdk.living.util;

import android.os.CountDownTimer;

/**
 * A countdown that, when it runs out, calls its listener with the id it was given.
 */
public class TimeCount extends CountDownTimer {

    public interface onTimeListener {
        void itsTimeToDo(int id);
    }

    public interface intervalCall {
        void intervalTime();
    }

    private onTimeListener listener;
    private intervalCall interval;
    /**
     * Given back unchanged in itsTimeToDo, so one listener can tell several timers apart; it is 0
     * when the one-argument setter is used.
     */
    private int id;

    public TimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setOnTimeFinish(onTimeListener listener, int id) {
        this.listener = listener;
        this.id = id;
    }

    public void setOnTimeFinish(onTimeListener listener) {
        setOnTimeFinish(listener, 0);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (interval != null) {
            interval.intervalTime();
        }
    }

    public void setintervalCall(intervalCall interval) {
        this.interval = interval;
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.itsTimeToDo(id);
        }
    }
}
