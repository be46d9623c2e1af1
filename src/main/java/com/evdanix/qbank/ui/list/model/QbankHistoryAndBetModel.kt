/*
 * Loads the city filter and the paper list for past and predicted papers. Both methods send the
 * caller's parameter map through RetrofitUtil's service, subscribe on the IO scheduler and hand a
 * BaseModle<PapersEntity> to the caller's Observer on the main thread. The map alone decides what
 * the server returns.
 */
package com.evdanix.qbank.ui.list.model

import com.evdanix.qbank.bean.BaseModle
import com.evdanix.qbank.bean.list.PapersEntity
import com.evdanix.qbank.net.RetrofitUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

/**
 * 历年真题和押题
 */
class QbankHistoryAndBetModel {

    /**
     * 获取城市地址
     */
    fun getPapersCities(jsonMap: HashMap<String, Any>, observer: Observer<BaseModle<PapersEntity>>) {
        RetrofitUtil.getService()
            .getPapersCities(jsonMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 获取列表数据
     */
    fun getPapersList(jsonMap: HashMap<String, Any>, observer: Observer<BaseModle<PapersEntity>>) {
        RetrofitUtil.getService()
            .getPapersList(jsonMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

}
