/*
 * Reads the distribution channel through BannerApi and falls back to a fixed debug channel when
 * none is found.
 */
package com.evdanix.duiba.base_core.global.config

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.evdanix.tool_core.utils.BannerApi

class ChannelHelper{
        companion object {
            /**
             * 读取不到渠道时使用的默认渠道
             */
            val CHANNEL_TEST = "debug"
        }

        fun getChannel(context: Context):String?{
            val channel =  BannerApi.readChannel(context)
            Log.d("ChannelHelper", "channel = $channel")
            // Null and empty both map to CHANNEL_TEST, so callers always get a non-empty string.
            return if (TextUtils.isEmpty(channel)) CHANNEL_TEST else channel
        }
}
