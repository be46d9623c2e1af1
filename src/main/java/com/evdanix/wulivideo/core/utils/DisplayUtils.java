package com.evdanix.wulivideo.core.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/** Screen size and the small animations of the short-video rows (like icon, loading spinner). */
public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** A spinner turning for ever (loading). */
    public static Animation getRotateAnimation(Context context) {
        RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(800);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        return rotate;
    }

    public static Animation createLoadingAnimation(Context context) {
        return getRotateAnimation(context);
    }

    /** A like: the icon swells and settles. */
    public static void praiseAnimStart(View view) {
        view.animate().cancel();
        view.setScaleX(1.3f);
        view.setScaleY(1.3f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
    }

    /** A like taken back: the icon shrinks and settles. */
    public static void praiseAnimEnd(View view) {
        view.animate().cancel();
        view.setScaleX(0.8f);
        view.setScaleY(0.8f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
    }

    public static void animateUp(View view) {
        praiseAnimStart(view);
    }

    public static void animateDown(View view) {
        praiseAnimEnd(view);
    }
}
