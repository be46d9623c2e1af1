/*
 * Fetches report data for the given request map through the Retrofit service, running the call on
 * the IO scheduler and delivering its result to the supplied observer on the Android main thread.
 */
package com.evdanix.qbank.ui.report.model

import com.evdanix.qbank.bean.BaseModle
import com.evdanix.qbank.bean.report.ReportEntity
import com.evdanix.qbank.net.RetrofitUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class QbankReportModel {

    fun getReports(jsonMap:HashMap<String,Any>, observer:Observer<BaseModle<ReportEntity?>>){
        RetrofitUtil.getService()
                .getReports(jsonMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

}
