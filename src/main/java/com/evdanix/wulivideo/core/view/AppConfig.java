package com.evdanix.wulivideo.core.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * The expand and collapse of the full-screen video view (FullScreenVideoView): it grows from the
 * row's placeholder to the screen and shrinks back to it; when it has collapsed it is hidden and
 * the transition's end listener runs.
 */
public class AppConfig {

    public interface Builder {
        void onStart();
    }

    public interface StartCallback {
        void onStart();
    }

    private static View collapsing;

    public static void startExpand(Builder builder) {
        builder.onStart();
    }

    public static void startCollapse(StartCallback callback) {
        callback.onStart();
    }

    /** The collapse is over: the view goes away and the row gets its video back. */
    public static void finishCollapse() {
        if (collapsing != null) {
            collapsing.setVisibility(View.GONE);
            collapsing.setScaleX(1f);
            collapsing.setScaleY(1f);
            collapsing.setTranslationX(0f);
            collapsing.setTranslationY(0f);
            collapsing = null;
        }
        TransitionHelper.notifyEnd();
    }

    /** Expand: from the placeholder's place and size to the view's own. */
    public static void animateViewWithListener(View view, long duration, Interpolator interpolator, AnimatorListenerAdapter listener) {
        EasyTransitionOptions4View.ViewAttrs from = placeholder(view);
        if (from != null && view.getWidth() > 0 && view.getHeight() > 0) {
            view.setPivotX(0);
            view.setPivotY(0);
            view.setScaleX(from.viewWidth / view.getWidth());
            view.setScaleY(from.viewHeight / view.getHeight());
            view.setTranslationX(from.locationX);
            view.setTranslationY(from.locationY);
        }
        view.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f)
                .setDuration(duration).setInterpolator(interpolator).setListener(listener).start();
    }

    /** Collapse: back to the placeholder's place and size. */
    public static void animateView(View view, long duration, Interpolator interpolator) {
        collapsing = view;
        EasyTransitionOptions4View.ViewAttrs to = placeholder(view);
        if (to == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        view.setPivotX(0);
        view.setPivotY(0);
        view.animate().scaleX(to.viewWidth / view.getWidth()).scaleY(to.viewHeight / view.getHeight())
                .translationX(to.locationX).translationY(to.locationY)
                .setDuration(duration).setInterpolator(interpolator).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }
                }).start();
    }

    private static EasyTransitionOptions4View.ViewAttrs placeholder(View view) {
        if (!(view instanceof FullScreenVideoView)) return null;
        java.util.ArrayList<EasyTransitionOptions4View.ViewAttrs> attrs = ((FullScreenVideoView) view).getEasyTransitionOptionsAttrs();
        return attrs == null || attrs.isEmpty() ? null : attrs.get(0);
    }
}
