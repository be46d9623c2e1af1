/*
 * Sends a reset request for a subId and type, and fetches or reports the describe entry, all
 * through QbankPSCListModel. resetDoTitle drives the base loading view, shows a toast on failure
 * and publishes only true. getDescribe skips the request for a skuId, code and scene triple that
 * DescribeConfig limits, and records the triple when a status-1 reply has state 300. closeDescribe
 * only sends.
 */
package com.evdanix.qbank.ui.list.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.home.HomeDescribeEntity
import com.evdanix.qbank.net.NetCallback
import com.evdanix.qbank.net.NetResource
import com.evdanix.qbank.ui.list.model.QbankPSCListModel
import com.evdanix.qbank.utils.config.DescribeConfig

class QbankPSCListViewModel : QbankBaseViewModel() {
    var qbankPSCListModel: QbankPSCListModel = QbankPSCListModel()
    /**
     * Only ever posted true, on status 1. Failures surface as a toast, so an observer never sees
     * false from this class.
     */
    var qbankResetSuccessLiveData = MutableLiveData<Boolean>()
    var qbankHomeDescribeEntityLiveData: MutableLiveData<HomeDescribeEntity> = MutableLiveData()

    fun resetDoTitle(subId:Long,type:Int){
        val params = HashMap<String, Any>()
        params["subId"] = subId
        params["type"] = type
        qbankPSCListModel.resetDoTitle(params, object : NetCallback<String>() {
            override fun onResponse(resource: NetResource<String>?) {
                when (resource?.status) {
                    1 -> {
                        hideLoadingProgress()
                        // postValue hands the value to the main thread later, unlike the setValue
                        // used in getDescribe; several posts made before delivery arrive as one.
                        qbankResetSuccessLiveData.postValue(true)
                    }
                    0 -> {
                        hideLoadingProgress()
                        showToast("重置失败")
                    }
                    2 -> {
                        showLoadingProgress()
                    }
                }
            }
        })
    }

    fun getDescribe(code:Int,scene:String){
        val params = HashMap<String, Any>()
        val skuId = AppInfo.skuCode.toLong()
        params["skuId"] = skuId
        params["code"] = code
        params["scene"] = scene

        if (DescribeConfig.isLimit2RequestDescribe(skuId,code,scene))
            return

        qbankPSCListModel.getDescribe(params, object : NetCallback<HomeDescribeEntity>() {
            override fun onResponse(resource: NetResource<HomeDescribeEntity>?) {
                when (resource?.status) {
                    1 -> {
                        qbankHomeDescribeEntityLiveData.value = resource.data
                        if (300 == resource.data.state){
                            //添加到限制请求列表
                            DescribeConfig.add2LimitMap(skuId, code, scene)
                        }
                    }
                    0 -> {
                        // Status 0 clears the entity to null; statuses other than 0 and 1 change
                        // nothing.
                        qbankHomeDescribeEntityLiveData.value = null
                    }
                }
            }
        })
    }

    fun closeDescribe(code: Int,scene: String){
        val params = HashMap<String, Any>()
        params["skuId"] = AppInfo.skuCode.toLong()
        params["code"] = code
        params["scene"] = scene

        qbankPSCListModel.closeDescribe(params, object : NetCallback<String>() {
            // Sent without the DescribeConfig check, so a close is reported even for a limited
            // triple.
            override fun onResponse(resource: NetResource<String>?) {
                //该请求不处理业务逻辑，只是上报
            }
        })
    }
}
