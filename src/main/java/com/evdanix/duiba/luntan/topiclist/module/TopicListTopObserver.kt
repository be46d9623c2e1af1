/*
 * Relays a group's top topic list, as a List<TopicGeneralTop3>, to an optional listener. The
 * subscription is passed through, and a success forwards only a non-null resInfo. On most
 * failures, the listener gets the cached result of the same request plus the error. The request
 * key has no paging values, so it is not paged like the other topic observers.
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
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneralTop3

import io.reactivex.disposables.Disposable

import com.google.gson.reflect.TypeToken

class TopicListTopObserver(private val onHttpResponseListenner: OnHttpResponseListenner2<List<TopicGeneralTop3>>?,
                           private val userId: Long,
                           private val groupId: Long,
                           showLoading: Boolean
) : ApiObserver<BaseModle<List<TopicGeneralTop3>>>(showLoading) {
    override fun onSubscribe(d: Disposable) {
        onHttpResponseListenner?.onSubscribe(d)
    }

    override fun onFailure(baseModule: BaseModle<List<TopicGeneralTop3>>?, e: Throwable) {
        XlogApi.e("TopicListModuleImp", "getTopicListTop onFailure e = ${Log.getStackTraceString(e)}")
        // For NO_INFO or WRONGSTATE, the failed response's resInfo, possibly null, goes to the
        // listener. Otherwise the cache is consulted.
        if (e.getHttpApiFailureCause() == HttpApiWrongState.FAILURE_CAUSE_NO_INFO || e.getHttpApiFailureCause() == HttpApiWrongState.FAILURE_CAUSE_WRONGSTATE) {
            onHttpResponseListenner?.onFailure(baseModule?.resInfo, e)
        } else {
            // Other failures: hand over the cached response of this request instead
            val httpUrl = HttpUrlUtils.baseUrl + "topic/top-list"
            // Only the user id and the group id form the lookup key, so each user and group pair
            // maps to one cached list.
            val params = mapOf(
                "lguid" to userId,
                "gid" to groupId
            )
            // A miss still produces onFailure, with null data beside the error. Nothing is looked
            // up without a listener.
            onHttpResponseListenner?.let { listenner ->
                val cacheData = HttpCacheHelper.getCacheObject<BaseModle<List<TopicGeneralTop3>>>(
                    httpUrl, params,
                    object : TypeToken<BaseModle<List<TopicGeneralTop3>>>() {})
                listenner.onFailure(cacheData?.resInfo, e)
            }
        }
    }

    override fun onSuccess(baseModule: BaseModle<List<TopicGeneralTop3>>) {
        // A null resInfo ends here without any callback.
        baseModule.resInfo?.let {
            onHttpResponseListenner?.onSuccsess(it)
        }
    }

    override fun onComplete() {
    }
}
