package com.android.duia.courses.net

/**
 * The load state a [NetworkState] carries.
 */
enum class Status {
    LOADING,
    SUCCESS,
    FAILED
}
