/*
 * Groups the remote calls a practice list screen needs: fetching and closing a describe card and
 * resetting answered questions. Each method forwards the caller's parameter map to RetrofitUtil's
 * service, runs it on the IO scheduler and reports the result to the given Observer on the main
 * thread. Error handling belongs to the Observer.
 */
package com.evdanix.qbank.ui.list.model

import com.evdanix.qbank.bean.BaseModle
import com.evdanix.qbank.bean.home.HomeDescribeEntity
import com.evdanix.qbank.net.RetrofitUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class QbankPSCListModel {

    /**
     * 获取一张描述卡
     */
    fun getDescribe(jsonMap: HashMap<String, Any>, observer: Observer<BaseModle<HomeDescribeEntity>>) {
        // Unlike QbankDescribeCommonModel.getDescribe, there is no 500 ms delay, so the card
        // arrives as soon as the request completes.
        RetrofitUtil.getService().getDescribe(jsonMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 关闭描述卡
     */
    fun closeDescribe(jsonMap: HashMap<String, Any>, observer: Observer<BaseModle<String>>) {
        RetrofitUtil.getService().closeDescribe(jsonMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 重置做题
     */
    fun resetDoTitle(jsonMap: HashMap<String, Any>, observer: Observer<BaseModle<String>>) {
        RetrofitUtil.getService().resetDoTitle(jsonMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


}
