package com.example.welcome_banner

/**
 * The ad service's answer: {"state": code, "stateInfo": message, "resInfo": data}; state 0 is
 * success.
 */
class BaseModle<T> {
    var state: Int = 0
    var stateInfo: String? = null
    var resInfo: T? = null
}
