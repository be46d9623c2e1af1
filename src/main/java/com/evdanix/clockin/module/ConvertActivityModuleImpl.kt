/*
 * Sends award redemption requests to the server: a course redemption with mobile and qq, a goods
 * redemption with a postal address, and a lookup of an award already redeemed. Each method makes
 * its request on the IO scheduler and forwards the ApiObserver callbacks to the listener on the
 * main thread. The listener gets the Disposable through onSubscribe first, then one of onSuccsess
 * or onFailure. Unlike the share module, the whole response wrapper is passed on for both success
 * and failure.
 */
package com.evdanix.clockin.module

import com.evdanix.clockin.entity.ConvertedAward
import com.evdanix.clockin.http.ClockHttpServer
import com.evdanix.duiba.base_core.http.ApiObserver
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.BaseModleNoinfo
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ConvertActivityModuleImpl : IConvertActivityModule {
    override fun convertCourse(skuId: Int, userId: Long, giftId: Long, mobile: String, qq: String, onHttpResponseListenner2: OnHttpResponseListenner2<BaseModleNoinfo>) {
        ClockHttpServer.clockHttpApi
                .convertCourse(skuId, userId, giftId, mobile, qq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver<BaseModleNoinfo>() {
                    override fun onFailure(baseModule: BaseModleNoinfo?, e: Throwable) {
                        // The response body, which may be null, is forwarded so the listener can
                        // read the server's reply alongside the exception.
                        onHttpResponseListenner2.onFailure(baseModule, e)
                    }

                    override fun onSuccess(baseModule: BaseModleNoinfo) {
                        // The listener receives the full BaseModleNoinfo wrapper, not an unwrapped
                        // payload.
                        onHttpResponseListenner2.onSuccsess(baseModule)
                    }

                    // The listener has no completion callback, so completion is ignored and the
                    // result arrives only through onSuccsess or onFailure.
                    override fun onComplete() {}

                    override fun onSubscribe(d: Disposable) {
                        // Forwarding the Disposable lets the caller cancel the request.
                        onHttpResponseListenner2.onSubscribe(d)
                    }
                })
    }

    override fun convertGoods(skuId: Int, userId: Long, giftId: Long, username: String, mobile: String, province: String, city: String, area: String, address: String, onHttpResponseListenner2: OnHttpResponseListenner2<BaseModleNoinfo>) {
        // Every address field is passed to convertGoods unchanged, in the same order as this
        // method's parameters.
        ClockHttpServer.clockHttpApi
                .convertGoods(skuId, userId, giftId, username, mobile, province, city, area, address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver<BaseModleNoinfo>() {
                    override fun onFailure(baseModule: BaseModleNoinfo?, e: Throwable) {
                        onHttpResponseListenner2.onFailure(baseModule, e)
                    }

                    override fun onSuccess(baseModule: BaseModleNoinfo) {
                        onHttpResponseListenner2.onSuccsess(baseModule)
                    }

                    override fun onComplete() {}

                    override fun onSubscribe(d: Disposable) {
                        onHttpResponseListenner2.onSubscribe(d)
                    }
                })
    }

    override fun getConverted(userId: Long, giftId: Long, onHttpResponseListenner2: OnHttpResponseListenner2<BaseModle<ConvertedAward>>) {
        ClockHttpServer.clockHttpApi
                .getConverted(userId, giftId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver<BaseModle<ConvertedAward>>() {
                    override fun onFailure(baseModule: BaseModle<ConvertedAward>?, e: Throwable) {
                        onHttpResponseListenner2.onFailure(baseModule, e)
                    }

                    override fun onSuccess(baseModule: BaseModle<ConvertedAward>) {
                        // The BaseModle wrapper itself is passed on, so the caller reads the
                        // ConvertedAward out of it.
                        onHttpResponseListenner2.onSuccsess(baseModule)
                    }

                    override fun onComplete() {}

                    override fun onSubscribe(d: Disposable) {
                        onHttpResponseListenner2.onSubscribe(d)
                    }
                })
    }
}
