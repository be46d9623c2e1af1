/*
 * Generic response wrapper holding a status code, message and payload; code 0 means success.
 */
package com.evdanix.duiavideomiddle.bean

class BaseAdModle<T>{
    var code: Int = 0
    var message: String? = null
    var data: T? = null
        /**
         * Callers outside the class write data only through setResInfo.
         */
        private set
    fun isOk(): Boolean {
        return code== 0
    }
    fun setResInfo(resInfo: T) {
        this.data = resInfo
    }
    companion object{
        var STATE_SUCCESS=0
        var STATE_FAILURE=1
        var STATE_EXCEPTION=-1

    }
}
