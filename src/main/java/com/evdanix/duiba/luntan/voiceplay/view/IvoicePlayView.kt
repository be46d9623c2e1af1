package com.evdanix.duiba.luntan.voiceplay.view

import android.graphics.Bitmap
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.duiabang_core.IView
import com.evdanix.duiba.luntan.voiceplay.entity.CommandShareInfo

/**
 * 电台播放页：背景图与分享配置的返回。
 */
interface IvoicePlayView : IView {
    /** 背景图（模糊前的原图） */
    fun getBlurView(blurView: Bitmap?)

    /** 分享配置 */
    fun getShareInfo(shareinfo: BaseModle<CommandShareInfo>)
}
