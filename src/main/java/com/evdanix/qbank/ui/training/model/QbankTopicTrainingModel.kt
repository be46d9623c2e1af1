/*
 * Sends topic-training and title requests through the Retrofit service from RetrofitUtil, running
 * each one on the IO scheduler and delivering results to the given observer on the Android main
 * thread. Each method only forwards the caller's map and observer and keeps no state.
 */
package com.evdanix.qbank.ui.training.model

import com.evdanix.qbank.bean.BaseModle
import com.evdanix.qbank.bean.answer.PaperEntity
import com.evdanix.qbank.bean.training.QbankTopicTrainingEntity
import com.evdanix.qbank.net.RetrofitUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class QbankTopicTrainingModel {
    fun getTrainingData(jsonMap: HashMap<String, Any>, observer: Observer<BaseModle<QbankTopicTrainingEntity?>>) {
        RetrofitUtil.getService()
                .getTopicTrainingData(jsonMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * The PaperEntity inside BaseModle may be null.
     */
    fun gettxjxTitles(jsonMap: HashMap<String, Any>, observer: Observer<BaseModle<PaperEntity?>>) {
        RetrofitUtil.getService()
                .gettxjxTitles(jsonMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }
}
