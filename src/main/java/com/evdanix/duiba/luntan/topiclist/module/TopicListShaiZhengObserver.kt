/*
 * Handles a group topic-list request in the same way as the other topic-list observers. The
 * listener receives the Disposable on subscribe and the list on success. On failure it receives
 * either the server payload or, for other causes, a cached copy read with the URL and the
 * constructor parameters.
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
import com.evdanix.duiba.base_core.kt.ext.httpApiFailureCause
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneral

import io.reactivex.disposables.Disposable

import com.google.gson.reflect.TypeToken

/**
 * 话题列表请求回调，请求失败时尝试读取缓存数据
 */
internal class TopicListShaiZhengObserver(
    private val onHttpResponseListenner: OnHttpResponseListenner2<List<TopicGeneral>>?,
    private val userId: Long,
    private val groupId: Long,
    private val lastMinTopicId: Long,
    private val lenght: Int,
    enable: Boolean

) :
    ApiObserver<BaseModle<List<TopicGeneral>>>(enable) {
    /**
     * Nothing is forwarded on completion; the listener's final callback is onSuccsess or
     * onFailure.
     */
    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {
        onHttpResponseListenner?.onSubscribe(d)
    }

    override fun onSuccess(baseModule: BaseModle<List<TopicGeneral>>) {
        baseModule.resInfo?.let { onHttpResponseListenner?.onSuccsess(it) }
    }

    override fun onFailure(baseModule: BaseModle<List<TopicGeneral>>?, e: Throwable) {
        XlogApi.e("TopicListModuleImp", "getTopicListShaiZheng onFailure e = ${Log.getStackTraceString(e)}")
        // Only FAILURE_CAUSE_NO_INFO and FAILURE_CAUSE_WRONGSTATE skip the cache; any other cause
        // value falls through to the cached copy.
        if (e.httpApiFailureCause == HttpApiWrongState.FAILURE_CAUSE_NO_INFO || e.httpApiFailureCause == HttpApiWrongState.FAILURE_CAUSE_WRONGSTATE) {
            onHttpResponseListenner?.onFailure(baseModule?.resInfo, e)
        } else {
            // 其他失败：回退到缓存数据
            val url = HttpUrlUtils.baseUrl + "topic/g-c-list"
            // The keys and values mirror the request's. For example, userId 5, groupId 9,
            // lastMinTopicId 0 and lenght 20 give lguid 5, gid 9, mid 0 and len 20 as the lookup
            // input.
            val params: Map<String, Any?> = mapOf(
                "lguid" to userId,
                "gid" to groupId,
                "mid" to lastMinTopicId,
                "len" to lenght

            )
            onHttpResponseListenner?.onFailure(
                HttpCacheHelper.getCacheObject(
                    url,
                    params,
                    object : TypeToken<BaseModle<List<TopicGeneral>>>() {})?.resInfo,
                e
            )
        }
    }
}
