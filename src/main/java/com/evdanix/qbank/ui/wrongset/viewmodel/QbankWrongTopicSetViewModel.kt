/*
 * Drives the wrong-topic and collected-question screens by turning UI arguments into request maps,
 * sending them through one QbankWrongTopicSetModel, and publishing the replies on LiveData fields.
 * Every network method follows the same path: build a HashMap, pass it with a NetCallback, then
 * branch on resource.state. State 2 shows a loading indicator, 1 hides it and posts the data, and
 * 0 hides it and posts an empty value (null, an empty string or false). The wrong-topic methods
 * tag requests with "CT" and the collect methods with "SC", while sharing the same model calls.
 * Observers tell results apart only by which LiveData fires, so each request kind has its own
 * field.
 */
package com.evdanix.qbank.ui.wrongset.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.ExportPdfVo
import com.evdanix.qbank.bean.answer.WrongTopicNewsetEntity
import com.evdanix.qbank.bean.points.TestingPointsEntity
import com.evdanix.qbank.net.NetCallback
import com.evdanix.qbank.net.NetResource
import com.evdanix.qbank.ui.wrongset.model.QbankWrongTopicSetModel

class QbankWrongTopicSetViewModel : QbankBaseViewModel() {
    /**
     * One model instance serves every request method; collect requests go through the same model
     * methods as wrong-topic ones and differ only by the "CT" or "SC" value in the map.
     */
    var qbankWrongTopicSetModel = QbankWrongTopicSetModel()
    /**
     * Point lists from getWrongSetData and getCollectSetData; set to null on failure and filled on
     * success only when the caller passed type 0.
     */
    var qbankWrongTopicSetOneLiveData: MutableLiveData<ArrayList<TestingPointsEntity>> = MutableLiveData()
    var qbankCollectSetOneLiveData: MutableLiveData<ArrayList<TestingPointsEntity>> = MutableLiveData()
    /**
     * The eight close fields below form a grid: All/One/Two/Three matches the type argument 0 to 3
     * of closeWrongTopicData or closeCollectData, and Wrong/Collect matches which method ran. A
     * failure posts an empty string so observers still fire.
     */
    var qbankWrongTopicSetAllCloseLiveData: MutableLiveData<String> = MutableLiveData()
    var qbankCollectAllCloseLiveData: MutableLiveData<String> = MutableLiveData()
    var qbankWrongTopicSetOneCloseLiveData: MutableLiveData<String> = MutableLiveData()
    var qbankCollectOneCloseLiveData: MutableLiveData<String> = MutableLiveData()
    var qbankWrongTopicSetTwoCloseLiveData: MutableLiveData<String> = MutableLiveData()
    var qbankCollectTwoCloseLiveData: MutableLiveData<String> = MutableLiveData()
    var qbankWrongTopicSetThreeCloseLiveData: MutableLiveData<String> = MutableLiveData()
    var qbankCollectThreeCloseLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Paged question results: ordered wrong-topic, shuffled wrong-topic (upset 1) and collected,
     * in that order; each gets null on failure.
     */
    var qbankWrongNewsetLivaData: MutableLiveData<WrongTopicNewsetEntity> = MutableLiveData()
    var qbankWrongRandomLivaData: MutableLiveData<WrongTopicNewsetEntity> = MutableLiveData()
    var qbankCollectNewsetLivaData: MutableLiveData<WrongTopicNewsetEntity> = MutableLiveData()
    /**
     * Gets false when getModelPointData fails, otherwise the Boolean from the reply.
     */
    var requestModelPointLivaData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Only ever written false in this class, after a whole set (type 0) is cleared successfully.
     */
    var isDataLivaData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Written only through changeErrorExportedState, never by a network reply.
     */
    var qbankExportedPdflivaData: MutableLiveData<Boolean> = MutableLiveData()
    var exportPdfLiveData: MutableLiveData<ExportPdfVo> = MutableLiveData()
    /**
     * Requests one page of wrong-topic questions in stored order (upset 0). Example: type 3,
     * pageNum 1, pageSize 20 sends id, mold CT, pageNum 1, type 3, pageSize 20 and upset 0. With
     * type 18 the caller's info map is added as a seventh key; for any other type info is ignored.
     */
    fun getNewsetData(id: Long, pageNum: Int, pageSize: Int, type: Int, info: HashMap<String, Any>) {
        var map = hashMapOf<String, Any>("id" to id,
                "mold" to "CT",
                "pageNum" to pageNum,
                "type" to type,
                "pageSize" to pageSize,
                "upset" to 0)
        if (type == 18)
            map["info"] = info
        qbankWrongTopicSetModel.getNewsetData(map, object : NetCallback<WrongTopicNewsetEntity>() {
            override fun onResponse(resource: NetResource<WrongTopicNewsetEntity>?) {
                // A null resource gives a null state, which matches no branch, so nothing is
                // posted and the loading indicator is left as it was.
                when (resource?.state) {
                    0 -> {
                        //失败
                        hideLoadingProgress()
                        qbankWrongNewsetLivaData.value = null
                    }
                    1 -> {
                        //成功
                        hideLoadingProgress()
                        // Only the success branch calls showContentView; the failure branch just
                        // hides progress.
                        showContentView()
                        qbankWrongNewsetLivaData.value = resource.data

                    }

                    2 -> {
                        //加载中...
                        showLoadingProgressAllowCancel()
                    }
                }
            }
        })
    }

