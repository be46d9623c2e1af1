/*
 * Handles the response of the group topic list request at topic/g-t-list for an optional listener.
 * A success passes a non-null resInfo list to onSuccsess. A failure is logged, and then its cause
 * decides the data. "No info" or a wrong state returns the failed response's resInfo. Every other
 * cause returns the resInfo of a cached model found by the URL and the six request parameters. The
 * chosen list, possibly null, goes to the listener's onFailure with the error, so cached topics
 * are reported as a failure.
 */
package com.evdanix.duiba.luntan.topiclist.module

import android.util.Log
import com.evdanix.duiba.base_core.api.xlog.XlogApi
import com.evdanix.duiba.base_core.http.ApiObserver
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.HttpUrlUtils
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2
import com.evdanix.duiba.base_core.http.cache.HttpCacheHelper
import com.evdanix.duiba.base_core.kt.ext.HttpApiWrongState
import com.evdanix.duiba.base_core.kt.ext.getHttpApiFailureCause
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneral
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.Disposable

/**
 *@function 网络框架观察者，负责主要业务逻辑的管理：例如缓存数据；接口数据返回等
 */
class TopicListLunTanHomeMainObserver (
    private val onHttpResponseListenner: OnHttpResponseListenner2<List<TopicGeneral>>?,
    private val userId:Long,
    private val groupId:Long,
    private val lastMinTopicId:Long,
    private val lenght:Int,
    private val type:Int,
    private val lastInsertTopicmmId: Long,
    isShow:Boolean): ApiObserver<BaseModle<List<TopicGeneral>>>(isShow) {
    override fun onFailure(baseModule: BaseModle<List<TopicGeneral>>?, e: Throwable) {
        XlogApi.e("TopicListModuleImp","getTopicListLunTanHomeMain onFailure e = ${Log.getStackTraceString(e)}")
        //如果是未知错误或者返回一个非法的状态码，就返回接口数据；其他失败返回本地缓存数据
        if(e.getHttpApiFailureCause()== HttpApiWrongState.FAILURE_CAUSE_NO_INFO ||
                e.getHttpApiFailureCause()== HttpApiWrongState.FAILURE_CAUSE_WRONGSTATE)
        {
            onHttpResponseListenner?.onFailure(baseModule?.resInfo,e)
        }else
            cacheData(e)
    }

    /**
     * 从核心框架拿到缓存数据，不用自己存储。解析数据用HttpCacheHelper.getCacheObject(key,map,cacheType)
     */
    private fun cacheData(e: Throwable)
    {
        val key = HttpUrlUtils.baseUrl+"topic/g-t-list"
        // For userId 7, groupId 3, lastMinTopicId 500, lenght 20, type 0 and lastInsertTopicmmId
        // 0, the map is lguid=7, gid=3, mid=500, len=20, t=0, mmid=0. A different value in any
        // entry reads another cache entry.
        val map = mapOf(
            "lguid" to userId
            , "gid" to groupId
            , "mid" to lastMinTopicId
            , "len" to lenght
            , "t" to type
            , "mmid" to lastInsertTopicmmId
        )
        // The cache is read only when a listener exists to receive it.
        onHttpResponseListenner?.let {
            val cacheData = HttpCacheHelper.getCacheObject(key,map,object:TypeToken<BaseModle<List<TopicGeneral>>>(){})
            it.onFailure(cacheData?.resInfo,e)
        }
    }

    override fun onSuccess(e: BaseModle<List<TopicGeneral>>) {
        // When resInfo is null, the listener gets no callback for this success.
        e.resInfo?.let {
            onHttpResponseListenner?.onSuccsess(it)
        }
    }

    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {
        onHttpResponseListenner?.onSubscribe(d)
    }

}
