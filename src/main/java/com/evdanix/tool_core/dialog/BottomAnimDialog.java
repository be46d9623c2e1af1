/*
 * Base for full-screen dialogs whose content slides up from the bottom when shown and slides back
 * down before closing. A subclass calls configureBottomAnim with the id of the view to move. That
 * call sets up the window and installs a show listener and an animated-dismiss listener on
 * BaseDialogHelper. The show listener and onResume both make the system navigation bar background
 * transparent. The id is also kept in a field that is saved to and restored from the Bundle under
 * "animViewId".
 */
package com.evdanix.tool_core.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdanix.tool_core.R;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.tencent.mars.xlog.Log;

import listener.AnimDismissListener;
import listener.ShowListener;

public abstract class BottomAnimDialog extends BaseDialogHelper {
    /**
     * Id of the animated view, set by configureBottomAnim and restored after recreation; the two
     * listeners below use the method parameter they captured, not this field.
     */
    @IdRes
    private int animViewId;

    /**
     * Only stores settings and listeners, so it must be called before the dialog is shown;
     * canceledBack controls both the back key and touches outside the content.
     */
    public void configureBottomAnim(boolean canceledBack, @IdRes int animViewId) {
        setCanceledBack(canceledBack);
        setCanceledOnTouchOutside(canceledBack);

        setGravity(Gravity.FILL);

        this.animViewId = animViewId;

        setWidth(1.0F);
        setHeight(1.0F);
        setAnimations(0);
        setDialogStyle(R.style.FullScreen);
        setShowListener(new ShowListener() {
            @Override
            public void onShow(View v) {
                //设置NavigationBar透明色
                if (v != null) {
                    View mView = v.getRootView().findViewById(android.R.id.navigationBarBackground);
                    if (mView != null) {
                        mView.setBackgroundResource(android.R.color.transparent);
                        Log.e("LG", "我是navigationBarBackground");
                    }
                    // The animated view's measured height is the slide distance, so animViewId
                    // must name a view inside v.
                    int viewHeight = v.findViewById(animViewId).getMeasuredHeight();
                    // Four keyframes give three equal fraction intervals: for a 600 px view the
                    // values are 600, 600, 600, 0, so the view stays pushed below for the first
                    // two intervals and rises to its laid-out position in the last.
                    PropertyValuesHolder pvh = PropertyValuesHolder.ofFloat("translationY", viewHeight, viewHeight, viewHeight, 0f);
                    ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(v.findViewById(animViewId), pvh);
                    //组合动画
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.play(objectAnimator);
                    animatorSet.setDuration(800);
                    // The decelerating interpolator acts on the fraction before keyframes are
                    // picked, so the hold ends before two thirds of the 800 ms and the rise slows
                    // as it settles.
                    animatorSet.setInterpolator(new DecelerateInterpolator());
                    animatorSet.start();


                }
            }
        });
        setAnimDismissListener(new AnimDismissListener() {
            @Override
            public void onDismiss(View v) {
                if (v != null) {
                    // With only one value, the animator starts from the view's current
                    // translationY and moves it down by its measured height, out of view at the
                    // bottom.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(v.findViewById(animViewId), PropertyValuesHolder.ofFloat("translationY", v.findViewById(animViewId).getMeasuredHeight()));
                    //组合动画
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.play(objectAnimator);
                    animatorSet.setDuration(500);
                    animatorSet.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // The listener is cleared before dismiss(), here and in the null
                            // branch, so it is not left installed once the dialog closes.
                            setAnimDismissListener(null);
                            dismiss();
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    animatorSet.start();
                } else {
                    setAnimDismissListener(null);
                    dismiss();
                }

            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            this.animViewId = savedInstanceState.getInt("animViewId");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //设置NavigationBar透明色
        if (mWindow != null) {
            // mWindow is inherited from BaseDialogHelper; the navigation bar background is made
            // transparent on every resume as well as in the show listener.
            View mView = mWindow.getDecorView().findViewById(android.R.id.navigationBarBackground);
            if (mView != null) {
                mView.setBackgroundResource(android.R.color.transparent);
                Log.e("LG", "我是onResume navigationBarBackground");
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("animViewId", animViewId);
    }
}
