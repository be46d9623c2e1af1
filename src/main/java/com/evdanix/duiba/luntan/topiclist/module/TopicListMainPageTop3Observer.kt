/*
 * Passes the outcome of one RxJava request for a list of TopicSpecial items to an optional
 * listener: the subscription first, then either the payload or an error with fallback data. On
 * failure, errors whose cause is NO_INFO or WRONGSTATE forward the server's own body. Every other
 * error reads a cached response keyed by the share/g-s-h url and a map of the user and group ids.
 * The two ids given to the constructor are used only to rebuild that lookup.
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
import com.evdanix.duiba.luntan.topiclist.entity.TopicSpecial
import io.reactivex.disposables.Disposable

/**
 * showLoading goes straight to ApiObserver. The listener may be null; then every callback is
 * dropped and no cache read happens.
 */
class TopicListMainPageTop3Observer(
    private val onHttpResponseListenner: OnHttpResponseListenner2<List<TopicSpecial>>?,
    private val userId: Long,
    private val groupId: Long,
    showLoading: Boolean
) : ApiObserver<BaseModle<List<TopicSpecial>>>(showLoading) {
    /**
     * Hands the Disposable to the listener so it can cancel the request.
     */
    override fun onSubscribe(d: Disposable) {
        onHttpResponseListenner?.onSubscribe(d)
    }

    /**
     * When resInfo is null, no callback is made at all, so the listener sees neither success nor
     * failure.
     */
    override fun onSuccess(
        baseModule: BaseModle<List<TopicSpecial>>
    ) {
        baseModule.resInfo?.let { onHttpResponseListenner?.onSuccsess(it) }
    }

    override fun onFailure(
        baseModule: BaseModle<List<TopicSpecial>>?,
        e: Throwable
    ) {
        // The stack trace is logged before either branch runs, so every failure is recorded
        // whether or not cached data is found.
        XlogApi.e(
            "TopicListModuleImp",
            "getTopicListMainPageTop3 onFailure e = ${Log.getStackTraceString(e)}"
        )
        // For these two causes the response's own resInfo is forwarded and the cache is not read.
        // That value is null when baseModule or its resInfo is null.
        if (e.getHttpApiFailureCause() == HttpApiWrongState.FAILURE_CAUSE_NO_INFO
            || e.getHttpApiFailureCause() == HttpApiWrongState.FAILURE_CAUSE_WRONGSTATE
        ) {
            onHttpResponseListenner?.onFailure(
                baseModule?.resInfo,
                e
            )
        } else {
            // Every other cause falls back to a response cached under this url.
            val url =
                "${HttpUrlUtils.baseUrl}share/g-s-h"
            // Example: userId 42 and groupId 7 give the lookup map {lguid=42, gid=7}, which is
            // read together with the url.
            val repParams = mapOf(
                "lguid" to userId,
                "gid" to groupId
            )
            // This check skips the cache read when no one would receive the result.
            if (onHttpResponseListenner != null) {
                val cacheInfo =
                    HttpCacheHelper.getCacheObject<BaseModle<List<TopicSpecial>>>(
                        url,
                        repParams, TopicListMainPageTop3FailureType()
                    )
                // On a cache miss cacheInfo is null, so the listener still gets onFailure, with
                // null data and the original error.
                onHttpResponseListenner.onFailure(
                    cacheInfo?.resInfo,
                    e
                )
            }
        }
    }

    /**
     * Completion sends nothing; results reach the listener only through onSuccess or onFailure.
     */
    override fun onComplete() {

    }
}
