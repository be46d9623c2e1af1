package com.evdanix.clockin.module

import android.content.Context
import android.view.View

import com.evdanix.clockin.entity.ClockShare
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2

/**
 * 描述：分享界面module
 **/
interface IClockShareActivityModule {
    /**
     *
     * 获取分享数据
     * @param skuId
     * @param onHttpResponseListenner2
     */
    fun getClockShareInfo(skuId: Int,
                          onHttpResponseListenner2: OnHttpResponseListenner2<ClockShare>)

    /**
     * 保存view为图片并附加APP标识
     *
     * @param  context
     * @param  targetView
     * @return jpg 的路径
     */
    fun saveViewShotAppendAppLabel(context: Context, targetView: View?): String

}
