package com.evdanix.qbank.net

/**
 * The state of one question bank request as the screens see it: status 2 loading, 1 success,
 * 0 failure (state and code are the same value under the names the callers use).
 */
class NetResource<T>(var status: Int, var message: String?) {
    var data: T? = null

    var state: Int
        get() = status
        set(value) {
            status = value
        }

    var code: Int
        get() = status
        set(value) {
            status = value
        }

    companion object {
        const val FAILURE = 0
        const val SUCCESS = 1
        const val LOADING = 2
    }
}
