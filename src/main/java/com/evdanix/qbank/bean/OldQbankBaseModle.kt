package com.evdanix.qbank.bean

/**
 * The envelope of the old question bank host's answers: state 0 is success, stateInfo the reason
 * of a failure, resInfo the answer itself.
 */
open class OldQbankBaseModle<T> {
    var state: Int = -1
    var stateInfo: String? = null
    var resInfo: T? = null

    fun isSuccess(): Boolean = state == 0
}
