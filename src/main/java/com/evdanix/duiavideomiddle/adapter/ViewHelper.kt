/*
 * Resets a view's alpha, scale, translation, rotation and pivot, and clears its animator's
 * interpolator and start delay, so a reused row keeps nothing from an earlier animation.
 */
package com.evdanix.duiavideomiddle.adapter

import android.view.View

object ViewHelper {
    @JvmStatic
    fun clear(v: View) {
        v.alpha = 1f
        v.scaleY = 1f
        v.scaleX = 1f
        v.translationY = 0f
        v.translationX = 0f
        v.rotation = 0f
        v.rotationY = 0f
        v.rotationX = 0f
        // The pivot goes to the centre of the measured size, so a 200 by 100 view pivots at (100,
        // 50).
        v.pivotY = v.measuredHeight / 2f
        v.pivotX = v.measuredWidth / 2f
        v.animate()
                .setInterpolator(null)
                .startDelay = 0
    }
}
