/*
 * Requests one page of answer records through the shared Retrofit service, running the call on the
 * IO scheduler and handing the wrapped list to the caller's observer on the main thread.
 */
package com.evdanix.qbank.ui.wrongset.model

import com.evdanix.qbank.bean.BaseModle
import com.evdanix.qbank.bean.QuestionRecordEntity
import com.evdanix.qbank.net.RetrofitUtil

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

class QbankQuestionRecordModel {

    //获取答题记录列表
    fun getQuestionRecord(
        jsonMap: HashMap<String, Any?>,
        observer: Observer<BaseModle<List<QuestionRecordEntity>?>>
    ) {
        RetrofitUtil.getService().getRecordsData(jsonMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)

    }
}
