/* Stand-in for the com.anim.animator factory (not in the tree, not served): see ViewAnimator. */
package com.anim.animator;

import android.content.Context;
import android.view.animation.AnimationUtils;

public class ViewAnimatorFactory {
    public static Object loadAnimator(Context context, int animRes) {
        return new ViewAnimator(AnimationUtils.loadAnimation(context, animRes));
    }
}
