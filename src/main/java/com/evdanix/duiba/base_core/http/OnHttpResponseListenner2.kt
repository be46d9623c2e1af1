/*
 * Extends the HTTP callback with the RxJava Disposable passed at subscription.
 */
package com.evdanix.duiba.base_core.http

import io.reactivex.disposables.Disposable

interface OnHttpResponseListenner2<in T> : OnHttpResponseListenner<T> {
    fun onSubscribe(disposable: Disposable)
}
