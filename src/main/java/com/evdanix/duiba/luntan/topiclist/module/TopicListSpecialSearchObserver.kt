/*
 * Receives the result of a topic search by keyword and page index and forwards it to an optional
 * listener. When the search fails for a reason other than the two server-state causes, the
 * listener's failure callback gets the payload of a cached response instead. That response is read
 * with the search URL and the same keyword, page and length.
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
import com.evdanix.duiba.luntan.topiclist.entity.TopicSpecial

import io.reactivex.disposables.Disposable

import com.google.gson.reflect.TypeToken

/**
 * 话题搜索请求回调，请求失败时尝试读取缓存数据
 */
internal class TopicListSpecialSearchObserver(
    private val onHttpResponseListenner: OnHttpResponseListenner2<List<TopicSpecial>>?,
    private val userId: Long,
    private val groupId: Long,
    private val topicKeyword: String,
    private val pageIndex: Int,
    private val lenght: Int,
    enable: Boolean

) :
    ApiObserver<BaseModle<List<TopicSpecial>>>(enable) {
    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {
        // Forwarded so the listener can hold the Disposable and cancel the search.
        onHttpResponseListenner?.onSubscribe(d)
    }

    override fun onSuccess(baseModule: BaseModle<List<TopicSpecial>>) {
        baseModule.resInfo?.let { onHttpResponseListenner?.onSuccsess(it) }
    }

    override fun onFailure(baseModule: BaseModle<List<TopicSpecial>>?, e: Throwable) {
        XlogApi.e("TopicListModuleImp", "getTopicListSpecialSearch onFailure e = ${Log.getStackTraceString(e)}")
        if (e.httpApiFailureCause == HttpApiWrongState.FAILURE_CAUSE_NO_INFO || e.httpApiFailureCause == HttpApiWrongState.FAILURE_CAUSE_WRONGSTATE) {
            // For these two causes the response's own payload, possibly null, is reported rather
            // than a cached one.
            onHttpResponseListenner?.onFailure(baseModule?.resInfo, e)
        } else {
            // 其他失败：回退到缓存数据
            val url = HttpUrlUtils.baseUrl + "share/search"
            // Paged by "idx" rather than a minimum id; for pageIndex 2 and lenght 20 the lookup
            // input holds idx 2 and len 20 along with the keyword.
            val params: Map<String, Any?> = mapOf(
                "lguid" to userId,
                "gid" to groupId,
                "topic" to topicKeyword,
                "idx" to pageIndex,
                "len" to lenght
            )
            onHttpResponseListenner?.onFailure(
                HttpCacheHelper.getCacheObject(
                    url,
                    params,
                    object : TypeToken<BaseModle<List<TopicSpecial>>>() {})?.resInfo,
                e
            )
        }
    }


}
