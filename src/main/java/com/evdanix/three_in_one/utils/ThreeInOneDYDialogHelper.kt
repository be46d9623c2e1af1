/*
 * Fetches screen-push data for the activity's sku on an io thread and handles the result on the
 * main thread. When a bean arrives and the shared BroadCastEvent.isShowing is false, it shows a
 * bottom dialog and sets that flag, which blocks later calls from stacking another dialog; this
 * file only ever sets it to true. The subscription is tied to the activity and disposed at
 * ON_DESTROY.
 */
package com.evdanix.three_in_one.utils

import androidx.fragment.app.FragmentActivity

import com.evdanix.three_in_one.model.BroadCastEvent
import com.evdanix.three_in_one.model.ThreeInOneDYScreenPushBean
import com.evdanix.three_in_one.net.ThreeInOneHelper
import com.evdanix.three_in_one.ui.ThreeInOneDYBottomDialog

import sku.SkuHelper2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 调用电销弹窗
 */
object ThreeInOneDYDialogHelper {


    fun showDYDialog(activity: FragmentActivity, onDialogShow: (() -> Unit)? = null) {
        // 添加电销弹窗
        val disposable = ThreeInOneHelper.makeBangRequest().getDYScreenPush(SkuHelper2.getSku(activity))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                val bean = model.resInfo as ThreeInOneDYScreenPushBean?
                if (bean != null) {
                    // onDialogShow runs only when a dialog is really shown, not for a null bean or
                    // while one is already marked as showing.
                    if (!BroadCastEvent.isShowing) {
                        val dialog: ThreeInOneDYBottomDialog =
                            ThreeInOneDYBottomDialog.newInstance(bean)
                        dialog.show(activity.supportFragmentManager, "")
                        BroadCastEvent.isShowing = true
                        onDialogShow?.invoke()
                    }
                }
            }, {
                // Request errors are only printed, with no dialog and no callback.
                it.printStackTrace()
            })
        // Disposing at ON_DESTROY drops a pending response, so no dialog is shown on a destroyed
        // activity's fragment manager.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) disposable.dispose()
        })
    }



}
