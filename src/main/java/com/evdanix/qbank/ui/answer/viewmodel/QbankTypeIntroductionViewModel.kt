/*
 * Loads a paper's title data by building a request map and passing it to
 * QbankTypeIntroductionModel, then turns the callback status into view state. Status 1 publishes
 * the paper or shows an empty view, status 2 shows loading, and status 0 shows a network-error or
 * empty view. typeShowViewLiveData is true whenever no paper is shown and false when one is
 * published.
 */
package com.evdanix.qbank.ui.answer.viewmodel

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.NetworkUtils
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.answer.PaperEntity
import com.evdanix.qbank.net.NetCallback
import com.evdanix.qbank.net.NetResource
import com.evdanix.qbank.ui.answer.model.QbankTypeIntroductionModel

import java.util.HashMap

class QbankTypeIntroductionViewModel:QbankBaseViewModel() {

    var typeLiveData = MutableLiveData<PaperEntity>()
    var typeShowViewLiveData = MutableLiveData<Boolean>()

    var mModel=QbankTypeIntroductionModel()
    /**
     * Sent with every request as the modelType entry of the map.
     */
    var modelType = 4 //传4


    fun getTitles(paperSource:Int,id:String,foreignId: Long){

        val map=HashMap<String,Any>()
        map["modelType"]=modelType
        map["type"]=paperSource
        map["id"]=id
        // -1 means no foreign id: getTitles(1, "a", -1L) sends only modelType, type and id, while
        // any other value also adds foreignId.
        if(foreignId!=-1L){
            map["foreignId"]=foreignId
        }

        mModel.getTitles(map,object : NetCallback<PaperEntity>() {
            override fun onResponse(resoure: NetResource<PaperEntity>?) {
                when(resoure?.getStatus()){
                    1->{
                        hideLoadingProgress()
                        val paperInfo = resoure.getData()
                        if (paperInfo == null){
                            typeShowViewLiveData.value = true
                            showEmptyView()

                        } else {
                            typeShowViewLiveData.value = false
                            typeLiveData.value = paperInfo

                        }
                    }
                    // Loading is shown only when the callback reports status 2; getTitles does not
                    // show it before sending the request.
                    2->{
                        showLoadingProgress()
                    }
                    0->{
                        hideLoadingProgress()
                        typeShowViewLiveData.value = true
                        // On failure, a net error view is shown only when NetworkUtils.isConnected() is
                        // false; otherwise the empty view is used.
                        if(!NetworkUtils.isConnected()){
                            showNetErrorView()
                        }else{
                            showEmptyView()
                        }
                    }
                }
            }
        })
    }
}
