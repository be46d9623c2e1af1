/*
 * Tracks a hide animation of the player's top and bottom bars. controllerBarAnimRunning is true
 * while the animation runs, and both bars become GONE only when it ends.
 */
package com.evdanix.duiavideomiddle.player

import android.animation.Animator
import android.view.View

class HideTopAndBottomListener(val videoPlayer: DuiaVideoPlayer,videoPlayerELite:DuiaVideoPlayer) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        // Hiding waits for the end so the bars stay on screen while they animate out.
        videoPlayer.setViewShowState(videoPlayer.mTopContainer,View.GONE)
        videoPlayer.setViewShowState(videoPlayer.mBottomContainer,View.GONE)
        videoPlayer.controllerBarAnimRunning = false
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
        videoPlayer.controllerBarAnimRunning = true
    }

}
