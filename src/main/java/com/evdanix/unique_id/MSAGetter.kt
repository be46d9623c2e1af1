/*
 * Queries the MSA SDK for an OAID when an instance is constructed, acting as the SDK's listener.
 * getMSAID skips the SDK if FileUtils reports a stored "unsupported" flag. Otherwise it calls
 * InitSdk, keeps the return code and logs a description. OnSupport later fills OAID from the
 * supplier, but only for an accepted init code.
 */
package com.evdanix.unique_id

import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.tencent.mars.xlog.Log
import java.util.Locale

class MSAGetter : IIdentifierListener {
    val TAG = "unique_id"
    /**
     * Stays empty until OnSupport accepts a value; "unknown" in any letter case is stored as
     * empty.
     */
    var OAID = ""
    /**
     * 初始化 init 的错误码
     */
    var mMSAErrorCode = 0
    init { getMSAID() }

    private fun getMSAID() {
        // Once false has been saved, whether by an init code below or by OnSupport, no later
        // instance calls InitSdk, so OAID stays empty.
        if (!FileUtils.getMSASupportStatusFromSP()) {
            Log.e(
                TAG,
                "抛出过异常，已被设定为不支持的厂商，不再进行OAID的获取"
            )
            return
        }
        Log.e(TAG, "MSA init start time = " + System.currentTimeMillis())
        mMSAErrorCode = MdidSdkHelper.InitSdk(ApplicationsHelper.context(), true, this) //初始化 MSA SDK

        Log.e(TAG, "MSA init end time = " + System.currentTimeMillis())
        Log.e(TAG, "MSA InitSdk returnCode = $mMSAErrorCode")
        // Any non-zero init code other than the asynchronous-result one is persisted as unsupported, so later instances skip InitSdk.
        if (mMSAErrorCode != 0 && mMSAErrorCode != 1008614) {
            FileUtils.saveMSASupportStatusToSP(false)
        }
        var resultDes: String? = ""
        // Maps the code to log text only. Here 0 means the result is returned synchronously, and
        // 1008614 means it arrives through the callback, possibly on a worker thread.
        resultDes = if (mMSAErrorCode != 0) {
            when (mMSAErrorCode) {
                1008611 -> "MSA InitSdk Error:不支持的设备厂商"

                1008612 -> "MSA InitSdk Error:不支持的设备"

                1008613 -> "MSA InitSdk Error:加载配置文件出错"

                1008614 -> "MSA InitSdk Error:获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程"

                1008615 -> "MSA InitSdk Error:反射调用出错"

                else -> "MSA InitSdk Error:未知的错误"
            }
        } else {
            "MSA InitSdk Success:初始化成功，结果会同步返回"
        }
        Log.e(TAG, resultDes)
    }

    override fun OnSupport(isSupport: Boolean, supplier: IdSupplier?) {    //支持OAID SDK的回调函数,可能在子线程中
        Log.e(
            TAG,
            "MSA init complete time = " + System.currentTimeMillis() + "\nisSupport = " + isSupport + " OAID = " + supplier?.oaid
        )
        if (!isSupport) { //当不支持OAID时，将其存入sp，下次初始化时就不再进行MSA的init
            FileUtils.saveMSASupportStatusToSP(false)
        }
        if (isSupport) {
            // OAID is taken only when InitSdk returned 0 or the asynchronous-result code and the supplier gave a non-empty value.
            if (!supplier?.oaid.isNullOrEmpty() && (mMSAErrorCode == 0 || mMSAErrorCode == 1008614)) {
                OAID = supplier?.oaid!!.let {
                    // Compared after lowercasing with Locale.ROOT, so "UNKNOWN" also becomes an
                    // empty OAID.
                    if (it.lowercase(Locale.ROOT) == "unknown") {
                        ""
                    } else {
                        it
                    }
                }
            }
        }
    }
}
