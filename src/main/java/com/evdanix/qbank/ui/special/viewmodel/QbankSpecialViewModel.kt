/*
 * Turns special-list and reset requests into LiveData updates for the UI, passing the network
 * calls to QbankSpecialModel and reacting to each status that NetCallback reports. requestData
 * fills one of two list LiveData depending on the caller's type, so two lists can be loaded and
 * observed separately. resetDoTitle reports success through its own LiveData and failure with a
 * toast. The loading indicator is shown on the loading status and hidden on success or error.
 */
package com.evdanix.qbank.ui.special.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.special.SpecialListEntity
import com.evdanix.qbank.net.NetCallback
import com.evdanix.qbank.net.NetResource
import com.evdanix.qbank.ui.special.model.QbankSpecialModel

class QbankSpecialViewModel : QbankBaseViewModel() {

    var qbankTestChapterModel = QbankSpecialModel()
    /**
     * Receives list results of requests made with type 1, and null after a type 1 failure.
     */
    var qbankRequestLivaData: MutableLiveData<ArrayList<SpecialListEntity>?> = MutableLiveData()
    /**
     * Receives list results of type 2 requests only.
     */
    var qbankRequestTwoLivaData: MutableLiveData<ArrayList<SpecialListEntity>?> = MutableLiveData()
    /**
     * Set to true after a successful reset; a failed reset leaves it unchanged.
     */
    var qbankResetSuccessLiveData: MutableLiveData<Boolean?> = MutableLiveData()

    fun requestData(subId: Long, specialId: Long, type: Int) {
        val params = HashMap<String, Any>()
        params["subId"] = subId
        // A specialId of zero or below is left out: requestData(5, 0, 1) sends only subId 5.
        if (specialId > 0) {
            params["specialId"] = specialId
        }
        qbankTestChapterModel.requestData(params, object : NetCallback<ArrayList<SpecialListEntity>?>() {
            // A null resource matches no branch, so neither the progress indicator nor any
            // LiveData changes.
            override fun onResponse(resource: NetResource<ArrayList<SpecialListEntity>?>?) {
                // status: 2 loading, 1 success, 0 error
                when (resource?.status) {
                    2 -> {
                        showLoadingProgressAllowCancel()
                    }
                    1 -> {
                        hideLoadingProgress()
                        // Types other than 1 and 2 hide the progress but publish nothing.
                        when (type) {
                            1 -> {
                                // Setting value directly depends on the main-thread delivery that
                                // QbankSpecialModel sets up.
                                qbankRequestLivaData.value = resource.data
                            }
                            2 -> {
                                qbankRequestTwoLivaData.value = resource.data
                            }
                            else -> {
                            }
                        }
                    }
                    // Errors clear the first LiveData only for type 1 requests, and observers of
                    // the second never see a failure.
                    0 -> {
                        hideLoadingProgress()
                        if (type == 1) {
                            qbankRequestLivaData.value = null
                        }
                    }
                }
            }

        })
    }

    fun resetDoTitle(subId: Long, type: Int) {
        val params = HashMap<String, Any>()
        params["subId"] = subId
        params["type"] = type

        qbankTestChapterModel.resetDoTitle(params, object : NetCallback<String?>() {
            override fun onResponse(resource: NetResource<String?>?) {
                // status: 2 loading, 1 success, 0 error
                when (resource?.status) {
                    2 -> {
                        showLoadingProgress()
                    }
                    1 -> {
                        hideLoadingProgress()
                        // postValue queues the update for the main thread, unlike the direct
                        // assignment used in requestData.
                        qbankResetSuccessLiveData.postValue(true)
                    }
                    0 -> {
                        hideLoadingProgress()
                        showToast("重置失败")
                    }
                }
            }

        })
    }
}
