/*
 * The single instance is created lazily, and creating it starts the one request on an io thread.
 * The offset is volatile because that thread writes it while callers on other threads read it
 * through getCurrentTime.
 */
package com.evdanix.clockin.utils

import com.evdanix.clockin.entity.ClockTimestamp
import com.evdanix.clockin.http.ClockHttpServer
import com.evdanix.duiba.base_core.http.ApiObserver
import com.evdanix.duiba.base_core.http.BaseModle
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 服务器时间：记下服务器时间与本机时间之差，getCurrentTime 按本机时钟加上这个差值，
 * 手机日期不准时日历仍按服务器的日期。差值在首次取实例时向服务器取一次，取到之前按本机时间。
 */
class ServerTimeManager private constructor() {

    @Volatile
    private var mOffset: Long = 0

    fun getCurrentTime(): Long = System.currentTimeMillis() + mOffset

    private fun sync() {
        val requestTime = System.currentTimeMillis()
        ClockHttpServer.clockHttpApi.getTimestamp()
            .subscribeOn(Schedulers.io())
            .subscribe(object : ApiObserver<BaseModle<ClockTimestamp>>() {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(baseModule: BaseModle<ClockTimestamp>) {
                    // A missing body or timestamp becomes 0. Like a failed request, it leaves the
                    // offset unchanged, so times stay local.
                    val serverTime = baseModule.resInfo?.timestamp ?: 0
                    if (serverTime > 0) {
                        // 取请求往返的中点作为服务器时间对应的本机时间
                        val localTime = (requestTime + System.currentTimeMillis()) / 2
                        // A request sent at local 1000 and answered at 1200 gives a local time of
                        // 1100; a server time of 5000 then gives an offset of 3900.
                        mOffset = serverTime - localTime
                    }
                }

                override fun onFailure(baseModule: BaseModle<ClockTimestamp>?, e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    companion object {
        private val INSTANCE: ServerTimeManager by lazy { ServerTimeManager().apply { sync() } }

        @JvmStatic
        fun getInstance(): ServerTimeManager = INSTANCE
    }
}
