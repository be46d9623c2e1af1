/*
 * Declares one listener method that receives a JSON string, a video progress value, a begin sign
 * and a step.
 */
package com.evdanix.videotransfer.callback

/**
 * 视频回调
 */
interface ClassVideoCallback {

    fun onTongjiV1Listener(customJson: String, videoProgress: Long, beginSign: Int, step: Int)
}
