/*
 * Wraps the answer screen's network calls: submitting answers, removing wrong-set titles, loading
 * titles, fetching tool configuration and collecting. Every call runs on the IO scheduler and
 * reports to the caller's observer on the Android main thread. getPaper is the single entry for
 * loading titles and routes by paper source to one of three private loaders. Only the list loader
 * converts its response, rebuilding a WrongTopicNewsetEntity result into a PaperEntity before
 * calling back.
 */
package com.evdanix.qbank.ui.answer.model

import com.evdanix.qbank.bean.BaseModle
import com.evdanix.qbank.bean.QbankToolsEntity
import com.evdanix.qbank.bean.answer.CollectEntity
import com.evdanix.qbank.bean.answer.PaperEntity
import com.evdanix.qbank.bean.answer.SingleSubmitEntity
import com.evdanix.qbank.bean.answer.SubmitEntity
import com.evdanix.qbank.bean.answer.TitleTypeEntity
import com.evdanix.qbank.bean.answer.WrongTopicNewsetEntity
import com.evdanix.qbank.net.NetCallback
import com.evdanix.qbank.net.NetResource
import com.evdanix.qbank.net.RetrofitUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class QbankAnswerModel {
    /**
     * 提交答案
     */
    fun submit(submitEntity: SubmitEntity, observer: Observer<BaseModle<PaperEntity>>){
        RetrofitUtil.getService().submits(submitEntity)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
    /**
     * 提交单道题目答案
     */
    fun singleSubmit(
        singleSubmitEntity: SingleSubmitEntity,
        observer: Observer<BaseModle<PaperEntity>>
    ) {
        RetrofitUtil.getService().singleSubmits(singleSubmitEntity)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
    /**
     * 删除错题
     */
    fun removeTitle(id:String?,classInfo:Map<String,Any>?,type:Int,titleId:Long,observer: Observer<BaseModle<String?>>){
        // A null id or class info is left out of the map entirely rather than stored as null, and
        // mold is fixed to CT here.
        val map = hashMapOf<String, Any>()
        if(null !=id){
            map["id"] = id
        }
        if (classInfo != null) {
            map["info"] = classInfo
        }
        map["mold"] = "CT"
        map["titleId"] = titleId
        map["type"] = type
        RetrofitUtil.getService().delWrongSet(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 获取考试
     */
    fun getPaper(mPaperSource:Int, mId:String?, mExamId:Long, modelType:Int, mClassId:Int, mClassInfo:Map<String,Any>?, mTxjxMap:HashMap<String,Any>?,mPageNum: Int,mPointId: Long,mType: Int, observer: NetCallback<PaperEntity?>){
        // A source matching no branch sends no request, and the observer is never called, so a
        // caller waiting on it gets no response.
        when(mPaperSource){
            -447, -445 -> getListTitles(mId,mPaperSource,mPageNum,mPointId,mClassInfo,mType,observer)
            12, 16, 24, 26,
                1, 2, 3, 4, 5,
                8, 9, 10,
                18, 19, 21, 22 -> getTitles(mPaperSource,mId,modelType,mClassId,mExamId,mClassInfo,observer)
            // Source 20 sends the caller's map unchanged as the request, so the map must be
            // non-null for this source.
            20 -> getTxjxTitles(mTxjxMap!!,observer)
        }
    }

    private fun getListTitles(
        id: String?,
        paperSource: Int,
        pageNum: Int,
        point: Long,
        classInfo: Map<String, Any>?,
        type: Int,
        observer: NetCallback<PaperEntity?>
    ) {
        val map = hashMapOf<String, Any?>()
        // A point of -1 is treated as absent: point 37 adds foreignId 37, while -1 adds nothing.
        if (point != -1L) map["foreignId"] = point
        map["id"] = id
        map["info"] = classInfo
        // Source -445 requests mold SC, and the other routed source, -447, requests CT.
        map["mold"] = if (paperSource == -445) "SC" else "CT"
        map["pageNum"] = pageNum
        map["type"] = type
        RetrofitUtil.getService().getNewsetData(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NetCallback<WrongTopicNewsetEntity>(){
                override fun onResponse(resource: NetResource<WrongTopicNewsetEntity>?) {
                    // 状态：2 加载中，1 成功，0 失败
                    val paperResource = NetResource<PaperEntity?>(2,"LOADING")
                    when(resource?.status){
                        1 ->{
                            paperResource.status = 1
                            paperResource.message = "SUCCESS"
                            val entity = PaperEntity()
                            // totalCount is taken from titleCount even when the titles list is
                            // empty, so an empty page still reports the overall count.
                            entity.totalCount = resource!!.data!!.titleCount
                            val titles = resource.data!!.titles
                            // titleTypes is set only for a non-empty list; for null or empty
                            // titles the entity keeps the titleTypes PaperEntity starts with.
                            if (null != titles && titles.isNotEmpty()) {
                                val titleTypeEntity = TitleTypeEntity()
                                titleTypeEntity.titles = resource.data!!.titles
                                entity.titleTypes = mutableListOf(titleTypeEntity)
                            }
                            paperResource.data = entity
                        }
                        2 ->paperResource.data = null
                        0 ->{
                            paperResource.data = null
                            paperResource.status = 0
                            paperResource.message = resource!!.message
                            paperResource.code = resource.code
                        }
                    }
                    // This runs for every incoming status, including unmatched ones, and on the
                    // main thread because of observeOn above.
                    observer.onResponse(paperResource)
                }
            })
    }
    /**
     * 按试卷来源获取题目
     */
    private fun getTitles(paperSource: Int, id: String?, modelType: Int, mClassId:Int, mExamId:Long, mClassInfo:Map<String,Any>?, observer: Observer<BaseModle<PaperEntity?>>) {
        // The paper source is sent as type. foreignId is added only for source 1, as the class id,
        // or for sources 4 and 9, as the exam id, in both cases as a string. For example, source 4
        // with exam id 812 sends foreignId "812".
        val map = hashMapOf<String, Any?>()
        map["id"] = id
        map["modelType"] = modelType
        map["type"] = paperSource
        map["info"] = mClassInfo
        if (paperSource == 1){
            map["foreignId"] = mClassId.toString()
        }else if (paperSource == 4 || paperSource == 9){
            map["foreignId"] = mExamId.toString()
        }

        RetrofitUtil.getService().getPaper(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
    /**
     * 工具跳转获取题目
     */
    private fun getTxjxTitles(txjxMap: HashMap<String, Any>, observer: Observer<BaseModle<PaperEntity?>>) {
        RetrofitUtil.getService().getTxjxTitles(txjxMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
    /**
     * 获取工具包配置
     */
    fun getToolsConfig(titleId:Long,observer: Observer<BaseModle<List<QbankToolsEntity>>>){
        // Only the title id is sent, and the observer receives the list of tool entries for that
        // title.
        val map = hashMapOf<String,Any>()
        map["titleId"] = titleId
        RetrofitUtil.getService().tools(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
    /**
     * 收藏
     */
    fun collect(collectEntity: CollectEntity, observer: Observer<BaseModle<Any?>>){
        RetrofitUtil.getService().collect(collectEntity)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