    /**
     * Same request and model call as getNewsetData, differing only in upset 1 and in posting to
     * qbankWrongRandomLivaData, so random and ordered pages never reach each other's observers.
     */
    fun getRandomData(id: Long, pageNum: Int, pageSize: Int, type: Int, info: HashMap<String, Any>) {
        var map = hashMapOf<String, Any>("id" to id,
                "mold" to "CT",
                "pageNum" to pageNum,
                "type" to type,
                "pageSize" to pageSize,
                "upset" to 1)
        if (type == 18)
            map["info"] = info
        qbankWrongTopicSetModel.getNewsetData(map, object : NetCallback<WrongTopicNewsetEntity>() {
            override fun onResponse(resource: NetResource<WrongTopicNewsetEntity>?) {
                when (resource?.state) {
                    0 -> {
                        //失败
                        hideLoadingProgress()
                        qbankWrongRandomLivaData.value = null
                    }
                    1 -> {
                        //成功
                        hideLoadingProgress()
                        showContentView()
                        qbankWrongRandomLivaData.value = resource.data

                    }

                    2 -> {
                        //加载中...
                        showLoadingProgressAllowCancel()
                    }
                }
            }
        })
    }

    /**
     * Fetches the point list for a subject. The type parameter is not sent; it only decides
     * whether the reply is published, while the request's own type key is fixed to CT. isFilter
     * defaults to 0.
     */
    fun getWrongSetData(subId: Long, pointId: Long, type: Int, isFilter: Int = 0) {
        var map = hashMapOf<String, Any>("subId" to subId,
                "type" to "CT",
                "isFilter" to isFilter)
        // A pointId of 0 or less is left out of the map rather than sent.
        if (pointId > 0L)
            map["pointId"] = pointId
        qbankWrongTopicSetModel.getWrongSetData(map, object : NetCallback<ArrayList<TestingPointsEntity>>() {
            override fun onResponse(resource: NetResource<ArrayList<TestingPointsEntity>>?) {
                when (resource?.state) {
                    0 -> {
                        //失败
                        hideLoadingProgress()
                        qbankWrongTopicSetOneLiveData.value = null
                    }
                    1 -> {
                        //成功
                        hideLoadingProgress()
                        showContentView()
                        // For any type other than 0 a success only hides progress and shows
                        // content, and no LiveData fires. A failure posts null whatever the type.
                        if (type == 0) {
                            qbankWrongTopicSetOneLiveData.value = resource.data

                        }
                    }

                    2 -> {
                        //加载中...
                        showLoadingProgressAllowCancel()
                    }
                }
            }
        })
    }

