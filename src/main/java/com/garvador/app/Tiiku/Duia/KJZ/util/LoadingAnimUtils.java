package com.garvador.app.Tiiku.Duia.KJZ.util;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * The lists' loading frames: the image view's own frame animation (its src), started and stopped.
 */
public class LoadingAnimUtils {

    /** Shows the view and starts its frame animation; null when the view has none. */
    public static AnimationDrawable showLoadingAnimation(ImageView view) {
        if (view == null) {
            return null;
        }
        view.setVisibility(View.VISIBLE);
        Drawable drawable = view.getDrawable();
        if (!(drawable instanceof AnimationDrawable)) {
            return null;
        }
        AnimationDrawable animation = (AnimationDrawable) drawable;
        animation.start();
        return animation;
    }

    public static void stopIfRunning(AnimationDrawable animation) {
        if (animation != null && animation.isRunning()) {
            animation.stop();
        }
    }
}
