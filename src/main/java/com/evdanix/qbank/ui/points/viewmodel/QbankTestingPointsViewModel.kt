/*
 * Builds request maps for the testing-points screen and hands them to QbankTestingPointsModel. It
 * turns the NetCallback status codes into loading-dialog calls and LiveData updates.
 * getRequestData sends each list response to one of two LiveData fields, chosen by the caller's
 * type. resetDoTitle reports success through a Boolean LiveData and failure through a toast.
 */
package com.evdanix.qbank.ui.points.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.points.TestingPointsEntity
import com.evdanix.qbank.net.NetCallback
import com.evdanix.qbank.net.NetResource
import com.evdanix.qbank.ui.points.model.QbankTestingPointsModel

class QbankTestingPointsViewModel : QbankBaseViewModel() {
    var qbankTestingPointsModel = QbankTestingPointsModel()
    var qbankRequestOneLiveData = MutableLiveData<ArrayList<TestingPointsEntity>>() //一级数据
    var qbankRequestTwoLiveData = MutableLiveData<ArrayList<TestingPointsEntity>>() //二级数据
    var qbankResetSuccessLiveData = MutableLiveData<Boolean>()

    /**
     * type picks the target LiveData: 1 for the first-level list and 2 for the second. Any other
     * value still shows and hides the loading dialog but updates nothing. type stays local and is
     * not put in the request map.
     */
    fun getRequestData(subId: Long, pointId: Long, type: Int) {
        val map = HashMap<String, Any>()
        map["subId"] = subId
        map["pointId"] = pointId

        qbankTestingPointsModel.getTestingPointsData(map, object : NetCallback<ArrayList<TestingPointsEntity>>() {
            override fun onResponse(resource: NetResource<ArrayList<TestingPointsEntity>>?) {
                // status: 2 loading, 1 success, 0 failure
                when (resource?.status) {
                    2 -> {
                        showLoadingProgressAllowCancel()
                    }
                    1 -> {
                        hideLoadingProgress()
                        when (type) {
                            1 -> qbankRequestOneLiveData.value = resource.data
                            2 -> qbankRequestTwoLiveData.value = resource.data
                        }
                    }
                    // On failure the chosen LiveData is set to null, so observers see null for an
                    // error, which differs from an empty list on success.
                    0 -> {
                        hideLoadingProgress()
                        when (type) {
                            1 -> qbankRequestOneLiveData.value = null
                            2 -> qbankRequestTwoLiveData.value = null
                        }
                    }
                }
            }
        })
    }

    fun resetDoTitle(subId: Long, type: Int) {
        val map = HashMap<String, Any>()
        map["subId"] = subId
        map["type"] = type

        qbankTestingPointsModel.resetDoTitle(map, object : NetCallback<String>() {
            override fun onResponse(resource: NetResource<String>?) {
                when (resource?.status) {
                    2 -> {
                        showLoadingProgress()
                    }
                    1 -> {
                        hideLoadingProgress()
                        // postValue queues the update for the main thread, unlike the direct value
                        // assignment used in getRequestData. A failure never posts false, so
                        // observers only ever receive true.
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
