/*
 * Generic response wrapper with a status code, payload and message; resInfo, stateInfo and state
 * read and write the private fields, and msg maps the code to fixed text.
 */
package com.evdanix.three_in_one.model

class GuideBaseModel<T> {
     var STATE_SUCCESS = 0            //成功
     var STATE_FAILURE = -1            //失败
    var STATE_EXCEPTION = -100        //异常
     var STATE_PARAMS_LOST = -200 //参数缺失
    private var code : Int = 0        //状态信息
    private var data : T? = null
    private var message: String? = null        //信息
    var resInfo : T?
        get() = data
        set(resInfo) {
            this.data = resInfo
        }
    var stateInfo: String?
        get() = message
        set(stateInfo) {
            this.message = stateInfo
        }
    /**
     * Returns the code as text, so -200 gives "-200"; it is never null despite the type.
     */
    fun getCode() : String? = code.toString()
    /**
     * Compares against the STATE_ fields, which are vars, so changing one on an instance changes
     * how msg classifies codes; any other code gives 未知错误.
     */
    val msg: String?
        get() =  if(STATE_SUCCESS == code){
            "成功"
        }else if(STATE_FAILURE == code){
            "失败"
        }else if(STATE_EXCEPTION == code){
            "异常"
        }else if(STATE_PARAMS_LOST == code){
            "参数缺失"
        }else{
            "未知错误"
        }
    var state: Int
        get() = code
        set(state) {
            this.code = state
        }
}
