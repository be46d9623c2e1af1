/*
 * Asks QbankReciteModel for the AI exam point list and hands the result to the recite view.
 */
package com.evdanix.qbank.ui.recite.presenter

import com.evdanix.qbank.bean.recite.AiExampointListVo
import com.evdanix.qbank.ui.recite.contract.QbankReciteContract
import com.evdanix.qbank.ui.recite.model.QbankReciteModel
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import network.HttpCallback

class QbankRecitePresenter(qbankReciteView: QbankReciteContract.IQbankReciteView) {
    var mView=qbankReciteView
    var mModle=QbankReciteModel()


    fun getAiExampointList(provider: LifecycleProvider<ActivityEvent>, jsonMap: HashMap<String,Any>
    ){
        mModle.getAiExampointList(provider,jsonMap, object : HttpCallback<AiExampointListVo>() {
            // Only success is overridden. The view gets the possibly null result unchanged, and
            // failures get whatever HttpCallback does by default.
            override fun onSuccess(t: AiExampointListVo?) {
                mView.getAiExampointListSuceess(t)
            }
        })
    }
}
