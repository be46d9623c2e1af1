/*
 * Base RxJava observer for API calls that unwraps a BaseModle response. When isOk holds, resInfo
 * goes to onResult; a bad state, a stream error or no network at subscription goes to onFail.
 */
package com.evdanix.duiavideomiddle.utils

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.evdanix.duiavideomiddle.base.viewModel.BaseModle
import io.reactivex.observers.DisposableObserver

abstract class ApiObserver<T> : DisposableObserver<BaseModle<T>>() {
    abstract fun onResult(result: T)
    open fun onFail(e: Throwable) {}

    override fun onStart() {
        super.onStart()
        // On a failed check, onFail gets a Throwable with the message also shown as a toast.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("网络异常")
            onFail(Throwable("网络异常"))

            // Unless a subclass overrides onComplete, this call does nothing, so the subscription
            // is not cancelled.
            onComplete()
        }
    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        onFail(e)
    }

    override fun onNext(t: BaseModle<T>) {

        if (t.isOk) {
            onResult(t.resInfo)
        } else {
            onFail(Throwable("state返回异常=${t.state}+++${t.stateInfo}"))
        }
    }
}
