/*
 * Builds a request map from the title id, type and user paper id and sends the title-marking call
 * on the IO scheduler, with the string result delivered to the observer on the Android main
 * thread.
 */
package com.evdanix.qbank.ui.answer.model

import com.evdanix.qbank.bean.BaseModle
import com.evdanix.qbank.net.RetrofitUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class QbankAnswerFragmentModle {

     fun titlesMarked(titleId:Long,type:Int,userPaperId:String,observer: Observer<BaseModle<String>>){
        val map = hashMapOf<String,Any>()
        map["titleId"] = titleId
        map["type"] = type
        map["userPaperId"] = userPaperId
        RetrofitUtil.getService().titlesMarked(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
