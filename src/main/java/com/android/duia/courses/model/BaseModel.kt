package com.android.duia.courses.model

/**
 * The classroom server's answer envelope: state 0 on success, stateInfo the server's message and
 * resInfo the data.
 */
class BaseModel<T> {
    var state: Int = 0
    var stateInfo: String? = null
    var resInfo: T? = null
}
