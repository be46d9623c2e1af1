package com.evdanix.luntan_export.bean

/**
 * 描述 各个接口返回数据模型基类
 * 当使用到resInfo数据, 只需要传递想要的类型 即可
 */
open class LTBaseModle<T> {
    /**
     * Stays null until set, for example when a response carries no resInfo payload.
     */
    var resInfo:T? = null
    var state:Int = 0
    var stateInfo:String? = null
}
