/*
 * Decides whether the forum reward feature is shown by reading the boolean
 * lunTanNeadDianTaiGiftGiving from the application's manifest meta-data, logging the whole
 * meta-data bundle first.
 */
package com.evdanix.duiba.luntan.giftgiving

import android.content.Context
import android.content.pm.PackageManager

import com.tencent.mars.xlog.Log

class GiftGivingConfig {

    //判断 是否需要展示 打赏功能
    fun lunTanShowDianTaiGiftGiving(context:Context):Boolean{
        var  applicationInfol = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        var metaDatas =  applicationInfol.metaData
        // Missing meta-data or a missing key both give false.
        var lunTanNeadDianTaiGiftGiving =  metaDatas?.getBoolean("lunTanNeadDianTaiGiftGiving",false) ?: false
        Log.d("GiftGivingConfig", "metaDatas =  " + metaDatas?.toString())
        if (lunTanNeadDianTaiGiftGiving){
            return true
        }else{
            return false
        }
    }
}
