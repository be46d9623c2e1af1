/*
 * Fetches and reports a describe entry for the current sku through QbankDescribeCommonModel and
 * publishes the result through one LiveData. getDescribe first asks DescribeConfig whether this
 * skuId, code and scene triple is limited, and skips the request if it is. A status-1 reply whose
 * state is 300 records that same triple through add2LimitMap. closeDescribe sends the same three
 * parameters without that check and ignores the reply.
 */
package com.evdanix.qbank.ui.list.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.home.HomeDescribeEntity
import com.evdanix.qbank.net.NetCallback
import com.evdanix.qbank.net.NetResource
import com.evdanix.qbank.ui.list.model.QbankDescribeCommonModel
import com.evdanix.qbank.utils.config.DescribeConfig

class QbankDescribeCommonViewModel : QbankBaseViewModel() {
    var model: QbankDescribeCommonModel = QbankDescribeCommonModel()
    /**
     * Receives the entity on status 1 and null on status 0, so observers must handle null; other
     * statuses leave it unchanged.
     */
    var qbankHomeDescribeEntityLiveData: MutableLiveData<HomeDescribeEntity> = MutableLiveData()

    fun getDescribe(code:Int,scene:String){
        val params = HashMap<String, Any>()
        val skuId = AppInfo.skuCode.toLong()
        params["skuId"] = skuId
        params["code"] = code
        params["scene"] = scene

        // The check runs after the params are built but before any request, so a limited triple
        // leaves the LiveData untouched and observers get no callback.
        if (DescribeConfig.isLimit2RequestDescribe(skuId,code,scene))
            return

        model.getDescribe(params, object : NetCallback<HomeDescribeEntity>() {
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

        model.closeDescribe(params, object : NetCallback<String>() {
            override fun onResponse(resource: NetResource<String>?) {
               //该请求不处理业务逻辑，只是上报
            }
        })
    }
}
