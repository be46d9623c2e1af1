/*
 * Sends special-list and reset requests through the Retrofit service from RetrofitUtil,
 * subscribing on the IO scheduler and observing on the Android main thread, so the given observer
 * gets its results on the main thread. Callers build the parameter map and supply the observer,
 * and nothing is kept between calls.
 */
package com.evdanix.qbank.ui.special.model

import com.evdanix.qbank.bean.BaseModle
import com.evdanix.qbank.bean.special.SpecialListEntity
import com.evdanix.qbank.net.RetrofitUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class QbankSpecialModel {
    /**
     * The map goes to getSpecials unchanged, and the list inside BaseModle may be null.
     */
    fun requestData(jsonMap: HashMap<String, Any>, observer: Observer<BaseModle<ArrayList<SpecialListEntity>?>>) {
        RetrofitUtil.getService()
                .getSpecials(jsonMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    fun resetDoTitle(jsonMap: HashMap<String, Any>, observer: Observer<BaseModle<String?>>) {
        RetrofitUtil.getService()
                .resetDoTitle(jsonMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }
}
