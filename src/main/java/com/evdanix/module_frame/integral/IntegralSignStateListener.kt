package com.evdanix.module_frame.integral

/**
 * Result of the daily sign-in of the integral (points) module.
 */
interface IntegralSignStateListener {
    /**
     * Whether a sign-in request failed on the way (ERROR) or the server refused it (EXCEPTION).
     */
    enum class StateInfo { ERROR, EXCEPTION }

    fun signErroOrException(error: StateInfo, s: String)

    /** The sign-in state: signPosition 1 and 2 signed in today, integralSum the days in all. */
    fun signInfo(code: Int, signPosition: Int, signValue: Int, integralSum: Int)
}
