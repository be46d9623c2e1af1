/*
 * Single click callback that reports an Int state to the listener.
 */
package com.evdanix.qbank.listener

interface QbankNewsetListener {
    fun onClick(state:Int)
}
