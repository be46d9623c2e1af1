package com.megvii.livenesslib

/**
 * Receiver of the biz token that [FaceIdHelper.getBizToken] asks for (the app asks its own server
 * through LoginApi instead).
 */
interface BizTokenCallback
