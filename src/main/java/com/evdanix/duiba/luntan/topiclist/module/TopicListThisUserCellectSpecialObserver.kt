/*
 * Relays the result of a paged request for shares one user has collected, filtered by a type
 * value, to an optional listener as a List<TopicSpecial>. The subscription goes straight to the
 * listener, and a success forwards only a non-null resInfo. On most failures, the observer
 * rebuilds the request's URL and parameters and hands the listener a cached copy together with the
 * error. With a null listener, only the error log remains.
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

import com.google.gson.reflect.TypeToken

class TopicListThisUserCellectSpecialObserver(
    private val onHttpResponseListenner: OnHttpResponseListenner2<List<TopicSpecial>>?,
    private val willSelectedUserId: Long,
    private val loginUserId: Long,
    private val type: Int,
    private val lastMinCollectId: Long,
    private val lenght: Int,
    showLoading: Boolean
) : ApiObserver<BaseModle<List<TopicSpecial>>>(showLoading) {
    override fun onSubscribe(d: Disposable) {
        onHttpResponseListenner?.onSubscribe(d)
    }

    override fun onFailure(baseModule: BaseModle<List<TopicSpecial>>?, e: Throwable) {
        XlogApi.e("TopicListModuleImp", "getTopicListThisUserCellectSpecial onFailure e = ${Log.getStackTraceString(e)}")
        // Only NO_INFO and WRONGSTATE return the failed response's own resInfo, possibly null. Any
        // other cause reads from the cache instead.
        if (e.getHttpApiFailureCause() == HttpApiWrongState.FAILURE_CAUSE_NO_INFO || e.getHttpApiFailureCause() == HttpApiWrongState.FAILURE_CAUSE_WRONGSTATE) {
            onHttpResponseListenner?.onFailure(baseModule?.resInfo, e)
        } else {
            // Other failures: hand over the cached response of this request instead
            val httpUrl = HttpUrlUtils.baseUrl + "share/c-ts"
            // Compared with the general collection observer, this key set adds "t". A cache entry
            // therefore matches only when type, paging cursor and length all agree.
            val params = mapOf(
                "uid" to willSelectedUserId,
                "lguid" to loginUserId,
                "t" to type,
                "mid" to lastMinCollectId,
                "len" to lenght
            )
            // A cache miss still reports failure, with null data beside the error. Callers must
            // handle that combination.
            onHttpResponseListenner?.let { listenner ->
                val cacheData = HttpCacheHelper.getCacheObject<BaseModle<List<TopicSpecial>>>(
                    httpUrl, params,
                    object : TypeToken<BaseModle<List<TopicSpecial>>>() {})
                listenner.onFailure(cacheData?.resInfo, e)
            }
        }
    }

    override fun onSuccess(baseModule: BaseModle<List<TopicSpecial>>) {
        // A null resInfo is dropped silently, and the listener hears nothing for that response.
        baseModule.resInfo?.let {
            onHttpResponseListenner?.onSuccsess(it)
        }
    }

    override fun onComplete() {
    }
}
