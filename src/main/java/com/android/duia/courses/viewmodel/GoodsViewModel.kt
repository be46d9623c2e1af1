/*
 * Loads a goods list for one sku and course type, marks which goods the signed-in user has bought
 * or whose class has expired, and publishes the result with a loading, loaded or error state.
 * Callers observe getGoodsList(), networkState and userClasses, and reading the goods list for the
 * first time starts a load. refresh() picks the path from courseType. Types 1 and 2 first fetch
 * the user's classes when logged in, type 2 merges two goods requests into one list, and other
 * types make a single request.
 */
package com.android.duia.courses.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.duia.courses.model.GoodsBean
import com.android.duia.courses.net.CourseHelper
import com.android.duia.courses.net.NetworkState
import com.evdanix.module_frame.ai_class.AiClassFrameHelper
import com.evdanix.module_frame.ai_class.ClassListBean
import com.evdanix.tool_core.net.MVPModelCallbacks

import session.UserSession

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * skuId is read on every request, so changing it and then calling refresh() fetches goods for the
 * new sku.
 */
class GoodsViewModel(var skuId: Int, private val courseType: Int) :
    ViewModel() {
    /**
     * The first read builds the LiveData and calls refresh(). Its results arrive later on the main
     * thread and are posted into this same LiveData.
     */
    private val goodsBeanList by lazy {
        MutableLiveData<ArrayList<GoodsBean>>().also {
            refresh()
        }
    }

    /**
     * Holds a copy of the last merged result. Each merged fetch publishes its own new list, so
     * observers never see a list they hold being emptied.
     */
    internal val goodsBeanListCopy = ArrayList<GoodsBean>()
    /**
     * Holds only the classes whose courseType is 1 or whose classCourseType is 17, as filtered in
     * fetchUserClasses.
     */
    val userClasses = MutableLiveData<ArrayList<ClassListBean>>()

    val networkState = MutableLiveData<NetworkState>()

    private val disposables = CompositeDisposable()

    fun getGoodsList(): LiveData<ArrayList<GoodsBean>> = goodsBeanList

    /**
     * Clearing the disposables drops pending requests, so their callbacks no longer write to the
     * LiveData after the ViewModel is gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun refresh() {
        when (courseType) {
            1, 2 -> {
                fetchUserClasses()
            }
            else -> {
                fetchData()
            }
        }
    }

    /**
     * Sends one request for courseType and publishes resInfo as it is. The purchased and expired
     * flags are set only when courseType is 1 and a class list was given.
     */
    private fun fetchData(list: List<ClassListBean>? = null) {
        networkState.value = NetworkState.LOADING
        CourseHelper.makeRequest().getGoodsListByType(skuId, courseType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                networkState.value = NetworkState.LOADED
                val resInfo = it.resInfo
                if (courseType == 1) {
                    // For example, classes with ids 7 and 9 give the set {7, 9}, so a goods item
                    // whose classTypeId is 7 becomes purchased.
                    val set = list?.map { it.classTypeId }?.toSet()
                    set?.let {
                        resInfo?.map {
                            it.purchased = set.contains(it.classTypeId)
                            if (it.purchased && list != null) {
                                // a purchased class of type 6 marks the goods as expired
                                it.expired = list.filter { b -> b.classTypeId == it.classTypeId }
                                    .let {
                                        // The filtered list cannot be empty because purchased
                                        // means the id is in the set, and only the first matching
                                        // class decides expiry.
                                        it[0].type == 6
                                    }
                            }

                        }
                    }
                }
                goodsBeanList.value = resInfo
            }, {
                networkState.value = NetworkState.error(it.message)
                it.printStackTrace()
            }).let { disposables.add(it) }
    }

    /**
     * Sends requests for type 1 and type 0 together and flags each result against the user's
     * classes. The flagged items are appended to one list in whatever order the answers arrive. An
     * error from either request ends the stream and reports the error.
     */
    private fun fetchDataMerge(list: List<ClassListBean>? = null) {
        networkState.value = NetworkState.LOADING
        // A fresh list per fetch stops a repeated refresh from appending to the previous result.
        val merged = ArrayList<GoodsBean>()
        // Counts answers, including empty ones, so a list is still published when one request
        // returns nothing.
        var number = 0
        val allGoods = CourseHelper.makeRequest().getGoodsListByType(skuId, 0)
        Observable.merge(CourseHelper.makeRequest().getGoodsListByType(skuId, 1),
                allGoods)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                number++
                val resInfo = it.resInfo
                if (resInfo != null && resInfo.size > 0) {
                    val set = list?.map { it.classTypeId }?.toSet()
                    set?.let {
                        resInfo.map {
                            it.purchased = set.contains(it.classTypeId)
                            if (it.purchased && list != null) {
                                it.expired = list.filter { b -> b.classTypeId == it.classTypeId }
                                    .let {
                                        it[0].type == 6
                                    }
                            }
                        }
                    }
                    merged.addAll(resInfo)
                }
                // publish only after both merged requests have answered
                if (number==2){
                    networkState.value = NetworkState.LOADED
                    // Refills the copy from the same merged items before the new list is
                    // published.
                    goodsBeanListCopy.clear()
                    goodsBeanListCopy.addAll(merged)
                    goodsBeanList.value = merged
                }
            }, {
                networkState.value = NetworkState.error(it.message)
                it.printStackTrace()
            }).let { disposables.add(it) }
    }

    /**
     * Picks the path used when no class list is available, so goods are still loaded without
     * purchase flags.
     */
    private fun fetchDataWithUserClassNUll() {
        if (courseType == 2) {
            fetchDataMerge(null)
        }else{
            fetchData(null)
        }
    }

    /**
     * Logged-out users skip the class lookup and go straight to loading goods. A failed class
     * lookup sets only the error state and loads no goods.
     */
    private fun fetchUserClasses() {
        if (UserSession.isLoggedIn()) {
            AiClassFrameHelper.getClassListByNet(object : MVPModelCallbacks<Any> {
                override fun onError(e: Throwable?) {
                    networkState.value = NetworkState.error(e?.message)
                }

                override fun onException(model: com.evdanix.tool_core.net.BaseModel<Any>?) {
                    networkState.value = NetworkState.error("")
                }

                override fun onSuccess(data: Any?) {
                    AiClassFrameHelper.getClassList()?.let {
                            // The filtered classes are stored before the goods request, so
                            // fetchData or fetchDataMerge reads them back from userClasses.value.
                            userClasses.value = it.filter {
                                it.courseType == 1 || it.classCourseType == 17
                            }.let {
                                ArrayList(it)
                            }

                        if (courseType == 2) {
                            fetchDataMerge(userClasses.value)
                        }else{
                            fetchData(userClasses.value)
                        }
                        return
                    }
                    // Reached when the helper has no cached class list after a successful call.
                    fetchDataWithUserClassNUll()
                }

            })
        } else {
            fetchDataWithUserClassNUll()
        }
    }
}
