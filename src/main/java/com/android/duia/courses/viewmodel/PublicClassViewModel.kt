/*
 * Loads public classes for a sku by zipping two requests, the recent list and today's list, into
 * one merged list. It then sorts that list and inserts a header bean before each run of equal
 * start dates. The first sorted class goes to firstClass and the grouped list to publicClasses.
 * networkState moves from LOADING to LOADED, or to an error if either request fails. Subscriptions
 * are held in disposables and cleared in onCleared.
 */
package com.android.duia.courses.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.duia.courses.model.PublicClassBean
import com.android.duia.courses.net.CourseHelper
import com.android.duia.courses.net.NetworkState
import session.UserSession
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlin.comparisons.compareBy

class PublicClassViewModel : ViewModel() {
    val publicClasses = MutableLiveData<ArrayList<PublicClassBean>>()
    val networkState = MutableLiveData<NetworkState>(NetworkState.LOADING)
    val firstClass = MutableLiveData<PublicClassBean>()

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    @SuppressLint("CheckResult")
    fun fetchPublicClasses(skuId: Int) {
        CourseHelper.makeRequest()
            .getMainPagePublicClassRecent(skuId, 3, UserSession.getUserId().toInt())
            .zipWith(
                CourseHelper.makeRequest().getTodayPublicClass(
                    skuId, 1, UserSession.getUserId().toInt()
                )
            ) { list1, list2 ->
                val data = arrayListOf<PublicClassBean>()
                val array1 = list1.resInfo
                val array2 = list2.resInfo
                if (!array1.isNullOrEmpty()) {
                    data.addAll(array1)
                }
                if (!array2.isNullOrEmpty()) {
                    data.addAll(array2)
                }

                // The merged list replaces list1's resInfo, so the result keeps list1's other
                // fields and drops list2's wrapper.
                return@zipWith list1.apply {
                    resInfo = data
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val sortedData = it.resInfo
                // Order by start date, then by state rank
                sortedData?.sortWith(compareBy(
                    { data -> data!!.startDate },
                    { data ->
                        when (data!!.states) {
                            // Within one start date this puts unknown states first (-1), then
                            // state 1, then 0, then 2. For example, states 2, 1 and 7 on the same
                            // date sort as 7, 1, 2.
                            2 -> 2
                            0 -> 1
                            1 -> 0
                            else -> -1
                        }
                    })
                )
                if (!sortedData.isNullOrEmpty()) {
                    // Read before headers are inserted, so it comes from the fetched classes.
                    // postValue delivers it asynchronously, possibly after publicClasses is set
                    // below.
                    firstClass.postValue(sortedData[0])
                }

                sortedData?.apply {
                    // groupBy keeps keys in first-seen order, so after sorting the groups follow
                    // ascending start date. For example, dates A, A, B become header A, a1, a2,
                    // header B, b1.
                    val group = this.groupBy { data -> data.startDate }
                    this.clear()
                    group.forEach {
                        val publicClassBean = PublicClassBean()
                        publicClassBean.isGroup = true
                        publicClassBean.startDate = it.value[0].startDate
                        this.add(publicClassBean)
                        this.addAll(it.value)
                    }
                }
                networkState.value = NetworkState.LOADED
                publicClasses.value = sortedData
            }, {
                networkState.value = NetworkState.error(it.message)
            }).let { disposables.add(it) }
    }
}
