/*
 * Loads practice-screen data over the forum HTTP API and hands results to a caller's listener on
 * the Android main thread. Each request runs on the IO scheduler, and every subscription's
 * Disposable is passed to the listener's onSubscribe so the caller can cancel it. The category
 * list needs two requests in order: the category map is fetched first, and only once it arrives is
 * the page-number list requested and merged with it by position. Failures from any request reach
 * the listener's onFailure with null data and the original throwable.
 */
package com.evdanix.duiba.luntan.practice.model

import android.util.Log
import com.evdanix.duiba.base_core.http.ApiObserver
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2
import com.evdanix.duiba.luntan.bean.AnswersBean
import com.evdanix.duiba.luntan.bean.CateNameBean
import com.evdanix.duiba.luntan.bean.PracticeDataBean
import com.evdanix.duiba.luntan.bean.TopicPageNumBean
import com.evdanix.duiba.luntan.http.ForumHttpServer
import session.UserSession
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PracticeModel : PracticeIMP {

    override fun getAnswer(onHttpResponseListenner: OnHttpResponseListenner2<AnswersBean>) {
        Log.e("PracticeModel", "getAnswer:")
        ForumHttpServer.forumHttpApi.realAnswer("Y").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver<BaseModle<List<AnswersBean>>>() {
                    override fun onSubscribe(d: Disposable) {
                        onHttpResponseListenner?.onSubscribe(d)
                    }

                    override fun onSuccess(baseModule: BaseModle<List<AnswersBean>>) {
                        Log.e("PracticeModel", "getAnswer:baseModule:${baseModule.resInfo}")
                        // When resInfo is null or empty the listener hears nothing, neither
                        // success nor failure; otherwise only the first answer in the list is
                        // delivered.
                        if (baseModule?.resInfo.isNullOrEmpty()) {
                            return
                        }
                        val answers = baseModule?.resInfo
                        onHttpResponseListenner?.onSuccsess( answers?.get(0))
                    }

                    override fun onFailure(baseModule: BaseModle<List<AnswersBean>>?, e: Throwable) {
                        Log.e("PracticeModel", "getAnswer:onFailure:${baseModule?.stateInfo}")
                        // The response body is only logged; the listener gets null data and just
                        // the throwable.
                        onHttpResponseListenner?.onFailure(null, e)
                    }

                    override fun onComplete() {
                    }


                })
    }

    override fun getCategoryNameList(onHttpResponseListenner: OnHttpResponseListenner2<List<PracticeDataBean>>?) {
        Log.e("PracticeModel", "getCategoryNameList:")
        ForumHttpServer.forumHttpApi.findSkuAndCateName(UserSession.getSkuId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver<BaseModle<Map<String, List<CateNameBean>>>>() {
                    override fun onSubscribe(d: Disposable) {
                        onHttpResponseListenner?.onSubscribe(d)
                    }

                    override fun onSuccess(baseModule: BaseModle<Map<String, List<CateNameBean>>>) {
                        Log.e("PracticeModel", "getCategoryNameList:baseModule:${baseModule.resInfo}")
                        // A null map ends here without calling the listener, and the page-number
                        // request is never made.
                        val map = baseModule?.resInfo ?: return
                        //根据类型名称获取每日一练页数
                        ForumHttpServer.forumHttpApi.getTodayTopicPageNum().subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : ApiObserver<BaseModle<List<TopicPageNumBean>>>() {
                                    override fun onSubscribe(d: Disposable) {
                                        // The nested request's Disposable goes to the same
                                        // listener, so disposing everything the caller collected
                                        // cancels both requests.
                                        onHttpResponseListenner?.onSubscribe(d)
                                    }

                                    override fun onSuccess(modle: BaseModle<List<TopicPageNumBean>>) {
                                        val practice = ArrayList<PracticeDataBean>()
                                        val cateModleList = modle?.resInfo
                                        val keys = map.keys.toList()
                                        // A null page-number list ends here without calling the
                                        // listener.
                                        if (cateModleList != null) {
                                            // Categories and page numbers are matched only by
                                            // index i over all keys, skipped ones included, so the
                                            // page-number list must have an entry at every index
                                            // reached. Example: keys [A (empty), B, C] skip A,
                                            // give B entry 1 and C entry 2, and leave no item
                                            // selected, since isSelect is true only for index 0.
                                            for (i in keys.indices) {
                                                if (map[keys[i]] == null || map[keys[i]]?.isEmpty() == true) continue
                                                val practiceDataBean = PracticeDataBean()
                                                practiceDataBean.cateName = keys[i]
                                                practiceDataBean.cateNameBeans = map[keys[i]]
                                                practiceDataBean.pageNumBean = cateModleList[i]
                                                practiceDataBean.isSelect = i == 0
                                                practice.add(practiceDataBean)
                                            }
                                            // The list may be empty if every category was empty;
                                            // it is still delivered.
                                            onHttpResponseListenner?.onSuccsess(practice)
                                        }
                                    }

                                    // A failure of the page-number request is passed on to the
                                    // caller as a failure.
                                    override fun onFailure(baseModule: BaseModle<List<TopicPageNumBean>>?, e: Throwable) {
                                        onHttpResponseListenner?.onFailure(null, e)
                                    }

                                    override fun onComplete() {
                                    }
                                })


                    }

                    override fun onFailure(baseModule: BaseModle<Map<String, List<CateNameBean>>>?, e: Throwable) {
                        onHttpResponseListenner?.onFailure(null, e)
                    }

                    override fun onComplete() {
                    }


                })
    }

}
