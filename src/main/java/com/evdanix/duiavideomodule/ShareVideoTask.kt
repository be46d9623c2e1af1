/*
 * Chooses the share image and text for the current video, then asks the view model for share info
 * using the app id, course and playing video.
 */
package com.evdanix.duiavideomodule

import appinfo.AppInfo2
import com.evdanix.tool_core.helper.AppContextHelper
import config.ConfigManager

internal suspend fun DuiaVideoPlayerActivity.shareVideoTask(
    platFromType: Int,
    picPath: String?,
    content: String?,
    title: String?
) {
    val shareVideoKtxcx: String =
        ConfigManager.getInstance().getString(AppContextHelper.getContext(), "share_video_ktxcx")
    // Only the exact config string "true" turns this on; empty or any other value leaves it off.
    val isOpenKtx = shareVideoKtxcx.isNotEmpty() && shareVideoKtxcx == "true"
    //使用小程序
    val shareLocalPath: String?
    val mShareContent: String?
    if (1 == platFromType && isOpenKtx && picPath == null) {
        shareLocalPath = saveShareView2Local()
        mShareContent = "我正在学习这节课程，长按二维码进入小程序和我一起学习吧"
    } else {
        shareLocalPath = picPath
        mShareContent = content
    }

    // Throws if videoData is null.
    mDuiaVideoPlayerViewModel.getVideoShareInfo(AppInfo2.getAppId(), platFromType, title, mShareContent, shareLocalPath, videoData!!.courseId,playingVideoId)
}
