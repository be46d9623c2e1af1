/*
 * Forwards one RxJava request's result for a list of TopicGeneral items to an optional listener.
 * The subscription and any non-null payload are passed through unchanged. On failure, NO_INFO and
 * WRONGSTATE causes hand over the server's body. Any other error falls back to a cached response
 * for topic/g-ques-list. That lookup is rebuilt from the user id, group id, last minimum topic id
 * and length given to the constructor.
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

/**
 * The ids and length are kept only to rebuild the cache lookup on failure. A null listener turns
 * every callback into a no-op.
 */
class TopicListQiuZhuObserver(
    private val onHttpResponseListenner: OnHttpResponseListenner2<List<TopicGeneral>>?,
    private val userId: Long,
    private val groupId: Long,
    private val lastMinTopicId: Long,
    private val lenght: Int,
    showLoading: Boolean
) : ApiObserver<BaseModle<List<TopicGeneral>>>(showLoading) {
    /**
     * Passes the Disposable on so the listener can cancel the call.
     */
    override fun onSubscribe(d: Disposable) {
        onHttpResponseListenner?.onSubscribe(d)
    }

    /**
     * Only a non-null resInfo reaches the listener; otherwise nothing is called.
     */
    override fun onSuccess(
        baseModule: BaseModle<List<TopicGeneral>>
    ) {
        baseModule.resInfo?.let { onHttpResponseListenner?.onSuccsess(it) }
    }

    override fun onFailure(
        baseModule: BaseModle<List<TopicGeneral>>?,
        e: Throwable
    ) {
        // The stack trace is logged before branching, so every failure is recorded.
        XlogApi.e("TopicListModuleImp", "getTopicListQiuZhu onFailure e = ${Log.getStackTraceString(e)}")
        // These two causes forward the response's resInfo, possibly null, and never read the
        // cache.
        if (e.getHttpApiFailureCause() == HttpApiWrongState.FAILURE_CAUSE_NO_INFO
            || e.getHttpApiFailureCause() == HttpApiWrongState.FAILURE_CAUSE_WRONGSTATE) {
            onHttpResponseListenner?.onFailure(baseModule?.resInfo, e)
        } else {
            // Same url as TopicListQiuZhuFixedNoFixObserver, but this lookup carries no s key.
            val url = "${HttpUrlUtils.baseUrl}topic/g-ques-list"
            // Example: userId 42, groupId 7, lastMinTopicId 1005 and lenght 20 give {lguid=42,
            // gid=7, mid=1005, len=20}.
            val repParams = mapOf(
                "lguid" to userId,
                "gid" to groupId,
                "mid" to lastMinTopicId,
                "len" to lenght
            )
            // The cache is read only when there is a listener to receive it.
            if (onHttpResponseListenner != null) {
                val cacheInfo = HttpCacheHelper.getCacheObject<BaseModle<List<TopicGeneral>>>(
                    url,
                    repParams,
                    TopicListQiuZhuFailureType()
                )
                // A cache miss still produces onFailure, with null data and the original error.
                onHttpResponseListenner.onFailure(
                    cacheInfo?.resInfo,
                    e
                )
            }
        }
    }

    /**
     * Completion adds nothing; outcomes arrive only through onSuccess or onFailure.
     */
    override fun onComplete() {

    }
}
