/*
 * Wraps a response as a payload (resInfo), a numeric state and a message. getMsg builds its text
 * from state alone and ignores stateInfo.
 */
package com.android.duia.flash.model

class BaseModel<T> {

    private var data: T? = null//返回的实体
    var resInfo: T?
        get() = data
        set(value) {
            data = value
        }
    /**
     * These STATE_ values are per-instance vars, and getMsg compares against them, so changing one
     * changes how state is mapped.
     */
    var STATE_SUCCESS = 0 //成功
    var STATE_FAILURE = -1  //失败
    var STATE_EXCEPTION = -100 //异常
    var STATE_PARAMS_LOST = -200 //参数缺失

    private var code: Int = 0 //状态码
    var state: Int
        get() = code
        set(value) {
            code = value
        }
    private var message: String? = null //返回信息
    var stateInfo: String?
        get() = message
        set(value) {
            message = value
        }

    /**
     * Returns the state as decimal text, so -200 gives "-200", and it is never null.
     */
    fun getCode(): String? =  code.toString()


    fun getMsg(): String? {
        // The default state of 0 matches STATE_SUCCESS, so a fresh instance reports success.
        return when (state) {
            STATE_SUCCESS -> "成功"
            STATE_FAILURE -> "失败"
            STATE_EXCEPTION -> "异常"
            STATE_PARAMS_LOST -> "参数缺失"
            else -> "未知错误"
        }
    }
}
