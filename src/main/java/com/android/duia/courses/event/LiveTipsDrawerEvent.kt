/*
 * Holds one integer state that is matched against the OPEN (1) and CLOSE (2) constants.
 */
package com.android.duia.courses.event

class LiveTipsDrawerEvent(val state: Int) {

    companion object {
        const val OPEN = 1
        const val CLOSE = 2
    }
}
