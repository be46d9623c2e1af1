/*
 * Turns RxJava Observer callbacks into two outcomes, onSuccess and onFailure, for responses that
 * extend BaseModleNoinfo. onNext checks the state code and, for BaseModle, whether resInfo is
 * present. onError sorts transport errors by their message text. Each failure path tags its
 * Throwable with a HttpApiWrongState cause before calling onFailure. Subclasses still implement
 * onSubscribe and onComplete.
 */
package com.evdanix.duiba.base_core.http

import android.text.TextUtils
import android.util.Log
import com.evdanix.duiba.base_core.R
import com.evdanix.duiba.base_core.api.xlog.XlogApi
import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.base_core.kt.ext.HttpApiWrongState
import com.evdanix.duiba.base_core.kt.ext.setBaseModleNoInfo
import com.evdanix.duiba.base_core.kt.ext.setHttpApiFailureCause
import utils.ToastUtils
import io.reactivex.Observer

/**
 * 接口返回结果统一处理
 *
 * 返回格式：{"state":状态码, "stateInfo":状态提示, "resInfo":数据}
 */
abstract class ApiObserver<T> @JvmOverloads constructor(val mIsShowErrorToast: Boolean = false) : Observer<T> {

    override fun onError(e: Throwable) {
        XlogApi.e("ApiObserver", "onError " + Log.getStackTraceString(e))
        val message = e.message
        if (!TextUtils.isEmpty(message?.toLowerCase())) {
            // Matching uses the lowercased message, so a cancelled or closed request stops here
            // with no toast and no onFailure call, and the caller hears nothing.
            if (message!!.toLowerCase().contains("cancel")) {// 请求被取消，不回调
                return
            }
            if (message!!.toLowerCase().contains("socket closed")) {// 连接被关闭，不回调
                return
            }
            // A host that cannot be resolved or a refused connection is tagged as no network and
            // reported without the optional toast.
            if (message!!.toLowerCase().contains("no address") || message!!.toLowerCase().contains("failed to connect to")) {// 域名解析不出IP
                setHttpApiFailureCause(e, HttpApiWrongState.FAILURE_CAUSE_NO_NET)
                onFailure(null, e)
                return
            }
        }
        if (mIsShowErrorToast) {
            ToastUtils.show(ApplicationHelper.mAppContext, ApplicationHelper.mAppContext!!.getString(R.string.duia_base_data_error_tip))
        }
        setHttpApiFailureCause(e, HttpApiWrongState.FAILURE_CAUSE_OHTHER)
        onFailure(null, e)
    }

    override fun onNext(baseModule: T & Any) {
        // The cast throws ClassCastException unless T extends BaseModleNoinfo.
        val baseModuleNoinfo = baseModule as BaseModleNoinfo
        if (baseModuleNoinfo.state != ResponseCode.STATE_SUCCESS) {// 请求返回错误码
            val fialure = Throwable()
            setHttpApiFailureCause(fialure, HttpApiWrongState.FAILURE_CAUSE_WRONGSTATE)
            setBaseModleNoInfo(fialure, baseModuleNoinfo)
            onFailure(baseModule, fialure)
        } else {// 请求返回正确码
            // A plain BaseModleNoinfo whose state is success goes straight to onSuccess. Only a
            // BaseModle fails here, for example state success with resInfo null, which gets the
            // no-info cause.
            if (baseModule is BaseModle<*> && baseModule.resInfo == null) {// 请求body为空
                val fialure = Throwable()
                setHttpApiFailureCause(fialure, HttpApiWrongState.FAILURE_CAUSE_NO_INFO)
                setBaseModleNoInfo(fialure, baseModuleNoinfo)
                onFailure(baseModule, fialure)
            } else {// 请求body不为空
                onSuccess(baseModule)
            }
        }
    }

    abstract fun onSuccess(baseModule: T)

    abstract fun onFailure(baseModule: T?, e: Throwable = Throwable("STATE_CODE != 0"))

}
