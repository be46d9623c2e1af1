/*
 * Loads topic-training data and title data for the UI. Requests go to QbankTopicTrainingModel, and
 * each NetCallback status maps to a loading, content, empty or network-error state plus a LiveData
 * update. Both LiveData receive null on failure. In getTrainingData, the page-state calls let the
 * UI tell an empty result from a network error.
 */
package com.evdanix.qbank.ui.training.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.answer.PaperEntity
import com.evdanix.qbank.bean.training.QbankTopicTrainingEntity
import com.evdanix.qbank.net.NetCallback
import com.evdanix.qbank.net.NetResource
import com.evdanix.qbank.ui.training.model.QbankTopicTrainingModel

class QbankTopicTrainingViewModel : QbankBaseViewModel() {

    var qbankTopicTrainingModel = QbankTopicTrainingModel()
    var requestDataLivaData: MutableLiveData<QbankTopicTrainingEntity?> = MutableLiveData()
    var requestTitleLivaData: MutableLiveData<PaperEntity?> = MutableLiveData()

    /**
     * Forwards the caller's map unchanged. A failure and a success with null data both publish
     * null to requestTitleLivaData, so observers cannot tell them apart by the value alone.
     */
    fun getTitleTypeData(params: HashMap<String, Any>) {
        qbankTopicTrainingModel.gettxjxTitles(params, object : NetCallback<PaperEntity?>() {
            override fun onResponse(resource: NetResource<PaperEntity?>?) {
                // status: 2 loading, 1 success, 0 error
                when (resource?.status) {
                    2 -> {
                        showLoadingProgressAllowCancel()
                    }
                    1 -> {
                        hideLoadingProgress()
                        requestTitleLivaData.value = resource.data
                    }
                    0 -> {
                        hideLoadingProgress()
                        requestTitleLivaData.value = null
                    }
                }
            }

        })
    }
    fun getTrainingData(subId: Long) {
        val params = HashMap<String, Any>()
        params["subId"] = subId
        qbankTopicTrainingModel.getTrainingData(params, object : NetCallback<QbankTopicTrainingEntity?>() {

            // A null resource matches no status branch, so the page state stays as it was.
            override fun onResponse(resource: NetResource<QbankTopicTrainingEntity?>?) {
                // status: 2 loading, 1 success, 0 error
                when (resource?.status) {
                    2 -> {
                        showLoadingProgress()
                    }
                    1 -> {
                        hideLoadingProgress()
                        if (resource.data != null) {
                            showContentView()
                            requestDataLivaData.value = resource.data
                        } else {
                            // Null is published for an empty success as well as for an error;
                            // showEmptyView versus showNetErrorView is what separates the two
                            // cases.
                            requestDataLivaData.value = null
                            showEmptyView()
                        }
                    }
                    0 -> {
                        hideLoadingProgress()
                        showNetErrorView()
                        requestDataLivaData.value = null
                    }
                }
            }

        })
    }
}
