/*
 * Sends one clock-in request for the current user and SKU and reports the result to the dialog
 * view. clock shows progress and passes the request's Disposable to startClock. It then calls
 * clockSuccess, or calls clockFailure with a message chosen from the failure cause.
 */
package com.evdanix.clockin.presenter

import com.evdanix.clockin.R
import com.evdanix.clockin.entity.BaseAward
import com.evdanix.clockin.module.ClockDialogFragmentModuleImpl
import com.evdanix.clockin.module.IClockDialogFragmentModule
import com.evdanix.clockin.view.IClockDialogFragmentView
import com.evdanix.duiba.base_core.global.config.SkuHelper
import com.evdanix.duiba.base_core.global.config.UserHelper
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2
import com.evdanix.duiba.base_core.kt.ext.HttpApiWrongState
import com.evdanix.duiba.base_core.kt.ext.getHttpApiFailureCause
import io.reactivex.disposables.Disposable

class ClockDialogFragmentPresenter(clockDialogFragmentView: IClockDialogFragmentView) {
    /**
     * Nullable var, so each callback reaches the view through ?. and is skipped once this is null.
     */
    var mView: IClockDialogFragmentView? = null
    val mModule: IClockDialogFragmentModule

    init {
        mView = clockDialogFragmentView
        mModule = ClockDialogFragmentModuleImpl()
    }

    fun clock() {
        mView?.showClockProgress()
        mModule.clockSign(SkuHelper.SKU_ID_CURRENT, UserHelper.USERID.toLong(), object : OnHttpResponseListenner2<BaseModle<BaseAward>> {
            override fun onSubscribe(disposable: Disposable) {
                mView?.startClock(disposable)
            }

            // The award in the response is never read; success only notifies the view.
            override fun onSuccsess(data: BaseModle<BaseAward>?) {
                mView?.clockSuccess()
            }

            override fun onFailure(data: BaseModle<BaseAward>?, throwable: Throwable) {
                when (throwable.getHttpApiFailureCause()) {
                    // The no-network and unmatched causes use string resources from the view's app
                    // context. If that context is null, clockFailure receives null.
                    HttpApiWrongState.FAILURE_CAUSE_NO_NET -> {
                        mView?.also {
                            mView?.clockFailure(it.getAppContext()?.getString(R.string.clock_clock_failure_not_net))
                        }
                    }
                    HttpApiWrongState.FAILURE_CAUSE_WRONGSTATE -> {
                        // A wrong-state failure shows the server's stateInfo from the response,
                        // which is null when no response body came back.
                        mView?.clockFailure(data?.stateInfo)
                    }
                    else -> {
                        mView?.also {
                            mView?.clockFailure(it.getAppContext()?.getString(R.string.clock_clock_failure))
                        }
                    }
                }
            }
        })
    }
}
