/*
 * RecyclerView item animator that queues adds and removes until runPendingAnimations, then starts
 * the subclass animations, removals first. Moves and changes are reported finished at once. Each
 * started holder stays in the running list until the listener on its animation ends. Once nothing
 * is pending or running, the animator tells RecyclerView that all animations are done.
 */
package com.evdanix.duiavideomiddle.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Item animator whose subclasses give the add and remove animations of a row; moves and changes
 * are applied at once. Animations start when the list runs its pending animations.
 */
abstract class BaseItemAnimator : SimpleItemAnimator() {
    private var interpolator: Interpolator = DecelerateInterpolator()
    private val pendingAdds = ArrayList<RecyclerView.ViewHolder>()
    private val pendingRemoves = ArrayList<RecyclerView.ViewHolder>()
    /**
     * Holders whose animation has started; only the end callbacks of the two listener classes take
     * them out.
     */
    private val running = ArrayList<RecyclerView.ViewHolder>()

    fun setInterpolator(interpolator: Interpolator) {
        this.interpolator = interpolator
    }

    /**
     * Hook run when an add is queued, to put the row in its starting pose before it is shown; by
     * default it leaves the row as it is.
     */
    open fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {}

    abstract fun animateAddImpl(holder: RecyclerView.ViewHolder)

    abstract fun animateRemoveImpl(holder: RecyclerView.ViewHolder)

    /**
     * Staggers rows by a quarter of the duration per position, e.g. with 120 ms adds, position 4
     * waits 4*120/4 = 120 ms; abs turns NO_POSITION (-1) into a small positive delay.
     */
    protected fun getAddDelay(holder: RecyclerView.ViewHolder): Long =
        Math.abs(holder.adapterPosition * addDuration / 4)

    protected fun getRemoveDelay(holder: RecyclerView.ViewHolder): Long =
        Math.abs(holder.oldPosition * removeDuration / 4)

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        // Any running or queued animation of the same holder is finished first, so the holder is
        // queued only once; returning true asks RecyclerView to call runPendingAnimations.
        endAnimation(holder)
        preAnimateAddImpl(holder)
        pendingAdds.add(holder)
        return true
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        endAnimation(holder)
        pendingRemoves.add(holder)
        return true
    }

    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        dispatchMoveFinished(holder)
        return false
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder?,
        fromLeft: Int, fromTop: Int, toLeft: Int, toTop: Int
    ): Boolean {
        dispatchChangeFinished(oldHolder, true)
        // The new holder is reported separately only when it differs from the old one, so one
        // holder is not reported twice.
        if (newHolder != null && newHolder !== oldHolder) dispatchChangeFinished(newHolder, false)
        return false
    }

    override fun runPendingAnimations() {
        // Copied and cleared before starting, so a holder queued from a subclass callback waits
        // for the next run instead of changing the list being walked.
        val removes = ArrayList(pendingRemoves)
        pendingRemoves.clear()
        for (h in removes) {
            running.add(h)
            animateRemoveImpl(h)
        }
        val adds = ArrayList(pendingAdds)
        pendingAdds.clear()
        for (h in adds) {
            running.add(h)
            animateAddImpl(h)
        }
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        // When a subclass runs the row through animate() with these listeners, cancelling fires
        // their cancel and end, which resets the row and drains the running list. A still-queued
        // add has its translationX reset, since preAnimateAddImpl may have moved it.
        item.itemView.animate().cancel()
        if (pendingAdds.remove(item)) {
            item.itemView.translationX = 0f
            dispatchAddFinished(item)
        }
        if (pendingRemoves.remove(item)) dispatchRemoveFinished(item)
        dispatchFinishedWhenDone()
    }

    override fun endAnimations() {
        // Running rows end through their listeners on cancel; queued ones are finished directly,
        // and the final dispatch follows in any case.
        for (h in ArrayList(running)) h.itemView.animate().cancel()
        for (h in ArrayList(pendingAdds)) endAnimation(h)
        for (h in ArrayList(pendingRemoves)) endAnimation(h)
        dispatchAnimationsFinished()
    }

    override fun isRunning(): Boolean = pendingAdds.isNotEmpty() || pendingRemoves.isNotEmpty() || running.isNotEmpty()

    private fun dispatchFinishedWhenDone() {
        if (!isRunning) dispatchAnimationsFinished()
    }

    protected inner class DefaultAddAnimatorListener(private val holder: RecyclerView.ViewHolder) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            dispatchAddStarting(holder)
        }

        override fun onAnimationCancel(animation: Animator) {
            // Cancel only resets the row; the end callback that follows does the bookkeeping.
            holder.itemView.translationX = 0f
        }

        override fun onAnimationEnd(animation: Animator) {
            // Resets any translation, reports the add done, drops the holder from the running
            // list, and signals the end of all animations if it was the last.
            holder.itemView.translationX = 0f
            dispatchAddFinished(holder)
            running.remove(holder)
            dispatchFinishedWhenDone()
        }
    }

    protected inner class DefaultRemoveAnimatorListener(private val holder: RecyclerView.ViewHolder) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            dispatchRemoveStarting(holder)
        }

        override fun onAnimationCancel(animation: Animator) {
            holder.itemView.translationX = 0f
        }

        override fun onAnimationEnd(animation: Animator) {
            holder.itemView.translationX = 0f
            dispatchRemoveFinished(holder)
            running.remove(holder)
            dispatchFinishedWhenDone()
        }
    }
}
