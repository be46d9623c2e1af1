/*
 * Wraps a view's click stream so that only the first click in each two-second window reaches the
 * listener.
 */
package com.evdanix.duiba.duiabang_core.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.duiba.base_core.global.config.ApkLevelHelper
import com.evdanix.duiba.duiabang_core.baseui.ViewClickLister
import com.tencent.mars.xlog.Log
import io.reactivex.functions.Consumer
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

/**
 *  防止控件重复点击
 */
object ViewClickUtils {

    fun clicks(view: View?, callBack: ViewClickLister?) {
        // A null view returns without subscribing, so no listener is attached.
        if (view == null)return
            // throttleFirst lets clicks at 0 s and 2.5 s through but drops one at 1 s, because
            // each click that passes opens a two-second window. Errors are logged, and they are
            // rethrown at any APK level other than release.
            RxView.clicks(view).throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(Consumer {
                        callBack?.click(view)
                    }, Consumer { throwable ->
                        Log.printErrStackTrace("ClickView", throwable, "UTF-8", "")
                        if (ApkLevelHelper.APK_LEVEL != ApkLevelHelper.APK_LEVEL_RELEASE) throw throwable
                    })
    }

    // recyclerView item 点击分发，暂未实现
    fun itemClick(recyclerView: RecyclerView) {
    }


}
