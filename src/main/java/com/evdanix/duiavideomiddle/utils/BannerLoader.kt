package com.evdanix.duiavideomiddle.utils

import android.graphics.Bitmap
import com.evdanix.qbank.utils.QrCodeUtils

/**
 * Pictures of the video part's share cards.
 */
object BannerLoader {
    /** A QR code of [content] at the given size (kept as the share card's qr file), null if it can't be made. */
    @JvmStatic
    fun createQrBitmap(content: String, width: Int, height: Int): Bitmap? =
        QrCodeUtils.createQrCodeBitmap(content, width, height, null, QrCodeUtils.getQrCodeDirPath() + "video_share_qr.png")
}
