/*
 * Tracks an animation that shows only the top bar. The top bar becomes VISIBLE when the animation
 * starts, the bottom bar is set GONE when it ends, and controllerBarAnimRunning stays true in
 * between.
 */
package com.evdanix.duiavideomiddle.player

import android.animation.Animator
import android.view.View

class ShowTopListener(val videoPlayer: DuiaVideoPlayer,videoPlayerELite:DuiaVideoPlayer) :  Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        videoPlayer.controllerBarAnimRunning = false
        // The bottom bar is removed only after the animation ends, so it stays on screen while the
        // top bar animates.
        videoPlayer.setViewShowState(videoPlayer.mBottomContainer,View.GONE)
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
        videoPlayer.controllerBarAnimRunning = true
        videoPlayer.setViewShowState(videoPlayer.mTopContainer,View.VISIBLE)

    }

}
