/*
 * Wraps three forum API calls for the reward feature: fetching goods of one type, fetching a
 * user's balance and profile, and rewarding a topic with a goods item. Each method builds the
 * request Observable, subscribes to it at once with an ApiObserver and returns it, so results
 * reach the caller through the optional listener rather than the return value. With a null
 * listener, results are dropped. Only the goods-list call falls back to cached data on failure.
 */
package com.evdanix.duiba.luntan.giftgiving.module

import android.util.Log

import com.evdanix.duiba.base_core.api.xlog.XlogApi
import com.evdanix.duiba.base_core.http.ApiObserver
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.HttpUrlUtils
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2
import com.evdanix.duiba.base_core.http.cache.HttpCacheHelper
import com.evdanix.duiba.base_core.kt.ext.HttpApiWrongState
import com.evdanix.duiba.base_core.kt.ext.getHttpApiFailureCause
import com.evdanix.duiba.luntan.giftgiving.entity.GoodsDetail
import com.evdanix.duiba.luntan.giftgiving.entity.UserIntegral
import com.evdanix.duiba.luntan.http.ForumHttpServer

import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class GiftGivingModuleImp :IGiftGivingModule{

    override fun getGoodsListWithGoodsType(userId: Long, goodsType: Int, minId: Long, goodsLenght: Int, onHttpResponseListenner: OnHttpResponseListenner2<List<GoodsDetail>>?): Observable<BaseModle<List<GoodsDetail>>> {
        // The request runs on an io thread, while every ApiObserver callback, and so every
        // listener call, runs on the Android main thread.
        var observable = ForumHttpServer.forumHttpApi.getGoodsListWithGoodsType(userId, goodsType, minId, goodsLenght).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(object : ApiObserver<BaseModle<List<GoodsDetail>>>() {

            override fun onSubscribe(d: Disposable) {
                onHttpResponseListenner?.run {
                    onSubscribe(d)
                }
            }

            override fun onSuccess(resultInfo: BaseModle<List<GoodsDetail>>) {
                // A response whose resInfo is null produces no listener call at all, neither
                // success nor failure.
                resultInfo.resInfo?.run {
                    onHttpResponseListenner?.onSuccsess(this)
                }
            }

            override fun onFailure(result: BaseModle<List<GoodsDetail>>?, e: Throwable) {
                XlogApi.e("TopicDetailActivityModuleImp", "getGoodsListWithGoodsType onFailure e = ${Log.getStackTraceString(e)}")
                // For any cause other than FAILURE_CAUSE_NO_INFO or FAILURE_CAUSE_WRONGSTATE, the
                // listener gets cached data for this request, or null if none, together with the
                // error; for those two causes it gets whatever resInfo the failed response
                // carried.
                if (getHttpApiFailureCause(e) != HttpApiWrongState.FAILURE_CAUSE_NO_INFO && getHttpApiFailureCause(e) != HttpApiWrongState.FAILURE_CAUSE_WRONGSTATE) {
                    val getGoodsListWithGoodsTypeUrl = HttpUrlUtils.baseUrl + "goods/g-list"
                    // The cache is queried with this URL and these parameter names and values, so
                    // they decide which stored response, if any, comes back.
                    val getGoodsListWithGoodsTypeParmaMap = mapOf("uid" to userId,
                            "t" to goodsType,
                            "mid" to minId,
                            "len" to goodsLenght)
                    onHttpResponseListenner?.run {
                        // The anonymous TypeToken subclass keeps the full generic type, so the
                        // cached data can be rebuilt as BaseModle<List<GoodsDetail>> and its
                        // resInfo passed on.
                        onFailure(HttpCacheHelper.getCacheObject(getGoodsListWithGoodsTypeUrl, getGoodsListWithGoodsTypeParmaMap, object : TypeToken<BaseModle<List<GoodsDetail>>>() {})?.resInfo, e)
                    }
                } else {
                    onHttpResponseListenner?.run {
                        onFailure(result?.resInfo, e)
                    }
                }
            }

            override fun onComplete() {
            }
        })
        // Returned after the internal subscription has already been made; the caller does not need
        // to subscribe for the listener to be called.
        return observable
    }

    override fun getUserIntegral(userId: Long, onHttpResponseListenner: OnHttpResponseListenner2<UserIntegral>?): Observable<BaseModle<UserIntegral>> {
        var observable = ForumHttpServer.forumHttpApi.getUserIntegral(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(object : ApiObserver<BaseModle<UserIntegral>>() {

            override fun onSubscribe(d: Disposable) {
                onHttpResponseListenner?.run {
                    onSubscribe(d)
                }
            }

            override fun onSuccess(resultInfo: BaseModle<UserIntegral>) {
                resultInfo.resInfo?.run {
                    onHttpResponseListenner?.onSuccsess(this)
                }
            }

            // No cache fallback here: the listener gets the failed response's resInfo, or null
            // when there was no response, along with the error.
            override fun onFailure(result: BaseModle<UserIntegral>?, e: Throwable) {
                XlogApi.e("TopicDetailActivityModuleImp", "getUserIntegral onFailure e = ${Log.getStackTraceString(e)}")
                onHttpResponseListenner?.run {
                    onFailure(result?.resInfo, e)
                }
            }

            override fun onComplete() {
            }
        })
        return observable
    }

    override fun rewardsTopic(userId: Long, topicId: Long, goodsId: Long, onHttpResponseListenner: OnHttpResponseListenner2<Int>?): Observable<BaseModle<Int>> {
        var observable = ForumHttpServer.forumHttpApi.rewardsTopic(userId, topicId, goodsId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(object : ApiObserver<BaseModle<Int>>() {

            // The Disposable is forwarded, so callers can cancel a reward request through
            // the listener.
            override fun onSubscribe(d: Disposable) {
                onHttpResponseListenner?.run {
                    onSubscribe(d)
                }
            }

            override fun onSuccess(resultInfo: BaseModle<Int>) {
                // Only a non-null Int result reaches the listener's onSuccsess.
                resultInfo.resInfo?.run {
                    onHttpResponseListenner?.onSuccsess(this)
                }
            }

            override fun onFailure(result: BaseModle<Int>?, e: Throwable) {
                XlogApi.e("TopicDetailActivityModuleImps", "rewardsTopic onFailure e = ${Log.getStackTraceString(e)}")
                onHttpResponseListenner?.run {
                    onFailure(result?.resInfo, e)
                }
            }

            override fun onComplete() {
            }
        })
        return observable
    }


}
