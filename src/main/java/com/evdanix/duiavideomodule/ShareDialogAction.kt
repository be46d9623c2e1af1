/*
 * Handles the share dialog click by saving the share image locally, then sharing it with the
 * player title and a fixed message.
 */
package com.evdanix.duiavideomodule

import com.blankj.utilcode.util.ToastUtils
import com.evdanix.duiavideomiddle.player.DuiaVideoPlayer

/**
 * 分享弹框回调的点击事件
 */
internal class ShareDialogAction(private val activity: DuiaVideoPlayerActivity) {
    /**
     * Suspends while the image is saved, so it must be called from a coroutine.
     */
    suspend fun invoke() {
        //先把分享图保存到本地,成功后再分享
        val shareImg = activity.saveShareView2Local()
        if (shareImg != null) {
            activity.goShare(
                1,
                activity.findViewById<DuiaVideoPlayer>(R.id.detail_player).tv_title?.text.toString(),
                "我正在学习这节课程，长按二维码进入小程序和我一起学习吧",
                shareImg
            )
        } else {
            // Shown when saving returned null.
            ToastUtils.showShort("分享失败,请检查手机空间是否充足!")
        }
    }
}
