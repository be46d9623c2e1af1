/*
 * Backs a paper list screen with a city filter. getPapersCities loads cities for a subId and type,
 * and getCityCodeList prepends a "全部" entry with cityCode -1 and marks the saved city.
 * getPapersList then treats cityCode -1 as no filter, and reports through papersListLiveData,
 * viewShowLiveData and the base class's loading, empty and network-error views. The describe pair
 * repeats the limited-fetch and report-only close flow through qbankPSCListModel.
 */
package com.evdanix.qbank.ui.list.viewmodel

import android.animation.ObjectAnimator
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.home.HomeDescribeEntity
import com.evdanix.qbank.bean.list.PapersEntity
import com.evdanix.qbank.bean.list.TerrainEntity
import com.evdanix.qbank.net.NetCallback
import com.evdanix.qbank.net.NetResource
import com.evdanix.qbank.ui.list.model.QbankHistoryAndBetModel
import com.evdanix.qbank.ui.list.model.QbankPSCListModel
import com.evdanix.qbank.utils.config.DescribeConfig

class QbankHistoryAnBetViewModel : QbankBaseViewModel() {
    var historyModel: QbankHistoryAndBetModel = QbankHistoryAndBetModel()
    var qbankPSCListModel : QbankPSCListModel = QbankPSCListModel()
    var papersListLiveData:MutableLiveData<PapersEntity> = MutableLiveData()
    var cityListLiveData:MutableLiveData<List<TerrainEntity>> = MutableLiveData()
    var viewShowLiveData:MutableLiveData<Boolean> = MutableLiveData()
    var qbankHomeDescribeEntityLiveData: MutableLiveData<HomeDescribeEntity> = MutableLiveData()

    fun getPapersCities(subId:Long, type:Int){

        val params = HashMap<String, Any>()
        params["subId"] = subId
        params["type"] = type

        historyModel.getPapersCities(params, object : NetCallback<PapersEntity>() {
            override fun onResponse(resource: NetResource<PapersEntity>?) {
                when (resource?.status) {
                    1 -> {
                        // Only status 1 is handled. The cast needs the cities list to be an
                        // ArrayList, because getCityCodeList inserts into it in place.
                        getCityCodeList(resource.data.cities as ArrayList<TerrainEntity>,subId,type)
                    }
                }
            }
        })
    }

    /**
     * 在列表首位加入“全部”，并选中已保存的城市（type 3 读 historyterrain，type 5 读 betterrain）
     */
    fun getCityCodeList(list: ArrayList<TerrainEntity>, subId: Long, type: Int) {
        // Stays empty for types other than 3 and 5, so no entry is selected unless a city name is
        // itself empty. For type 3 and subId 12 the key read is "12historyterrain", defaulting to
        // "全部".
        var cityName = ""
        when(type){
            3->cityName = SPUtils.getInstance("qbank-setting").getString("${subId}historyterrain","全部")
            5->cityName = SPUtils.getInstance("qbank-setting").getString("${subId}betterrain","全部")
        }
        Log.e("getCityCodeList","cityName:${cityName}")
        val terrainEntity =  TerrainEntity()
        terrainEntity.cityCode = -1
        terrainEntity.cityName = "全部"
        // The caller's list is changed in place. The cityCode -1 entry is what getPapersList
        // treats as no city filter, and with the default name it is the one selected.
        list.add(0,terrainEntity)

        // Marks only the first name match and clears no other isSelect flags, so a name repeated
        // in the list is selected once.
        for (terrainEntityItem in list){
            if(cityName == terrainEntityItem.cityName){
                terrainEntityItem.isSelect = true
                break
            }
        }
        cityListLiveData.value = list
    }
    fun getPapersList(subId:Long, type:Int,cityCode:Int, pageSize:Int, pageNum:Int,isShowLoading:Boolean){

        val params = HashMap<String, Any>()
        params["subId"] = subId
        params["type"] = type
        // -1, the value of the prepended all entry, and any lower code omit cityCode from the
        // request.
        if (cityCode > -1)
            params["cityCode"] = cityCode
        params["pageSize"] = pageSize
        params["pageNum"] = pageNum

        historyModel.getPapersList(params, object : NetCallback<PapersEntity>() {
            override fun onResponse(resource: NetResource<PapersEntity>?) {
                when (resource?.status) {
                    1 -> {
                        hideLoadingProgress()
                        if (resource.data.papers != null){
                            viewShowLiveData.value = false
                            papersListLiveData.value = resource.data
                        }else {
                            if(isShowLoading){
                                viewShowLiveData.value = true
                                showEmptyView()
                            }else{
                                // With isShowLoading false, a null papers list changes no
                                // LiveData; only the loading view is hidden.
                                return
                            }
                        }
                    }
                    0 -> {
                        hideLoadingProgress()
                        viewShowLiveData.value = true
                        // Status 0 picks the network-error view when no connection is reported at
                        // callback time, and the empty view otherwise; either way viewShowLiveData
                        // becomes true.
                        if (!NetworkUtils.isConnected()) {
                            showNetErrorView()
                        } else {
                            showEmptyView()
                        }

                    }
                    2 -> {
                        if (isShowLoading){
                            showLoadingProgress()
                        }
                    }
                }
            }
        })
    }

    /**
     * Scans newData in order for the first paper whose id equals that of oldData[lastPosition],
     * returning it or null. When newData is non-empty, lastPosition must be a valid index into
     * oldData, since it is read on each iteration.
     */
    fun getPaperByPosition(lastPosition: Int,
                           oldData: List<PapersEntity.Papers>,
                           newData: List<PapersEntity.Papers>)
    :PapersEntity.Papers?{
        var papers: PapersEntity.Papers? = null
        for (i in 0 until newData.size) {
            if (newData[i].id == oldData[lastPosition].id) {
                papers = newData[i]
                Log.e("papersObserver","pa id:${papers?.getLastDoStatus()} name:${papers?.name} i:${i}")
                break
            }
        }
        return papers
    }

    fun clickPull(view: View,status:Boolean){

        // true turns the view from 0 to 180 degrees and false from 180 to 360, which looks like 0,
        // so alternating calls flip it. Each call starts at its fixed angle, so a call made
        // mid-animation jumps.
        val objectAnimator:ObjectAnimator = if(status){
            ObjectAnimator.ofFloat(view, "rotation", 0f, 180f)
        }else{
            ObjectAnimator.ofFloat(view, "rotation", 180f, 360f)
        }
        objectAnimator.duration = 300L
        objectAnimator.start()
    }

    fun getDescribe(code:Int,scene:String){
        val params = HashMap<String, Any>()
        val skuId = AppInfo.skuCode.toLong()
        params["skuId"] = skuId
        params["code"] = code
        params["scene"] = scene

        // A limited skuId, code and scene triple sends nothing and leaves
        // qbankHomeDescribeEntityLiveData unchanged; state 300 in a status-1 reply adds the
        // triple.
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

        // Sent without the limit check; the reply is discarded.
        qbankPSCListModel.closeDescribe(params, object : NetCallback<String>() {
            override fun onResponse(resource: NetResource<String>?) {

                //该请求不处理业务逻辑，只是上报
            }
        })
    }
}
