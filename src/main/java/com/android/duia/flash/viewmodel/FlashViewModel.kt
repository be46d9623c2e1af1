/*
 * Holds flash-sale goods data and a filtered recent-purchase list for one skuId as LiveData. Each
 * is loaded through RxJava on the io scheduler and published on the main thread. Each LiveData is
 * created lazily, and creating it starts its first fetch, so the first getFlashData or
 * getPaidUserList call triggers that request. refresh reissues both requests, and every
 * subscription goes into one CompositeDisposable that onCleared clears.
 */
package com.android.duia.flash.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.duia.flash.model.CommodityBuyRecordBean
import com.android.duia.flash.model.FlashBean
import com.android.duia.flash.net.FlashHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class FlashViewModel(var skuId:Int) : ViewModel() {

    private val disposables = CompositeDisposable()


    /**
     * The also block runs fetchData while the field is being initialised; the result callback
     * reads flashBean only later, after the lazy value exists.
     */
    private   val flashBean: MutableLiveData<FlashBean> by lazy {
        MutableLiveData<FlashBean>().also {
            fetchData()
        }
    }
    private val paidUsers:MutableLiveData<List<CommodityBuyRecordBean>> by lazy {
        MutableLiveData<List<CommodityBuyRecordBean>>().also {
            fetchPaidUsers()
        }
    }

    private fun fetchData(){

        val disposable = FlashHelper.makeRequest()
                .getFlashSaleGoods(skuId,2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    flashBean.value = it.resInfo
                },{
                    // A failed request publishes null, so observers must treat null as the error
                    // case.
                    flashBean.value = null
                    it.printStackTrace()
                })
        disposables.add(disposable)
        if(!disposable.isDisposed){

        }
    }
    private  fun fetchPaidUsers(){
        val disposable = FlashHelper
                .makeOrderRequest()
                .getRecentBuyRecord(skuId)
                .map { (list) ->
                    // keep only purchases made within the last seven days
                    val result = ArrayList<CommodityBuyRecordBean>()
                    val currentTimeMillis = System.currentTimeMillis()
                    list!!.forEach {
                        // The window is 604,800,000 ms: a record bought an hour ago passes, while
                        // one whose buyTime is at or after now is dropped.
                        if(currentTimeMillis-it.buyTime < 24*60*60*7*1000 && currentTimeMillis-it.buyTime >0){
                            result.add(it)
                        }
                    }
                    result
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    paidUsers.value = it
                },{

                })
        disposables.add(disposable)

        if(!disposable.isDisposed){

        }
    }

    fun getFlashData()=flashBean
    fun getPaidUserList() = paidUsers

    override fun onCleared() {
        // Clearing disposes pending requests so their callbacks no longer write to the LiveData
        // once the model is gone.
        disposables.clear()
        super.onCleared()
    }

    fun refresh(){
        fetchData()
        fetchPaidUsers()
    }
}
