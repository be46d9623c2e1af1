/*
 * Holds one process-wide ThreeInOneInitCallBack: init stores it on the lazily created singleton,
 * and getThreeInOneInitCallBack returns it, so init must run first.
 */
package com.evdanix.three_in_one.init

class ThreeInOneInitHelper {
    private var callBack: ThreeInOneInitCallBack? = null
    constructor()

    companion object {
        val instance: ThreeInOneInitHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ThreeInOneInitHelper() }

        /**
         * 初始化相关操作
         */
        fun init(callBack: ThreeInOneInitCallBack) {
            instance.callBack = callBack
        }

    }

    /**
     * 获取初始化信息，
     */
    fun getThreeInOneInitCallBack(): ThreeInOneInitCallBack {
        // Throws NullPointerException if init has not been called.
        return callBack!!
    }
}
