/*
 * Wraps Android's CountDownTimer so callers supply the tick step and the finish step as two
 * separate listeners instead of subclassing it.
 */
package duia.living.sdk.core.utils;

import android.os.CountDownTimer;

/**
 * A countdown that reports each tick and its end to the listeners set on it.
 */
public class TimeCount extends CountDownTimer {

    public interface OnTimeFinish {
        void onFinish();
    }

    public interface OnTimeTick {
        void onTick(long millisUntilFinished);
    }

    private OnTimeFinish onTimeFinish;
    private OnTimeTick onTimeTick;

    public TimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setOnTimeFinish(OnTimeFinish onTimeFinish) {
        this.onTimeFinish = onTimeFinish;
    }

    public void setOnTimeTick(OnTimeTick onTimeTick) {
        this.onTimeTick = onTimeTick;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Either listener may be unset, and that event is then ignored; a listener set while the
        // timer runs takes effect from the next event.
        if (onTimeTick != null) onTimeTick.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        if (onTimeFinish != null) onTimeFinish.onFinish();
    }
}
