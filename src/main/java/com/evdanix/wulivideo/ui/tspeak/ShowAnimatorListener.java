/*
 * Finishes the fade-in of the switch button: it clears ScrollListener's animating flag so the next
 * threshold crossing can animate, then makes the view visible if the fragment still has an
 * activity.
 */
package com.evdanix.wulivideo.ui.tspeak;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import duia.duiaapp.wulivideo.R;

/**
 * Clears the animating flag and sets iv_switch to VISIBLE once the fade-in ends.
 */
class ShowAnimatorListener extends AnimatorListenerAdapter {
    final ScrollListener scrollListener;

    ShowAnimatorListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.scrollListener.animating = false;
        // The flag has already been cleared at this point, so a detached fragment does not block
        // later fades.
        if (this.scrollListener.fragment.getActivity() == null) {
            return;
        }
        this.scrollListener.fragment.getActivity().findViewById(R.id.iv_switch).setVisibility(View.VISIBLE);
    }
}
