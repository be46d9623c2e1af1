/*
 * Provides ready-made view animations: two 300 ms vertical slides that move a view in from one
 * own-height below its place or out to that point, and a horizontal translationX animation. The
 * horizontal one is guarded by shared state so only one runs at a time. Calls made while it runs
 * only update the shared fields. The end listener then replays the latest request.
 */
package com.evdanix.qbank.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Build
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.annotation.RequiresApi

object AnimUtils {
    /**
     * 平移动画 移入
     */
    @Suppress("deprecation")
    fun moveToViewLocation(): TranslateAnimation {
        // Starts one full view height below (Y 1.0 of self) and ends at the laid-out position (Y
        // 0).
        val mHiddenAction = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                1.0f, Animation.RELATIVE_TO_SELF, 0.0f)
        mHiddenAction.duration = 300
        return mHiddenAction
    }

    /**
     * 平移动画 移出
     */
    @Suppress("deprecation")
    fun moveToViewBottom(): TranslateAnimation {
        val mHiddenAction = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f)
        mHiddenAction.duration = 300
        return mHiddenAction
    }


    /*防止平移多次*/
    var inteCurrentFrom = 0//当前动画起始坐标
    var inteCurrentTo = 0//当前动画终点坐标
    var inteAnimEnd = true//当前动画是否完成
    /**
     * Compared with inteCurrentState when the animation ends; a mismatch means a newer request
     * arrived mid-run.
     */
    var inteAwaitState = 1//动画执行后状态
    var inteCurrentState = 1//当前状态

    /**
     * 位移动画
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    fun <V : View> startZoomAnim(v: V?, from: Int, to: Int, state: Int) {
        // Recorded even while locked, so the end listener can replay the most recent request.
        inteCurrentState = state
        inteCurrentFrom = from
        inteCurrentTo = to
        //加一个锁，执行的动画没执行完成
        if (inteAnimEnd) {
            inteAnimEnd = false
            inteAwaitState = state
            val showAnimator = ObjectAnimator.ofFloat(v, "translationX", from.toFloat(), to.toFloat())
            val set = AnimatorSet()
            set.play(showAnimator)
            set.duration = 300
            set.start()
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    inteAnimEnd = true
                    // Example: state 1 animates 0→100; a state-2 call for 100→0 arrives mid-run,
                    // so at the end 2 ≠ 1 and 100→0 is started.
                    if (inteCurrentState != inteAwaitState) {
                        startZoomAnim(v!!, inteCurrentFrom, inteCurrentTo, inteCurrentState)
                    }
                }
            })
        }
    }
}
