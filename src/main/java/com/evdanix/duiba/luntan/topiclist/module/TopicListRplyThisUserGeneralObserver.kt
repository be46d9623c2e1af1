/*
 * Relays one RxJava request's result for a list of TopicGeneralRelyMe items to an optional
 * listener. The subscription and any non-null payload are passed straight through. On failure,
 * NO_INFO and WRONGSTATE causes give the listener the server's body. All other causes read a
 * cached response for reply/f-m-replys. That lookup is keyed by the selected user id, last minimum
 * topic id, length and app type, with no group id.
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
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneralRelyMe
import io.reactivex.disposables.Disposable

/**
 * Apart from showLoading, the constructor values serve only the cache lookup on failure. A null
 * listener silences every callback.
 */
class TopicListRplyThisUserGeneralObserver(
    private val onHttpResponseListenner: OnHttpResponseListenner2<List<TopicGeneralRelyMe>>?,
    private val willSelectedUserId: Long,
    private val lastMinTopicId: Long,
    private val lenght: Int,
    private val appType: Int,
    showLoading: Boolean
) : ApiObserver<BaseModle<List<TopicGeneralRelyMe>>>(showLoading) {
    /**
     * Forwards the Disposable so the listener can cancel the request.
     */
    override fun onSubscribe(d: Disposable) {
        onHttpResponseListenner?.onSubscribe(d)
    }

    /**
     * When resInfo is null the listener is not called at all.
     */
    override fun onSuccess(baseModule: BaseModle<List<TopicGeneralRelyMe>>
    ) {
        baseModule.resInfo?.let { onHttpResponseListenner?.onSuccsess(it) }
    }

    override fun onFailure(
        baseModule: BaseModle<List<TopicGeneralRelyMe>>?,
        e: Throwable
    ) {
        // Logged first, so every failure is traced whichever branch follows.
        XlogApi.e("TopicListModuleImp", "getTopicListRplyThisUserGeneral onFailure e = ${Log.getStackTraceString(e)}")
        // For these causes the response's own resInfo, which may be null, is forwarded without
        // touching the cache.
        if (e.getHttpApiFailureCause() == HttpApiWrongState.FAILURE_CAUSE_NO_INFO
            || e.getHttpApiFailureCause() == HttpApiWrongState.FAILURE_CAUSE_WRONGSTATE) {
            onHttpResponseListenner?.onFailure(baseModule?.resInfo, e)
        } else {
            // Every other cause falls back to a response cached under this url.
            val url = "${HttpUrlUtils.baseUrl}reply/f-m-replys"
            // Example: willSelectedUserId 42, lastMinTopicId 1005, lenght 20 and appType 2 give
            // {uid=42, mid=1005, len=20, appType=2}. Here the user key is uid, not lguid.
            val repParams = mapOf(
                "uid" to willSelectedUserId,
                "mid" to lastMinTopicId,
                "len" to lenght,
                "appType" to appType
            )
            // No listener means no cache read, since the result would go nowhere.
            if (onHttpResponseListenner != null) {
                val cacheInfo = HttpCacheHelper.getCacheObject<BaseModle<List<TopicGeneralRelyMe>>>(
                    url,
                    repParams,
                    TopicListRplyThisUserGeneralFailureType()
                )
                // If nothing is cached, the listener receives null data with the original error.
                onHttpResponseListenner.onFailure(
                    cacheInfo?.resInfo,
                    e
                )
            }
        }
    }

    /**
     * Completion sends nothing; the listener hears only via onSuccess or onFailure.
     */
    override fun onComplete() {

    }
}
