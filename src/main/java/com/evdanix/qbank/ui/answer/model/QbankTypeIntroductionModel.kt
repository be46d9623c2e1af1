/*
 * Fetches titles by sending the caller-built map unchanged, running the request on the IO
 * scheduler and delivering the PaperEntity result to the observer on the Android main thread.
 */
package com.evdanix.qbank.ui.answer.model

import com.evdanix.qbank.bean.BaseModle
import com.evdanix.qbank.bean.answer.PaperEntity
import com.evdanix.qbank.net.RetrofitUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class QbankTypeIntroductionModel {
     fun getTitles(jsonMap: HashMap<String, Any>, observer: Observer<BaseModle<PaperEntity>>){
         RetrofitUtil.getService().getTitles(jsonMap)
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(observer)
     }
}
