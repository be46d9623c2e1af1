/*
 * Filters repeated taps app-wide using one shared timestamp.
 */
package com.evdanix.duiba.duiabang_core.utils

object ClickFilter {

    private var lastClickTime:Long=0

    fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        val timeD = time - lastClickTime
        // A click within 800 ms of the last accepted one returns true and leaves the timestamp
        // unchanged. For example, after 1000, a click at 1500 is fast and one at 1900 is not.
        if (0 < timeD && timeD < 800) {
            return true
        }
        lastClickTime = time
        return false
    }
}
