/*
 * Fills a share view with the user's avatar and a QR code whose URL carries the course id and the
 * chapter and lecture currently playing.
 */
package com.evdanix.duiavideomodule

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.evdanix.duiavideomiddle.net.UrlManager
import com.evdanix.duiavideomiddle.utils.BannerLoader
import com.evdanix.ssx.lib_common.ui.widget.CircleImageView
import session.UserSession

internal class ShareQrCodeBinder(private val activity: DuiaVideoPlayerActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // The avatar is loaded asynchronously by Glide from the session's picture URL.
        val photo = view.findViewById<CircleImageView>(R.id.iv_content_user_photo)
        //用户的头像
        Glide.with(photo).load(UserSession.getPicUrl()).into(photo)
        // The QR bitmap is sized to the ImageView's current width and height, which are zero
        // before layout, so this should run after the view is measured.
        val iv_share_qcode = view.findViewById<ImageView>(R.id.iv_share_qcode)
        //二维码本身大小
        iv_share_qcode.setImageBitmap(
            BannerLoader.createQrBitmap(
                "${UrlManager.shareWxUrlHost}?id=${activity.videoData?.courseId}&chapter=${activity.playingChapterId}&lecture=${activity.playingVideoId}&is_vip_course=0&is_study=0&shareType=true",
                iv_share_qcode.width,
                iv_share_qcode.height
            )
        )
    }

}
