/*
 * Tracks the fragment's robot show animation. Start clears isRobotAnim; end marks the robot shown
 * and sets isRobotAnim again. Repeat and cancel are ignored.
 */
package com.evdanix.qbank.ui.home

import android.animation.Animator

class RobotShowAnimatorListener(val fragment: QbankHomeFragment) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        fragment.isTranRobotShow = true
        fragment.isRobotAnim = true
    }

    /**
     * A cancel does not reset isRobotAnim here.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        fragment.isRobotAnim = false
    }
}
