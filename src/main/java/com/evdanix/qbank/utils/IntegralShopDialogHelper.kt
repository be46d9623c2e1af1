package com.evdanix.qbank.utils

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.tencent.mars.xlog.Log

/**
 * Opens the integral shop's VIP dialog. The callers open it only when the integral module sold a
 * VIP (IntegralAExportHelper.getVipBySkuAndTime); without that module there is no shop to show.
 */
object IntegralShopDialogHelper {

    @JvmStatic
    fun show(context: Context?, fragmentManager: FragmentManager?) {
        Log.d("IntegralShopDialogHelper", "no integral shop in this program")
    }
}
