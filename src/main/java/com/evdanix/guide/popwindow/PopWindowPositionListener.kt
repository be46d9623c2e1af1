/*
 * Callback that reports the list position of the item the user picked.
 */
package com.evdanix.guide.popwindow

interface PopWindowPositionListener {
    fun selectCallBackInt(position: Int)
}
