package com.evdanix.mock.utils;

import android.graphics.Bitmap;

import com.evdanix.qbank.utils.QrCodeUtils;

/**
 * The QR code of a mock exam share poster. The QR encoding is the question bank's
 * (QrCodeUtils), which has no encoder in this build: the poster then shows no code.
 */
public class ImageLoader {
    public static Bitmap createQrCode(String content, int width, int height) {
        return QrCodeUtils.createQrCodeBitmap(content, width, height, null, QrCodeUtils.getQrCodeDirPath() + "mock_qr.png");
    }
}
