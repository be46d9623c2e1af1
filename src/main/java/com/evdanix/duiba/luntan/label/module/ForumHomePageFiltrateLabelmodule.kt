/*
 * Loads two things for the forum home page: an ad banner list and the filter labels of a group id.
 * The banner fetch is callback-based and is wrapped in an Observable that emits one list, empty
 * when the fetch reports an error, then completes. The label request runs on the io scheduler,
 * delivers on the main thread, is bound to the fragment lifecycle and reports to an optional
 * listener. On some failures it reads a locally cached response for the same URL and gid and gives
 * that to the listener.
 */
package com.evdanix.duiba.luntan.label.module

import android.util.Log
import com.evdanix.duiba.base_core.api.xlog.XlogApi
import com.evdanix.duiba.base_core.http.ApiObserver
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.HttpUrlUtils
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner
import com.evdanix.duiba.base_core.http.cache.HttpCacheHelper
import com.evdanix.duiba.base_core.kt.ext.httpApiFailureCause
import com.evdanix.duiba.base_core.kt.ext.HttpApiWrongState
import com.evdanix.duiba.luntan.http.ForumHttpServer
import com.evdanix.duiba.luntan.label.entity.LabelLunTanHomeSearch
import com.evdanix.posters.model.PosterBean
import com.evdanix.posters.utils.PosterManager
import com.google.gson.reflect.TypeToken
import com.trello.rxlifecycle2.components.support.RxFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ForumHomePageFiltrateLabelmodule {

    /**
     * 话题 广告
     */
    fun getLunTanAd(rxFragment: RxFragment, subscriber: io.reactivex.Observer<List<PosterBean>>) {

        // Fetch errors become an empty list instead of onError, so the subscriber always sees a
        // normal emission and completion. requireContext runs inside this block and throws if the
        // fragment is detached, and RxJava routes that to onError.
        Observable.create<List<PosterBean>> { emitter ->
            PosterManager.fetchBannerData(
                rxFragment.requireContext(), displayArea = "0",position = 4, onSuccess = { data ->
                    emitter.onNext(data)
                    emitter.onComplete()
                }, onError = {
                    emitter.onNext(emptyList())
                    emitter.onComplete()
                }
            )

        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber)
    }

    /**
     * 话题 筛选标签
     */
    fun getTopicListLunTanHomeMainFiltrateLabel(
        rxFragment: RxFragment,
        groupId: Long,
        onHttpResponseListenner: OnHttpResponseListenner<List<LabelLunTanHomeSearch>>?
    ): Observable<BaseModle<List<LabelLunTanHomeSearch>>> {
        var observable: Observable<BaseModle<List<LabelLunTanHomeSearch>>> = ForumHttpServer.forumHttpApi.getTopicListLunTanHomeMainFiltrateLabel(groupId)
        // bindToLifecycle ends the subscription at the matching fragment lifecycle event, so
        // listener callbacks stop once the fragment goes away.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(rxFragment.bindToLifecycle()).subscribe(object : ApiObserver<BaseModle<List<LabelLunTanHomeSearch>>>() {
                override fun onFailure(baseModule: BaseModle<List<LabelLunTanHomeSearch>>?, throwable: Throwable) {
                    XlogApi.e("ForumHomePageFiltrateLabelmodule", "getTopicListLunTanHomeMainFiltrateLabel onFailure e = ${Log.getStackTraceString(throwable)}")
                    // These two causes pass the server's resInfo straight through, which may be
                    // null. Any other cause falls back to the cache.
                    if (throwable.httpApiFailureCause == HttpApiWrongState.FAILURE_CAUSE_NO_INFO || throwable.httpApiFailureCause == HttpApiWrongState.FAILURE_CAUSE_WRONGSTATE) {
                        onHttpResponseListenner?.onFailure(baseModule?.resInfo, throwable)
                    } else {
                        // 其他失败时回退到本地缓存
                        var url: String = HttpUrlUtils.baseUrl + "label/g-lbs"
                        var paramNames: Map<String, Any> = mapOf("gid" to groupId)
                        // Without a listener the cache is never read.
                        onHttpResponseListenner?.let { listenner ->
                            var cache: BaseModle<List<LabelLunTanHomeSearch>>? = HttpCacheHelper.getCacheObject(url, paramNames, object : TypeToken<BaseModle<List<LabelLunTanHomeSearch>>>() {})
                            // Cached data, or null when nothing is cached, is delivered through
                            // onFailure together with the error, not through onSuccess.
                            listenner.onFailure(cache?.resInfo, throwable)
                        }
                    }
                }

                override fun onSuccess(baseModle: BaseModle<List<LabelLunTanHomeSearch>>) {
                    // A null resInfo produces no callback at all.
                    baseModle.resInfo?.let { onHttpResponseListenner?.onSuccsess(it) }
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

            })
        // Returns the raw request observable, not the scheduled and lifecycle-bound chain
        // subscribed above.
        return observable
    }

}
