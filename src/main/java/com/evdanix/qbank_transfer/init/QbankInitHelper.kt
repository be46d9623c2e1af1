/*
 * Keeps one process-wide callback supplied by the host, then looks up a no-argument method named
 * initQBank declared on QbankRouterHelper and invokes it by reflection, logging and swallowing any
 * failure. init must run before getQbankInitCallBack is used.
 */
package com.evdanix.qbank_transfer.init

import com.evdanix.qbank.api.QbankRouterHelper
import com.tencent.mars.xlog.Log
import java.lang.reflect.Method

class QbankInitHelper private constructor() {

    private var mCallBack: QbankInitCallBack? = null

    /**
     * The !! throws a NullPointerException if init has not been called yet.
     */
    fun getQbankInitCallBack() = mCallBack!!

    companion object {
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { QbankInitHelper() }

        fun init(callBack : QbankInitCallBack){
            // The callback is stored before the reflective call, so it stays set even when the
            // lookup or invoke fails.
            instance.mCallBack = callBack
            try {
                val clazz = QbankRouterHelper::class.java
                val method: Method = clazz.getDeclaredMethod("initQBank")
                method.invoke(clazz)
            } catch (e: Exception) {
                Log.e("QbankTransferHelper","(getSyncData:${Thread.currentThread().stackTrace[2].lineNumber}) --->><><><><><><题库->同步数据反射失败><><><><><")
                e.printStackTrace()
            }
        }
    }
}
