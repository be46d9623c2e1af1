/*
 * Stand-in for the com.anim.animator view-animation helper (not in the tree, not served): plays a
 * view animation loaded from an anim resource on the target view.
 */
package com.anim.animator;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;

public class ViewAnimator {
    private final Animation animation;
    private View target;

    public ViewAnimator(Animation animation) {
        this.animation = animation;
    }

    public void setTarget(View target) {
        this.target = target;
    }

    public void setInterpolator(Interpolator interpolator) {
        animation.setInterpolator(interpolator);
    }

    public void start() {
        if (target != null) {
            target.startAnimation(animation);
        }
    }
}
