/*
 * Finishes the fade-out of the switch button that ScrollListener starts. It clears the shared
 * animating flag so a later scroll can start another fade, then hides the view if the fragment
 * still has an activity.
 */
package com.evdanix.wulivideo.ui.tspeak;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;

import duia.duiaapp.wulivideo.R;

/**
 * Clears the animating flag and sets iv_switch to GONE once the fade-out ends.
 */
class HideAnimatorListener extends AnimatorListenerAdapter {
    final ScrollListener scrollListener;

    HideAnimatorListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.scrollListener.animating = false;
        Activity activity = this.scrollListener.fragment.getActivity();
        // The flag is cleared before this check, so scrolling can animate again even after the
        // fragment has lost its activity.
        if (activity == null) {
            return;
        }
        activity.findViewById(R.id.iv_switch).setVisibility(View.GONE);
    }
}
