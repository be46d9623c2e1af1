/*
 * Contract for a holder that sets its own start state before an add or remove animation, then runs
 * that animation and reports through the given listener.
 */
package com.evdanix.duiavideomiddle.adapter

import android.animation.Animator
import androidx.recyclerview.widget.RecyclerView

interface AnimateViewHolder {
    fun preAnimateAddImpl(holder: RecyclerView.ViewHolder)
    fun preAnimateRemoveImpl(holder: RecyclerView.ViewHolder)
    fun animateAddImpl(holder: RecyclerView.ViewHolder, listener: Animator.AnimatorListener)
    fun animateRemoveImpl(holder: RecyclerView.ViewHolder, listener: Animator.AnimatorListener)
}
