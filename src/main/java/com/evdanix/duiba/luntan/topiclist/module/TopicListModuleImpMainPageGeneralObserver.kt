/*
 * Relays a page of one group's general topics to an optional listener. Subscription is forwarded,
 * and a non-null payload goes to onSuccsess. A failure is logged with its full stack trace. The
 * failure callback always gets the Throwable, plus either the server payload or a cached one.
 */
package com.evdanix.duiba.luntan.topiclist.module

import android.util.Log

import com.evdanix.duiba.base_core.api.xlog.XlogApi
import com.evdanix.duiba.base_core.http.ApiObserver
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.HttpUrlUtils
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2
import com.evdanix.duiba.base_core.http.cache.HttpCacheHelper
import com.evdanix.duiba.base_core.kt.ext.httpApiFailureCause
import com.evdanix.duiba.base_core.kt.ext.HttpApiWrongState
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneral

import io.reactivex.disposables.Disposable

/**
 * DESC：贴子列表
 */
class TopicListModuleImpMainPageGeneralObserver(
        val onHttpResponseListenner: OnHttpResponseListenner2<List<TopicGeneral>>?,
        val userId: Long, val groupId: Long,val pageIndex:Int,val lenght:Int,showLoading: Boolean) : ApiObserver<BaseModle<List<TopicGeneral>>>(showLoading) {
    /**
     * On failure the listener receives the error together with whatever payload is available,
     * which may be null.
     */
    override fun onFailure(baseModule: BaseModle<List<TopicGeneral>>?, e: Throwable) {
        XlogApi.e("TopicListModuleImp","getTopicListMainPageGeneral onFailure e = ${Log.getStackTraceString(e)}")
        when {
            // These two causes keep the server's payload and skip the cache.
            e.httpApiFailureCause == HttpApiWrongState.FAILURE_CAUSE_NO_INFO || e.httpApiFailureCause == HttpApiWrongState.FAILURE_CAUSE_WRONGSTATE -> onHttpResponseListenner?.onFailure(baseModule?.resInfo, e)
            else -> {
                // fall back to the cached response of the same request
                val url = HttpUrlUtils.baseUrl + "topic/g-hts"
                // For example, userId 5, groupId 2, pageIndex 1 and lenght 10 give {lguid=5,
                // gid=2, idx=1, len=10} under the topic/g-hts path.
                val params = mapOf("lguid" to userId,"gid" to groupId,"idx" to pageIndex,"len" to lenght)
                onHttpResponseListenner?.onFailure(HttpCacheHelper.getCacheObject(url, params, TopicListModuleImpMainPageGeneralFailureToken())?.resInfo, e)
            }
        }
    }

    override fun onSuccess(baseModule: BaseModle<List<TopicGeneral>>) {
        // If resInfo is null no callback runs at all.
        baseModule.resInfo?.let { onHttpResponseListenner?.onSuccsess(it) }
    }

    override fun onSubscribe(d: Disposable) {
        onHttpResponseListenner?.onSubscribe(d)
    }

    /**
     * Results reach the listener only through onSuccess and onFailure.
     */
    override fun onComplete() {

    }

}
