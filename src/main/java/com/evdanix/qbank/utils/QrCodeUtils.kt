package com.evdanix.qbank.utils

import android.graphics.Bitmap
import java.io.File

/**
 * The QR code of a question bank poster: what it points to (the poster page of the classify, sku
 * and app) and where its image is kept. No QR encoder library is in this build, so no bitmap is
 * made and the poster keeps its placeholder.
 */
object QrCodeUtils {

    @JvmStatic
    fun buildQrContent(classifyId: Any?, skuCode: Int, appType: Int): String =
        "tiku/poster/poster?classifyId=$classifyId&skuId=$skuCode&appType=$appType"

    @JvmStatic
    fun getQrCodeDirPath(): String {
        val dir = File(AppContextProvider.context().cacheDir, "qrcode")
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath + File.separator
    }

    /** Encodes content as a QR bitmap of this size with the logo in its centre, saved to filePath. */
    @JvmStatic
    fun createQrCodeBitmap(content: String, width: Number, height: Number, logo: Bitmap?, filePath: String): Bitmap? = null
}
