/*
 * Wraps two award requests from ClockHttpServer.clockHttpApi. Each runs on the RxJava io scheduler
 * and delivers its callbacks on the Android main thread. Each anonymous ApiObserver passes the
 * Disposable to the caller so the request can be cancelled. On success it unwraps resInfo, and on
 * failure it reports only the Throwable, without the server model.
 */
package com.evdanix.clockin.module

import com.evdanix.clockin.entity.AcquiredAward
import com.evdanix.clockin.http.ClockHttpServer
import com.evdanix.duiba.base_core.http.ApiObserver
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AwardModuleImpl : IAwardModule {
    override fun getAcquiredAwards(
        skuId: Int,
        userId: Long,
        onHttpResponseListenner2: OnHttpResponseListenner2<List<AcquiredAward>>
    ) {
        // On failure the server model is dropped and null is passed, so callers get only the
        // Throwable. Success hands over resInfo rather than the whole BaseModle.
        ClockHttpServer.clockHttpApi.getAcquiredAwards(skuId,userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<BaseModle<List<AcquiredAward>>>(){
                override fun onFailure(baseModule: BaseModle<List<AcquiredAward>>?, e: Throwable) {
                    onHttpResponseListenner2.onFailure(null,e)
                }

                override fun onSubscribe(d: Disposable) {
                    onHttpResponseListenner2.onSubscribe(d)
                }

                override fun onSuccess(baseModule: BaseModle<List<AcquiredAward>>) {
                    onHttpResponseListenner2.onSuccsess(baseModule.resInfo)
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Follows the same io-to-main-thread flow as getAcquiredAwards, but fetches the rule text for
     * one skuId.
     */
    override fun getClockRule(skuId: Int, onHttpResponseListenner2: OnHttpResponseListenner2<String>) {
        ClockHttpServer.clockHttpApi.getClockRule(skuId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<BaseModle<String>>(){
                override fun onFailure(baseModule: BaseModle<String>?, e: Throwable) {
                    // Failure reports an empty string as the data instead of null, unlike
                    // getAcquiredAwards.
                    onHttpResponseListenner2.onFailure("",e)
                }

                override fun onSubscribe(d: Disposable) {
                    onHttpResponseListenner2.onSubscribe(d)
                }

                override fun onSuccess(baseModule: BaseModle<String>) {
                    onHttpResponseListenner2.onSuccsess(baseModule.resInfo)
                }

                override fun onComplete() {

                }
            })
    }
}
