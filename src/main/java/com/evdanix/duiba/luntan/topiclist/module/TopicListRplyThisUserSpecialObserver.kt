/*
 * Passes the result of a reply-list request to an optional listener. When the request fails for
 * any cause other than the two server-state causes, it reads a cached response for the same URL
 * and parameters and hands that payload to the listener's failure callback. The subscription is
 * forwarded to the listener, and onComplete does nothing, so results arrive only through success
 * or failure.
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
import com.evdanix.duiba.luntan.topiclist.entity.TopicSpecialRelyMe

import io.reactivex.disposables.Disposable

import com.google.gson.reflect.TypeToken

/**
 * 话题列表请求回调，请求失败时尝试读取缓存数据
 */
internal class TopicListRplyThisUserSpecialObserver(
    private val onHttpResponseListenner: OnHttpResponseListenner2<List<TopicSpecialRelyMe>>?,
    private val willSelectedUserId: Long,
    private val type: Int,
    private val lastMinTopicId: Long,
    private val lenght: Int,
    private val appType: Int,
    enable: Boolean
) :
    ApiObserver<BaseModle<List<TopicSpecialRelyMe>>>(enable) {
    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {
        onHttpResponseListenner?.onSubscribe(d)
    }

    override fun onSuccess(baseModule: BaseModle<List<TopicSpecialRelyMe>>) {
        // A null resInfo means the listener gets neither a success nor a failure call for this
        // response.
        baseModule.resInfo?.let { onHttpResponseListenner?.onSuccsess(it) }
    }

    override fun onFailure(baseModule: BaseModle<List<TopicSpecialRelyMe>>?, e: Throwable) {
        XlogApi.e("TopicListModuleImp", "getTopicListRplyThisUserSpecial onFailure e = ${Log.getStackTraceString(e)}")
        // These two causes pass on the server body's own resInfo, possibly null, without reading
        // the cache.
        if (e.httpApiFailureCause == HttpApiWrongState.FAILURE_CAUSE_NO_INFO || e.httpApiFailureCause == HttpApiWrongState.FAILURE_CAUSE_WRONGSTATE) {
            onHttpResponseListenner?.onFailure(baseModule?.resInfo, e)
        } else {
            // 其他失败：回退到缓存数据
            val url = HttpUrlUtils.baseUrl + "reply/f-m-replys"
            val params: Map<String, Any?> = mapOf(
                "uid" to willSelectedUserId,
                "t" to type,
                "mid" to lastMinTopicId,
                "len" to lenght,
                "appType" to appType
            )
            // The TypeToken subclass keeps the generic list type for Gson; a missing cache entry
            // passes null together with the original exception.
            onHttpResponseListenner?.onFailure(
                HttpCacheHelper.getCacheObject(
                    url,
                    params,
                    object : TypeToken<BaseModle<List<TopicSpecialRelyMe>>>() {})?.resInfo,
                e
            )
        }
    }
}
