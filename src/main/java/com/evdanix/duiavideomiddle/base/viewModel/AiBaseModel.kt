/*
 * Holds a status, message, exception text and typed payload; only status 200 counts as success.
 */
package com.evdanix.duiavideomiddle.base.viewModel

class AiBaseModel<T>(
    var status: Int,
    var msg: String,
    var exception: String,
    var data: T
) {
    fun isOk(): Boolean {
        return status == 200
    }
}