    /**
     * Clears wrong-topic records. type picks the LiveData to notify and is not sent; rtype is sent
     * under the key type. Example: type 2, rtype 18, titleId 0, pointId 7 sends id, type 18, mold
     * CT, info and foreignId 7. It leaves titleId out and answers on
     * qbankWrongTopicSetTwoCloseLiveData.
     */
    fun closeWrongTopicData(id: Long, pointId: Long, type: Int, titleId: Long, rtype: Int, info: HashMap<String, Any>) {
        val map = hashMapOf<String, Any>("id" to id,
                "type" to rtype,
                "mold" to "CT")
        if (titleId>0L){
            map["titleId"] = titleId
        }
        if (rtype == 18) {
            map["info"] = info
        }
        if (pointId > 0L) {
            map["foreignId"] = pointId
        }
        qbankWrongTopicSetModel.closeWrongTopicData(map, object : NetCallback<String>() {
            override fun onResponse(resource: NetResource<String>?) {
                when (resource?.state) {
                    0 -> {
                        //失败
                        hideLoadingProgress()
                        // A type outside 0 to 3 notifies no field, on failure or on success.
                        when (type) {
                            0 -> qbankWrongTopicSetAllCloseLiveData.value = ""
                            1 -> qbankWrongTopicSetOneCloseLiveData.value = ""
                            2 -> qbankWrongTopicSetTwoCloseLiveData.value = ""
                            3 -> qbankWrongTopicSetThreeCloseLiveData.value = ""
                        }

                    }
                    1 -> {
                        //成功
                        hideLoadingProgress()
                        when (type) {
                            // Clearing the whole set (type 0) also marks the screen as empty
                            // through isNoData and isDataLivaData; the partial clears leave both
                            // alone.
                            0 -> {
                                qbankWrongTopicSetAllCloseLiveData.value = resource.data
                                isNoData=true
                                isDataLivaData.value=false
                            }
                            1 -> qbankWrongTopicSetOneCloseLiveData.value = resource.data
                            2 -> qbankWrongTopicSetTwoCloseLiveData.value = resource.data
                            3 -> qbankWrongTopicSetThreeCloseLiveData.value = resource.data
                        }

                    }

                    // Close requests use showLoadingProgress, unlike the fetch methods, which use
                    // showLoadingProgressAllowCancel.
                    2 -> {
                        //加载中...
                        showLoadingProgress()
                    }
                }
            }
        })
    }


    /**
     * Mirror of closeWrongTopicData with mold SC and the collect LiveData fields. It calls the
     * same model method closeWrongTopicData, so the mold key alone separates the two requests.
     */
    fun closeCollectData(id: Long, pointId: Long, type: Int, titleId: Long, rtype: Int, info: HashMap<String, Any>) {
        val map = hashMapOf<String, Any>("id" to id,
                "type" to rtype,
                "mold" to "SC")
            if (titleId>0L){
                map["titleId"] = titleId
            }
        if (rtype == 18) {
            map["info"] = info
        }
        if (pointId > 0L) {
            map["foreignId"] = pointId
        }
        qbankWrongTopicSetModel.closeWrongTopicData(map, object : NetCallback<String>() {
            override fun onResponse(resource: NetResource<String>?) {
                when (resource?.state) {
                    0 -> {
                        //失败
                        hideLoadingProgress()

                        when (type) {
                            0 -> qbankCollectAllCloseLiveData.value = ""
                            1 -> qbankCollectOneCloseLiveData.value = ""
                            2 -> qbankCollectTwoCloseLiveData.value = ""
                            3 -> qbankCollectThreeCloseLiveData.value = ""
                        }
                    }
                    1 -> {
                        //成功
                        hideLoadingProgress()
                        when (type) {
                            0 -> {
                                qbankCollectAllCloseLiveData.value = resource.data
                                isNoData=true
                                isDataLivaData.value=false
                            }
                            1 -> qbankCollectOneCloseLiveData.value = resource.data
                            2 -> qbankCollectTwoCloseLiveData.value = resource.data
                            3 -> qbankCollectThreeCloseLiveData.value = resource.data
                        }
                    }

                    2 -> {
                        //加载中...
                        showLoadingProgress()
                    }
                }
            }
        })
    }

