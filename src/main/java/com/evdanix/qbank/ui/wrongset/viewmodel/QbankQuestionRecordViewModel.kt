/*
 * Loads pages of the user's answer records for the current subject and opens a chosen record.
 * getQuestionRecords sends the subject, page number and page size through the model. It turns each
 * callback status into the base class's loading, empty or network-error views and publishes the
 * data on recordLiveData. jumpItemClick builds a QbankSkipApi from the record's fields and calls
 * goToAnswer.
 */
package com.evdanix.qbank.ui.wrongset.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.NetworkUtils
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.api.QbankSkipApi
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.QuestionRecordEntity
import com.evdanix.qbank.net.NetCallback
import com.evdanix.qbank.net.NetResource
import com.evdanix.qbank.ui.wrongset.model.QbankQuestionRecordModel

import java.util.HashMap

class QbankQuestionRecordViewModel : QbankBaseViewModel() {
    //答题记录
    var recordLiveData: MutableLiveData<List<QuestionRecordEntity>?> = MutableLiveData()
    var mModel: QbankQuestionRecordModel = QbankQuestionRecordModel()

    /**
     * 获取答题记录
     *
     */
    fun getQuestionRecords(pageNum: Int, pageSize: Int, isShowLoading: Boolean) {
        val params = HashMap<String, Any?>()
        params["subId"] = AppInfo.subjectId
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        mModel.getQuestionRecord(params, object : NetCallback<List<QuestionRecordEntity>?>() {
            override fun onResponse(resource: NetResource<List<QuestionRecordEntity>?>?) {
                // 状态：2 加载中，1 成功，0 失败
                when (resource?.status) {
                    2 -> {
                        // isShowLoading controls both the spinner and the empty view for a null
                        // result, so with it false nothing changes on screen when no data arrives,
                        // and recordLiveData keeps its last value.
                        if (isShowLoading)
                            showLoadingProgress()
                    }
                    1 -> {
                        hideLoadingProgress()
                        if (resource!!.data != null) {

                                // Assigning value directly works because the model delivers
                                // results on the main thread; a non-null empty list is still
                                // published.
                                recordLiveData.value = resource.data

                        } else {
                            if (isShowLoading)
                                showEmptyView()
                        }
                    }
                    0 -> {
                        hideLoadingProgress()
                        // Failures show an error view whatever isShowLoading says: no connection
                        // picks the network-error view, and any other failure picks the empty
                        // view.
                        if (!NetworkUtils.isConnected()) {
                            showNetErrorView()
                        } else {
                            showEmptyView()
                        }
                    }
                }
            }

        })
    }

    fun jumpItemClick(basecontext: Context, entity: QuestionRecordEntity) {
        val mApi = QbankSkipApi(basecontext, entity.type, entity.doStatus)
                .setId(entity.id.toString())
                .setUserPaperId(entity.doUserPaperId)
                .setAnalysisType(-1)
        //类型为20时额外传入userPaperId与modelType
        if (entity.type == 20) {
            val map = HashMap<String, Any>()
            map["userPaperId"] = entity.doUserPaperId
            map["modelType"] = entity.modelType
            mApi.setTxjxMap(map)
        }
        mApi.goToAnswer()
    }
}
