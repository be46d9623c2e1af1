/*
 * Handles the result of the category-filtered topic search and decides what the listener receives.
 * A success passes the topic list to onSuccsess. A failure is logged and then split by cause: "no
 * info" or a wrong state sends the response's own data, and every other cause sends data read from
 * the HTTP cache. Both failure paths report through the listener's onFailure along with the
 * original error, so a cached list arrives as a failure, not a success. Nothing is forwarded when
 * the listener is null.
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
class TopicListFiltrateCategoryObserver (
    private val onHttpResponseListenner: OnHttpResponseListenner2<List<TopicGeneral>>?,
    private val userId:Long,
    private val type:Int,
    private val groupId:Long ,
    private val categoryId:Long,
    private val pageIndex:Int,
    private val lengh:Int,
    isShow:Boolean): ApiObserver<BaseModle<List<TopicGeneral>>>(isShow) {
    override fun onFailure(baseModule: BaseModle<List<TopicGeneral>>?, e: Throwable) {
        XlogApi.e("TopicListModuleImp","getTopicListLunTanHomeMainFiltrateCategory onFailure e = ${Log.getStackTraceString(e)}")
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
        val key = HttpUrlUtils.baseUrl+"topic/search"
        // The cache is looked up by the URL and this map together. For example, userId 7,
        // categoryId 12, pageIndex 0 and lengh 20 give lguid=7, cid=12, idx=0 and len=20. Changing
        // any name or value reads a different entry.
        val map = mapOf(
            "lguid" to userId,
            "t" to type,
            "gid" to groupId,
            "cid" to categoryId,
            "idx" to pageIndex,
            "len" to lengh
        )
        onHttpResponseListenner?.let {
            val cacheData = HttpCacheHelper.getCacheObject(key,map,object:TypeToken<BaseModle<List<TopicGeneral>>>(){})
            it.onFailure(cacheData?.resInfo,e)
        }
    }

    override fun onSuccess(e: BaseModle<List<TopicGeneral>>) {
        // A response whose resInfo is null reaches no listener callback.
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
