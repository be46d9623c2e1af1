/*
 * Declares the single operation for switching playback to new video URLs with a title and optional
 * exam data.
 */
package com.evdanix.duiavideomodule

import com.evdanix.duiavideomiddle.bean.VideoUrlInfoBean
import com.evdanix.video.model.FlutterVideo

interface IVideoOperation {
    fun videoPlaySwitch(videos: List<VideoUrlInfoBean>, title: FlutterVideo?, examdata: ArrayList<HashMap<String, Any>>?, isLockRefresh: Boolean = false)
}
