package com.android.duia.courses.model

/**
 * Outcome of a pay flow, carried by [PayResult].
 */
enum class Result {
    SUCCESS,
    ONGOING,
    FAILED,
    ERROR
}
