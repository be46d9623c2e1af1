package duia.living.sdk.core.utils;

import android.os.CountDownTimer;

import duia.living.sdk.core.view.control.living.LivingGiftTimeCallBack;

/**
 * A sent gift's cooldown: tells the gift panel, for that gift, the whole seconds left on each tick
 * and 0 at the end.
 */
public class CodeTimer extends CountDownTimer {

    private final int type;
    private final LivingGiftTimeCallBack callBack;

    /**
     * @param type the gift's index in the panel
     */
    public CodeTimer(long millisInFuture, long countDownInterval, int type, LivingGiftTimeCallBack callBack) {
        super(millisInFuture, countDownInterval);
        this.type = type;
        this.callBack = callBack;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (callBack != null) {
            callBack.TimerCallBack(type, (int) (millisUntilFinished / 1000));
        }
    }

    @Override
    public void onFinish() {
        if (callBack != null) {
            callBack.TimerCallBack(type, 0);
        }
    }
}
