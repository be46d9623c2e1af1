package com.evdanix.qbank.bean

/**
 * The envelope of every question bank answer: code 200 is success, any other code a failure whose
 * reason is message; data is the answer itself.
 */
open class BaseModle<T> {
    var code: Int = 0
    var message: String? = null
    var data: T? = null

    fun isSuccess(): Boolean = code == SUCCESS

    companion object {
        const val SUCCESS = 200
    }
}
