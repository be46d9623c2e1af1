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
}
