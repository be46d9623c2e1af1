/*
 * Relays one page of the logged-in user's own topic records to an optional listener as a
 * List<TopicGeneral>. The subscription is passed straight through, and a success forwards only a
 * non-null resInfo. On most failures, the observer rebuilds the request key from its constructor
 * values and gives the listener the cached result alongside the error. No listener means failures
 * are only logged.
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

class TopicListThisUserSendTopicRecordObserver(
    private val onHttpResponseListenner: OnHttpResponseListenner2<List<TopicGeneral>>?,
    private val currentLoginedUserId: Long,
    private val lastMinTopicId: Long,
    private val lenght: Int,
    private val appType: Int,
    showLoading: Boolean
) : ApiObserver<BaseModle<List<TopicGeneral>>>(showLoading) {
    override fun onSubscribe(d: Disposable) {
        onHttpResponseListenner?.onSubscribe(d)
    }

    override fun onFailure(baseModule: BaseModle<List<TopicGeneral>>?, e: Throwable) {
        XlogApi.e("TopicListModuleImp", "getTopicListThisUserSendTopicRecord onFailure e = ${Log.getStackTraceString(e)}")
        // NO_INFO and WRONGSTATE hand over the failed response's resInfo, which may be null. Every
        // other failure cause reads the cache.
        if (e.getHttpApiFailureCause() == HttpApiWrongState.FAILURE_CAUSE_NO_INFO ||
            e.getHttpApiFailureCause() == HttpApiWrongState.FAILURE_CAUSE_WRONGSTATE) {
            onHttpResponseListenner?.onFailure(baseModule?.resInfo, e)
        } else {
            // Other failures: hand over the cached response of this request instead
            val httpUrl = HttpUrlUtils.baseUrl + "topic/m-ts"
            // "uid" and "lguid" both take currentLoginedUserId. "appType" also belongs to the key,
            // so pages cached under another app type never match.
            val params = mapOf(
                "uid" to currentLoginedUserId,
                "lguid" to currentLoginedUserId,
                "mid" to lastMinTopicId,
                "len" to lenght,
                "appType" to appType
            )
            // When the cache holds nothing for this key, the listener gets onFailure with null
            // data and the original throwable.
            onHttpResponseListenner?.let { listenner ->
                val cacheData = HttpCacheHelper.getCacheObject<BaseModle<List<TopicGeneral>>>(
                    httpUrl, params,
                    object : TypeToken<BaseModle<List<TopicGeneral>>>() {})
                listenner.onFailure(cacheData?.resInfo, e)
            }
        }
    }

    override fun onSuccess(baseModule: BaseModle<List<TopicGeneral>>) {
        // No callback fires when resInfo is null.
        baseModule.resInfo?.let {
            onHttpResponseListenner?.onSuccsess(it)
        }
    }

    override fun onComplete() {
    }
}