    /**
     * Collect version of getWrongSetData: the request type is SC and no isFilter key is sent,
     * while the pointId rule and the type 0 gate work the same way.
     */
    fun getCollectSetData(subId: Long, pointId: Long, type: Int) {
        var map = hashMapOf<String, Any>("subId" to subId,
                "type" to "SC")
        if (pointId > 0L)
            map["pointId"] = pointId
        qbankWrongTopicSetModel.getWrongSetData(map, object : NetCallback<ArrayList<TestingPointsEntity>>() {
            override fun onResponse(resource: NetResource<ArrayList<TestingPointsEntity>>?) {
                when (resource?.state) {
                    0 -> {
                        //失败
                        hideLoadingProgress()
                        qbankCollectSetOneLiveData.value = null
                    }
                    1 -> {
                        //成功
                        hideLoadingProgress()
                        showContentView()
                        if (type == 0)
                            qbankCollectSetOneLiveData.value = resource.data
                    }

                    2 -> {
                        //加载中...
                        showLoadingProgressAllowCancel()
                    }
                }
            }
        })
    }

    /**
     * Paged collected questions. Unlike the wrong-topic page requests, this map has no upset key,
     * so five keys are sent, or six with info when type is 18.
     */
    fun getCollectData(id: Long, pageNum: Int, pageSize: Int, type: Int, info: HashMap<String, Any>) {
        var map = hashMapOf<String, Any>("id" to id,
                "mold" to "SC",
                "pageNum" to pageNum,
                "type" to type,
                "pageSize" to pageSize)
        if (type == 18)
            map["info"] = info
        qbankWrongTopicSetModel.getNewsetData(map, object : NetCallback<WrongTopicNewsetEntity>() {
            override fun onResponse(resource: NetResource<WrongTopicNewsetEntity>?) {
                when (resource?.state) {
                    0 -> {
                        //失败
                        hideLoadingProgress()
                        qbankCollectNewsetLivaData.value = null
                    }
                    1 -> {
                        //成功
                        hideLoadingProgress()
                        showContentView()
                        qbankCollectNewsetLivaData.value = resource.data

                    }

                    2 -> {
                        //加载中...
                        showLoadingProgressAllowCancel()
                    }
                }
            }
        })
    }

    /**
     * Sends only subId. A failure is published as false, so observers cannot tell a failed call
     * from a false reply.
     */
    fun getModelPointData(subId: Long) {
        var map = hashMapOf<String, Any>("subId" to subId)
        qbankWrongTopicSetModel.getModelPointData(map, object : NetCallback<Boolean>() {
            override fun onResponse(resource: NetResource<Boolean>?) {
                when (resource?.state) {
                    0 -> {
                        //失败
                        hideLoadingProgress()
                        requestModelPointLivaData.value = false
                    }
                    1 -> {
                        //成功
                        hideLoadingProgress()
                        requestModelPointLivaData.value = resource.data

                    }

                    2 -> {
                        //加载中...
                        showLoadingProgressAllowCancel()
                    }
                }
            }
        })
    }


    /**
     * Starts true and is set true again after a whole-set clear; nothing in this class sets it
     * false or reads it.
     */
    var isNoData: Boolean = true

    /**
     * points is passed through as one string under pointIds, with no joining or checking here; the
     * reply, or null on failure, goes to exportPdfLiveData.
     */
    fun exportPdf(subId: Long, points: String) {

        var map = hashMapOf<String, Any>("subId" to subId,
                "pointIds" to points)
        qbankWrongTopicSetModel.exportPdf(map, object : NetCallback<ExportPdfVo>() {
            override fun onResponse(resource: NetResource<ExportPdfVo>?) {
                when (resource?.state) {
                    0 -> {
                        //失败
                        hideLoadingProgress()
                        exportPdfLiveData.value = null
                    }
                    1 -> {
                        //成功
                        hideLoadingProgress()
                        exportPdfLiveData.value = resource.data

                    }

                    2 -> {
                        //加载中...
                        showLoadingProgressAllowCancel()
                    }
                }
            }
        })
    }

    /**
     * Sets the exported flag directly with no request. Like every write in this class it uses
     * setValue, which LiveData allows only on the main thread.
     */
    fun changeErrorExportedState(state: Boolean) {

        qbankExportedPdflivaData.value = state
    }


}
