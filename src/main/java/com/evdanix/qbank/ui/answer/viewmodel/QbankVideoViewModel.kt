/*
 * Fetches the video entries for a video id through QbankVideoModel and publishes them in
 * videoLiveData.
 */
package com.evdanix.qbank.ui.answer.viewmodel

import androidx.lifecycle.MutableLiveData

import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.answer.VideoEntity
import com.evdanix.qbank.net.NetCallback
import com.evdanix.qbank.net.NetResource
import com.evdanix.qbank.ui.answer.model.QbankVideoModel

class QbankVideoViewModel:QbankBaseViewModel() {

    var videoLiveData = MutableLiveData<List<VideoEntity>>()

    var videoModel=QbankVideoModel()

    fun getVideoUrl(videoId:String){
        videoModel.getVideoUrl(videoId,object : NetCallback<List<VideoEntity>>() {

            override fun onResponse(resource: NetResource<List<VideoEntity>>?) {
                when(resource?.getStatus()){
                    // Only status 1 is handled. Other statuses or a null resource leave
                    // videoLiveData unchanged, and the data set here may itself be null.
                    1->{
                        videoLiveData.value= resource.getData()
                    }
                }
            }
        })
    }
}
