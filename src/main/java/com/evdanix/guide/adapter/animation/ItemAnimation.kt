/*
 * Builds one entrance animator for a list item view, sliding it up from 80dp below its position
 * while fading it in.
 */
package com.evdanix.guide.adapter.animation

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.animation.BaseAnimation

class ItemAnimation : BaseAnimation {
    override fun getAnimators(view: View): Array<ObjectAnimator> {
        // The starting offset is converted from dp to pixels so it looks the same across screen
        // densities.
        val translationY = PropertyValuesHolder.ofFloat("translationY", SizeUtils.dp2px(80f).toFloat(), 0f)
        val alpha = PropertyValuesHolder.ofFloat("alpha", 0.2f, 1f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(view, translationY, alpha)
        animator.interpolator = AccelerateDecelerateInterpolator()
        return arrayOf(animator)
    }
}
