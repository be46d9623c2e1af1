package duia.living.sdk.core.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;

import duia.living.sdk.core.helper.jump.LVDataTransfer;

/**
 * Closes the live and replay screens from outside them, and runs the replay end screen's
 * countdown to the next lesson.
 */
public class LivingJumpAppUtils {
    private static final String LIVING_ACTIVITY = "duia.living.sdk.living.play.view.LivingActivity";
    private static final String RECORD_ACTIVITY = "duia.living.sdk.record.play.view.RecordActivity";
    private static final long NEXT_LESSON_MILLIS = 5000;

    /** True once the countdown to the next lesson has run out. */
    public static boolean tickOver = false;
    private static CountDownTimer countDownTimer;
    private static EndViewListener endViewListener;

    public interface EndViewListener {
        void onFinish();

        void ontick(long timer);
    }

    public static void shutLivingActivity() {
        finish(LIVING_ACTIVITY);
    }

    public static void closeLivingAndRecord() {
        finish(LIVING_ACTIVITY);
        finish(RECORD_ACTIVITY);
    }

    private static void finish(String className) {
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (activity.getClass().getName().equals(className) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * The end screen hands over what to do on each tick and at the end; when the lesson has a next
     * one, the countdown to it starts now.
     */
    public static void setEndingViewListener(EndViewListener listener) {
        endViewListener = listener;
        destroyCountDownTimer();
        if (tickOver || LVDataTransfer.getInstance().getLvData() == null
                || TextUtils.isEmpty(LVDataTransfer.getInstance().getLvData().nextTitle)) {
            return;
        }
        countDownTimer = new CountDownTimer(NEXT_LESSON_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (endViewListener != null) endViewListener.ontick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                tickOver = true;
                countDownTimer = null;
                if (endViewListener != null) endViewListener.onFinish();
            }
        };
        countDownTimer.start();
    }

    public static void destroyCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
