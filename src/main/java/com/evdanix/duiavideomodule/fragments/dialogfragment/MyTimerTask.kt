/*
 * Counts down six seconds in one-second ticks, showing the remaining seconds in an optional
 * TextView and then dismissing the optional BottomSheetAdDialog.
 */
package com.evdanix.duiavideomodule.fragments.dialogfragment

import android.os.CountDownTimer
import android.widget.TextView

class MyTimerTask(
    var textview : TextView?, var dialog : BottomSheetAdDialog?
) : CountDownTimer(6000,1000){
    override fun onFinish() {
        dialog?.dismiss()
        dialog = null
    }
    override fun onTick(millisUntilFinished: Long) {
        textview?.let {
            // For example, 4300 ms left shows 4; a value of 0 is skipped, so the last text shown
            // stays at 1.
            val value = millisUntilFinished/1000
            if (value > 0 )
                it.post {
                    it.text = "${value}s后自动关闭"
                }
        }
    }
}
