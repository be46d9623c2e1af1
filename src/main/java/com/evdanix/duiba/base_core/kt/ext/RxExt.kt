package com.evdanix.duiba.base_core.kt.ext

import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Runs the request on the io scheduler, delivers on the main thread, and ends it when the given
 * screen (an RxAppCompatActivity / RxFragment) is destroyed.
 */
fun <T> Observable<T>.applySchedulersWithLifeCycle(provider: LifecycleProvider<*>): Observable<T> =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(provider.bindToLifecycle<T>())
