/*
 * Slides a view along translationX for 500 ms, running at most one animation at a time through
 * shared object state. A call made mid-run only records its view, range and state. When the run
 * ends, the latest request replays if its state differs from the one the run started with.
 */
package com.evdanix.qbank.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import java.lang.ref.WeakReference

object XnAnimUtils{
    //自定义 属性动画 已执行完成
    public var animEnd = true
    //等待执行的属性动画type
    public var awaitState = 2
    //当前属性动画执行完毕后的type状态
    public var currentState = 2
    public var currentFrom = 0F
    public var currentTo = 0F
    /**
     * Weak, so if the view is collected before the run ends, no replay happens.
     */
    private var currentView: WeakReference<View>? = null

    public fun startXNAnim(v: View, from:Float,to:Float,state:Int){
        currentState = state
        currentFrom = from
        currentTo = to
        currentView = WeakReference(v)
        if(animEnd) {
            animEnd = false
            awaitState = state
            var translationX = ObjectAnimator.ofFloat(v, "translationX", from, to)
            val animatorSet = AnimatorSet()
            animatorSet.play(translationX)
            animatorSet.duration = 500L
            animatorSet.start()
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override  fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    animEnd = true
                    // 动画期间状态有变化时，按最新状态再执行一次
                    if (currentState != awaitState) {
                        currentView?.get()?.let { startXNAnim(it,currentFrom,currentTo,currentState) }
                    }
                }
            })
        }
    }
}
