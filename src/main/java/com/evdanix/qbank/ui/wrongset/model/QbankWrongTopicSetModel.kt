/*
 * Forwards wrong-question-set requests to the shared Retrofit service and passes each caller's
 * parameter map on unchanged. Every method has the same shape: the service call runs on the IO
 * scheduler, and its result reaches the supplied observer on the Android main thread, so observers
 * may update views directly. The class keeps no state, so its methods can be called in any order.
 * It holds no subscription either, so cancelling is left to the observer.
 */
package com.evdanix.qbank.ui.wrongset.model

import com.evdanix.qbank.bean.BaseModle
import com.evdanix.qbank.bean.ExportPdfVo
import com.evdanix.qbank.bean.answer.WrongTopicNewsetEntity
import com.evdanix.qbank.bean.points.TestingPointsEntity
import com.evdanix.qbank.net.RetrofitUtil
import com.evdanix.qbank.net.NetCallback

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

class QbankWrongTopicSetModel {

    //获取错题集
    fun getWrongSetData(
        jsonMap: HashMap<String, Any>,
        observer: NetCallback<ArrayList<TestingPointsEntity>>
    ) {
        RetrofitUtil.getService().getWrongSet(jsonMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)

    }

    //移除错题集
    fun closeWrongTopicData(
        jsonMap: HashMap<String, Any>,
        observer: NetCallback<String>
    ) {
        RetrofitUtil.getService().delWrongSet(jsonMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)

    }
    //最新错题集状态
    fun getNewsetData(
            jsonMap: HashMap<String, Any>,
            observer: NetCallback<WrongTopicNewsetEntity>
    ) {
        RetrofitUtil.getService().getNewsetData(jsonMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)

    }
    /**
     * Unlike the methods around it, this one takes a plain Observer of BaseModle<Boolean>, so the
     * caller gets the wrapped response and must read it itself.
     */
    fun getModelPointData(
        jsonMap: HashMap<String, Any>,
        observer: Observer<BaseModle<Boolean>>
    ) {
        RetrofitUtil.getService().getModelPointData(jsonMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)

    }
    //导出错题为pdf
    fun exportPdf(
            jsonMap: HashMap<String, Any>,
            observer: NetCallback<ExportPdfVo>
    ) {
        RetrofitUtil.getService().exportPdf(jsonMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }
}
