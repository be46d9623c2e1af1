/*
 * Wraps two remote calls about a describe card as RxJava chains. Each passes the caller's
 * parameter map to RetrofitUtil's service, runs the request on the IO scheduler and delivers the
 * result to the given Observer on the Android main thread. The Observer handles all results and
 * errors; it gets its Disposable through onSubscribe.
 */
package com.evdanix.qbank.ui.list.model

import com.evdanix.qbank.bean.BaseModle
import com.evdanix.qbank.bean.home.HomeDescribeEntity
import com.evdanix.qbank.net.RetrofitUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit

class QbankDescribeCommonModel {

    fun getDescribe(jsonMap: HashMap<String, Any>, observer: Observer<BaseModle<HomeDescribeEntity>>) {
        // The success result is held back 500 ms; with this overload an error is not delayed and
        // reaches the Observer at once.
        RetrofitUtil.getService().getDescribe(jsonMap)
            .delay(500, TimeUnit.MILLISECONDS)//延迟发送500毫秒
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun closeDescribe(jsonMap: HashMap<String, Any>, observer: Observer<BaseModle<String>>) {
        RetrofitUtil.getService()
            .closeDescribe(jsonMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
