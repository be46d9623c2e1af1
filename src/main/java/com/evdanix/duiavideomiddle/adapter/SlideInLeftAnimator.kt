/*
 * Item animator that slides added rows in from the left and removed rows out to the left. Before
 * an add the row is shifted one root-view width left, then brought back to zero over 500 ms. A
 * remove shifts it that width left over 1000 ms. Start delays come from getAddDelay and
 * getRemoveDelay, and each animation reports through a default listener for its holder.
 */
package com.evdanix.duiavideomiddle.adapter

import android.view.animation.Interpolator
import androidx.recyclerview.widget.RecyclerView

open class SlideInLeftAnimator : BaseItemAnimator {
    constructor() : super()

    constructor(interpolator: Interpolator) : super() {
        setInterpolator(interpolator)
    }

    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        // The offset is the root view's width, not the row's, so a 1080-pixel root starts the row
        // at -1080.
        holder.itemView.translationX = (-holder.itemView.rootView.width).toFloat()
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val animation = holder.itemView.animate()
        animation.translationX(0f).duration = 500
        animation.interpolator = animation.interpolator
        animation.setListener(DefaultAddAnimatorListener(holder)).startDelay = getAddDelay(holder)
        animation.start()
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        val animation = holder.itemView.animate()
        animation.translationX((-holder.itemView.rootView.width).toFloat()).duration = 1000
        animation.interpolator = animation.interpolator
        animation.setListener(DefaultRemoveAnimatorListener(holder)).startDelay = getRemoveDelay(holder)
        animation.start()
    }

}
