/*
 * Relays the result of a paged request for topics one user has collected to an optional listener
 * as a List<TopicGeneral>. The subscription goes straight to the listener. A success passes on
 * only a non-null resInfo. Most failures fall back to a cached copy of the same request. Every
 * callback checks the listener for null, so with no listener the observer only logs failures.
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

import io.reactivex.disposables.Disposable

import com.google.gson.reflect.TypeToken

class TopicListThisUserCellectGeneralObserver(
    private val onHttpResponseListenner: OnHttpResponseListenner2<List<TopicGeneral>>?,
    private val willSelectedUserId: Long,
    private val loginUserId: Long,
    private val lastMinCollect: Long,
    private val lenght: Int,
    showLoading: Boolean
) : ApiObserver<BaseModle<List<TopicGeneral>>>(showLoading) {
    override fun onSubscribe(d: Disposable) {
        onHttpResponseListenner?.onSubscribe(d)
    }

    override fun onFailure(baseModule: BaseModle<List<TopicGeneral>>?, e: Throwable) {
        XlogApi.e("TopicListModuleImp", "getTopicListThisUserCellectGeneral onFailure e = ${Log.getStackTraceString(e)}")
        // For the causes NO_INFO and WRONGSTATE, the listener gets whatever resInfo the failed
        // response held, which may be null. Every other cause takes the cache branch.
        if (e.getHttpApiFailureCause() == HttpApiWrongState.FAILURE_CAUSE_NO_INFO || e.getHttpApiFailureCause() == HttpApiWrongState.FAILURE_CAUSE_WRONGSTATE) {
            onHttpResponseListenner?.onFailure(baseModule?.resInfo, e)
        } else {
            // Other failures: hand over the cached response of this request instead
            val httpUrl = HttpUrlUtils.baseUrl + "topic/c-ts"
            val params = mapOf(
                "uid" to willSelectedUserId,
                "lguid" to loginUserId,
                "mid" to lastMinCollect,
                "len" to lenght
            )
            // The cache is looked up by this URL and parameter map. If nothing matches, onFailure
            // still fires with null data and the original error. No lookup happens when the
            // listener is null.
            onHttpResponseListenner?.let { listenner ->
                val cacheData = HttpCacheHelper.getCacheObject<BaseModle<List<TopicGeneral>>>(
                    httpUrl, params,
                    object : TypeToken<BaseModle<List<TopicGeneral>>>() {})
                listenner.onFailure(cacheData?.resInfo, e)
            }
        }
    }

    override fun onSuccess(baseModule: BaseModle<List<TopicGeneral>>) {
        // A response whose resInfo is null triggers no callback at all, neither success nor
        // failure.
        baseModule.resInfo?.let {
            onHttpResponseListenner?.onSuccsess(it)
        }
    }

    override fun onComplete() {
    }
}
