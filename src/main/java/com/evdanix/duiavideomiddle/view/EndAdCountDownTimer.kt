/*
 * Counts the end-ad popup down once per second, writing the whole seconds left into tvSecond, and
 * dismisses the manager's endAdPopWindow, if one exists, when time runs out.
 */
package com.evdanix.duiavideomiddle.view

import android.os.CountDownTimer
import android.widget.TextView

class EndAdCountDownTimer(private val tvSecond:TextView,private val manager:PopWindowManager,totalTime:Long): CountDownTimer(totalTime, 1000) {

    override fun onFinish() {
        //一般情况下 秒数走完了就没啥可说的了 退了吧
        manager.endAdPopWindow?.dismiss()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 2999 ms left shows "2s".
        val second = millisUntilFinished/1000
        if (0<=second){
            tvSecond.post {
                tvSecond.text = "${second}s"
            }
        }
    }
}
