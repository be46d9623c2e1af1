/*
 * Handles the result of the request for topics a user joined: success passes the response data on,
 * and failure passes either the response's own data or cached data. The owner supplies the
 * listener, the user id, the smallest topic id already loaded and the page length. On failure it
 * checks the error's cause. If there is no info or a wrong state, the failed response's data goes
 * to the listener. Any other error reads a cached copy from HttpCacheHelper, keyed by the request
 * URL and parameters, and gives that to onFailure.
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
 * 用户参与活动的话题列表请求回调，失败时尝试读取缓存
 */
class TopicListUserJoinHuoDongObserver constructor(
    private val onHttpResponseListenner: OnHttpResponseListenner2<List<TopicSpecial>>?,
    private val willSelectedUserId: Long,
    private val lastMinTopicId: Long,
    private val lenght: Int,
    isCache:Boolean
) : ApiObserver<BaseModle<List<TopicSpecial>>>(isCache){

    override fun onComplete() {
    }

    /**
     * The listener gets the cached data, which may be null, through onFailure and not onSuccsess,
     * so it must treat failure data as possibly stale.
     */
    override fun onFailure(baseModule: BaseModle<List<TopicSpecial>>?, e: Throwable) {
        XlogApi.e("TopicListModuleImp", "getTopicListUserJoinHuoDong onFailure e = ${Log.getStackTraceString(e)}")
        val httpApiFailureCause = getHttpApiFailureCause(e)
        if (httpApiFailureCause == HttpApiWrongState.FAILURE_CAUSE_NO_INFO || getHttpApiFailureCause(e) == HttpApiWrongState.FAILURE_CAUSE_WRONGSTATE) {
            onHttpResponseListenner?.onFailure(baseModule?.resInfo, e)
        } else {
            // This URL and the uid, mid and len parameters form the key for the cache lookup.
            val url = "${HttpUrlUtils.baseUrl}share/g-j-st"
            val parameter: Map<String, Any> = mapOf("uid" to willSelectedUserId, "uid" to willSelectedUserId, "mid" to lastMinTopicId, "len" to lenght)
            if (onHttpResponseListenner != null) {
                // The type token tells HttpCacheHelper how to rebuild the cached JSON as
                // BaseModle<List<TopicSpecial>>.
                val httpCacheCallBack2 = TopicListUserJoinHuoDongTypeToken()
                val cacheData: BaseModle<List<TopicSpecial>>? = HttpCacheHelper.getCacheObject(url, parameter, httpCacheCallBack2)
                onHttpResponseListenner.onFailure(cacheData?.resInfo, e)
            }

        }
    }

    public override fun onSubscribe(d: Disposable) {
        onHttpResponseListenner?.onSubscribe(d)
    }

    /**
     * When resInfo is null, neither onSuccsess nor onFailure is called.
     */
    public override fun onSuccess(baseModule: BaseModle<List<TopicSpecial>>) {
        baseModule.resInfo?.let {
            onHttpResponseListenner?.onSuccsess(it)
        }
    }
}
