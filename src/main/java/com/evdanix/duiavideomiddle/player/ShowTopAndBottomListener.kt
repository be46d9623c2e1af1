/*
 * Tracks a show animation of the player's top and bottom bars. controllerBarAnimRunning is true
 * from the start to the end, and both bars turn VISIBLE as soon as it starts.
 */
package com.evdanix.duiavideomiddle.player

import android.animation.Animator
import android.view.View

class ShowTopAndBottomListener(val videoPlayer: DuiaVideoPlayer,videoPlayerELite:DuiaVideoPlayer) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        videoPlayer.controllerBarAnimRunning = false
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
        videoPlayer.controllerBarAnimRunning = true
        // They are made visible at the start so the animation can be seen from its first frame.
        videoPlayer.setViewShowState(videoPlayer.mTopContainer,View.VISIBLE)
        videoPlayer.setViewShowState(videoPlayer.mBottomContainer,View.VISIBLE)
    }

}
