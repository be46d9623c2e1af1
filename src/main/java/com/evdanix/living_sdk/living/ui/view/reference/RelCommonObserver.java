/*
 * Contract for a pop-up panel with a countdown: setup, showing with a post listener, hiding or
 * full release, and access to its count text, animation and type.
 */
package com.evdanix.living_sdk.living.ui.view.reference;

import android.graphics.drawable.AnimationDrawable;
import android.view.animation.Animation;
import android.widget.TextView;

public interface RelCommonObserver {

    void initView();

    void postClick();

    void postClose();

    void closeRel();

    void release();

    boolean isRelVisible();

    TextView getNumLeft();

    int getLeftNum();

    AnimationDrawable getCouponAnim();

    Animation getRefAnim();

    int getObserverType();

    void showSelf(RelREFContract.RelPostListener listener);
}
