/*
 * Wraps two Retrofit service calls, one fetching testing-point lists and one for the resetDoTitle
 * request, as RxJava streams. Each stream runs the request on the IO scheduler and delivers the
 * result to the caller's Observer on the Android main thread.
 */
package com.evdanix.qbank.ui.points.model

import com.evdanix.qbank.bean.BaseModle
import com.evdanix.qbank.bean.points.TestingPointsEntity
import com.evdanix.qbank.net.RetrofitUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class QbankTestingPointsModel {

    /**
     * jsonMap goes to the service call as-is, and subscribing starts the request at once.
     */
    fun getTestingPointsData(jsonMap: java.util.HashMap<String, Any>, observer: Observer<BaseModle<ArrayList<TestingPointsEntity>>>) {
        RetrofitUtil.getService()
                .getTestingPoints(jsonMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    fun resetDoTitle(jsonMap: HashMap<String, Any>, observer: Observer<BaseModle<String>>) {
        RetrofitUtil.getService()
                .resetDoTitle(jsonMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }
}
