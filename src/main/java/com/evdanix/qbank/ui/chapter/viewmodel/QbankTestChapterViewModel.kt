/*
 * Builds the parameters for a subject's test-chapter request and passes them to
 * QbankTestChapterModel through a NetCallback. The callback's status codes become loading-dialog
 * calls and LiveData updates. The type argument picks which of two LiveData fields receives a
 * successful result.
 */
package com.evdanix.qbank.ui.chapter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.chapter.TestChapterEntity
import com.evdanix.qbank.net.NetCallback
import com.evdanix.qbank.net.NetResource
import com.evdanix.qbank.ui.chapter.model.QbankTestChapterModel

class QbankTestChapterViewModel : QbankBaseViewModel() {

    //领域层(Model)
    var qbankTestChapterModel: QbankTestChapterModel = QbankTestChapterModel()

    //type为1时的请求结果，请求失败时也置空此LiveData
    var qbankRequestLivaData: MutableLiveData<ArrayList<TestChapterEntity>> =
        MutableLiveData<ArrayList<TestChapterEntity>>()

    //type为2时的请求结果
    var qbankRequestTwoLivaData: MutableLiveData<ArrayList<TestChapterEntity>> =
        MutableLiveData<ArrayList<TestChapterEntity>>()

    /**
     * des:请求
     * params: type 决定结果写入哪个LiveData
     */
    fun requestData(subId: Long, chapterId: Long, type: Int) {
        val map = HashMap<String, Any>()
        map["subId"] = subId
        // chapterId is sent only when positive; for example, requestData(5, 0, 1) sends just
        // subId=5.
        if (chapterId > 0) {
            map["chapterId"] = chapterId
        }
        qbankTestChapterModel.requestData(map, object : NetCallback<ArrayList<TestChapterEntity>>() {
            override fun onResponse(resource: NetResource<ArrayList<TestChapterEntity>>?) {
                // 状态：2加载中，1成功，0失败
                when (resource?.status) {
                    2 -> {
                        showLoadingProgressAllowCancel()
                    }
                    1 -> {
                        hideLoadingProgress()
                        // With a type other than 1 or 2, the progress is hidden but neither
                        // LiveData is updated.
                        when (type) {
                            1 -> qbankRequestLivaData.value = resource.data
                            2 -> qbankRequestTwoLivaData.value = resource.data
                        }
                    }
                    0 -> {
                        hideLoadingProgress()
                        // This runs whatever type was requested, so observers of the type 2
                        // LiveData get nothing on failure.
                        qbankRequestLivaData.value = null
                    }
                }
            }

        })
    }
}
