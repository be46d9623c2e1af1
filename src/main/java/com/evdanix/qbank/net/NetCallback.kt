package com.evdanix.qbank.net

import com.evdanix.qbank.bean.BaseModle
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observes a question bank request and hands its course to onResponse as a NetResource: status 2
 * when it starts, then 1 with the data of a successful envelope, or 0 with the reason (and code) of a
 * failed envelope or of the error.
 */
abstract class NetCallback<T> : Observer<BaseModle<T>> {

    abstract fun onResponse(resource: NetResource<T>?)

    override fun onSubscribe(d: Disposable) {
        onResponse(NetResource(NetResource.LOADING, "LOADING"))
    }

    override fun onNext(t: BaseModle<T>) {
        if (t.isSuccess()) {
            val resource = NetResource<T>(NetResource.SUCCESS, "SUCCESS")
            resource.data = t.data
            onResponse(resource)
        } else {
            val resource = NetResource<T>(NetResource.FAILURE, t.message)
            resource.code = t.code
            onResponse(resource)
        }
    }

    override fun onError(e: Throwable) {
        onResponse(NetResource(NetResource.FAILURE, e.message))
    }

    override fun onComplete() {
    }
}
