/*
 * Loads the video category list, but only when the network is connected; otherwise it shows a
 * network error toast. On success it sorts the categories by ascending position and passes them to
 * the view contract. Errors and exceptions pass null, so the view treats null as a failure. A null
 * or empty success list triggers no callback.
 */
package com.evdanix.wulivideo.ui.tspeak.presenter

import android.app.Activity
import android.util.Log

import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.net.BaseModel
import com.evdanix.tool_core.net.MVPModelCallbacks
import com.evdanix.wulivideo.entity.CategoryEntity

import duia.duiaapp.wulivideo.R

import network.NetworkUtils2

import contract.TSpeakViewContract

import model.TSpeakModelImpl

class TSpeakPresenterNew(model: TSpeakViewContract, activity: Activity) {
    var mModel: TSpeakViewContract? = model
    var activity: Activity? = activity
    private var mModelImpl: TSpeakModelImpl? = TSpeakModelImpl()

    private fun getCategory() {
        mModelImpl?.loadCategory(object : MVPModelCallbacks<MutableList<CategoryEntity>> {
            override fun onSuccess(data: MutableList<CategoryEntity>?) {
                if (data!=null){
                    if (data.isNotEmpty()) {
                        // bubble sort by ascending position
                        for (i in data.indices) {
                            // Each pass moves the largest remaining position to the end, so the
                            // inner range shrinks by i. For positions [3,1,2], pass 0 gives
                            // [1,2,3] and pass 1 changes nothing. The strict > keeps equal
                            // positions in their received order.
                            for (j in 0 until data.size - 1 - i) {
                                if (data[j].position > data[j + 1].position) {
                                    val temp = data[j]
                                    data[j] = data[j + 1]
                                    data[j + 1] = temp
                                }
                            }
                        }
                        mModel?.categoryData(data)
                    }
                }
            }


            override fun onError(e: Throwable) {
                mModel?.categoryData(null)
            }

            override fun onException(model: BaseModel<MutableList<CategoryEntity>>?) {
                mModel?.categoryData(null)
            }
        })
    }

    fun getCategoryData() {
        Log.e("changeRecyclerView", "老实说接口请求")
        // With no activity, isConnected gets null, and the toast is skipped because the string
        // lookup is null.
        if (NetworkUtils2.isConnected(activity))
            getCategory()
        else activity?.resources?.getString(R.string.tspeak_net_error_tip)?.let {
            ToastHelper.show(it)
        }
    }
}
