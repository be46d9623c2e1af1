/*
 * Delivers a group topic list filtered by a type value to an optional listener and logs every
 * failure. Unless the failure comes from one of the two server-state causes, the failed payload is
 * replaced with one read from the response cache. The constructor values are used only to rebuild
 * that cache lookup.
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
 * 话题列表请求回调，请求失败时尝试读取缓存数据
 */
internal class TopicListSpecialObserver(
    private val onHttpResponseListenner: OnHttpResponseListenner2<List<TopicSpecial>>?,
    private val userId: Long,
    private val groupId: Long,
    private val type: Int,
    private val lastMinTopicId: Long,
    private val lenght: Int,
    enable: Boolean

) :
    ApiObserver<BaseModle<List<TopicSpecial>>>(enable) {
    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {
        onHttpResponseListenner?.onSubscribe(d)
    }

    override fun onSuccess(baseModule: BaseModle<List<TopicSpecial>>) {
        // The list is forwarded unchanged; an empty list still reaches onSuccsess, and only a null
        // one is dropped.
        baseModule.resInfo?.let { onHttpResponseListenner?.onSuccsess(it) }
    }

    override fun onFailure(baseModule: BaseModle<List<TopicSpecial>>?, e: Throwable) {
        // The message names the request, since all of these observers share one log tag.
        XlogApi.e("TopicListModuleImp", "getTopicListSpecial onFailure e = ${Log.getStackTraceString(e)}")
        if (e.httpApiFailureCause == HttpApiWrongState.FAILURE_CAUSE_NO_INFO || e.httpApiFailureCause == HttpApiWrongState.FAILURE_CAUSE_WRONGSTATE) {
            onHttpResponseListenner?.onFailure(baseModule?.resInfo, e)
        } else {
            // 其他失败：回退到缓存数据
            val url = HttpUrlUtils.baseUrl + "share/gs-t"
            // Unlike the plain group list, this lookup also carries the type value under "t";
            // changing any key or value here changes the lookup input.
            val params: Map<String, Any?> = mapOf(
                "lguid" to userId,
                "gid" to groupId,
                "t" to type,
                "mid" to lastMinTopicId,
                "len" to lenght
            )
            // Cached data still goes to onFailure, paired with the original exception.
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
