/*
 * Drives one red packet ImageView. Starting it shows the view and loops a shake, and stopping it
 * clears the animation and hides the view. With a null view both calls do nothing.
 */
package com.evdanix.living_sdk.living.ui.control.hongbao;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * Shows the red packet button and shakes it while it is on; stopHongBao hides it.
 */
public class HBControl {
    private ImageView hongbao;

    public HBControl(ImageView hongbao) {
        this.hongbao = hongbao;
    }

    public void startHongBao() {
        if (hongbao == null) return;
        hongbao.setVisibility(View.VISIBLE);
        // Rotates from -10 to +10 degrees about the view's centre. With REVERSE and INFINITE
        // repeat, it swings back and forth every 300 ms until clearAnimation is called.
        RotateAnimation shake = new RotateAnimation(-10, 10, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shake.setDuration(300);
        shake.setRepeatMode(Animation.REVERSE);
        shake.setRepeatCount(Animation.INFINITE);
        hongbao.startAnimation(shake);
    }

    public void stopHongBao() {
        if (hongbao == null) return;
        hongbao.clearAnimation();
        hongbao.setVisibility(View.GONE);
    }
}
