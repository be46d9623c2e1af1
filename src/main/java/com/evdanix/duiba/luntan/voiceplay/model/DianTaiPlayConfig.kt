package com.evdanix.duiba.luntan.voiceplay.model

import android.content.Context
import com.umeng.onlineconfig.OnlineConfigAgent

/**
 * 电台播放的在线开关：没有下发时都是关闭的。
 */
class DianTaiPlayConfig {

    /** 论坛首页是否显示电台播放悬浮窗 */
    fun lunTanNeadForumHomePageDianTaiPlayFloatingWindow(context: Context): Boolean =
            OnlineConfigAgent.getInstance().getConfigParams(context, "lunTanNeadForumHomePageDianTaiPlayFloatingWindow") == "1"

    /** 电台播放页是否显示"查看帖子"按钮 */
    fun lunTanNeadDianTaiPlayActivityJumpToTopicDetailActivityBt(context: Context): Boolean =
            OnlineConfigAgent.getInstance().getConfigParams(context, "lunTanNeadDianTaiPlayActivityJumpToTopicDetailActivityBt") == "1"
}
