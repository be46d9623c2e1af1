/*
 * Pairs a loading status with an optional message; the private constructor limits creation to
 * LOADED, LOADING and error.
 */
package com.android.duia.courses.net

data class NetworkState private constructor(
    val status: Status,
    val msg: String? = null
) {
    companion object {
        val LOADED = NetworkState(Status.SUCCESS)
        val LOADING = NetworkState(Status.LOADING)
        /**
         * As a data class, two errors with the same message compare equal.
         */
        fun error(msg: String?) =
            NetworkState(Status.FAILED, msg)
    }
}
