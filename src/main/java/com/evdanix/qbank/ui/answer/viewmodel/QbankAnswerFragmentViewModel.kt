/*
 * Sends a mark or unmark request for a title through the model. On success it pushes the requested
 * type into mTitleMarkeLiveData for observers, and on failure it shows a toast, with a loading
 * indicator shown while the request runs.
 */
package com.evdanix.qbank.ui.answer.viewmodel

import androidx.lifecycle.MediatorLiveData

import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.net.NetCallback
import com.evdanix.qbank.net.NetResource
import com.evdanix.qbank.ui.answer.model.QbankAnswerFragmentModle

class QbankAnswerFragmentViewModel:QbankBaseViewModel() {

    private val mAnswerFragmentModel by lazy {
        QbankAnswerFragmentModle()
    }

    var mTitleMarkeLiveData = MediatorLiveData<Int>()

    /**
     * 标记 取消标记
     * */
    fun titlesMarked(titleId: Long, type: Int,userPaperId: String) {
        showLoadingProgress()
        mAnswerFragmentModel.titlesMarked(titleId,type,userPaperId,object : NetCallback<String>() {
            override fun onResponse(resource: NetResource<String>?) {
                when (resource?.getStatus()) {
                    1 -> {
                        mTitleMarkeLiveData.value = type
                    }

                    0 -> {
                        showToast("标记失败")
                    }

                    else -> return
                }

                // Reached only for status 1 or 0. Any other status, or a null resource, returns
                // first and leaves the loading indicator shown.
                hideLoadingProgress()
            }
        })


    }

}
