/*
 * Runs a callback on the main thread every given number of milliseconds until the returned
 * Disposable is disposed.
 */
package com.evdanix.duiba.luntan.voiceplay

import com.tencent.mars.xlog.Log
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

fun interval(milliseconds: Long, update: () -> Unit): Disposable {
   // The first call comes after one full period: 500 gives calls at 500, 1000 and 1500 ms.
   return Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    {
                        update()
                    },
                    {
                        Log.e("timer", it.message)
                    })
}
