package com.megvii.livenesslib

/**
 * Results of one face liveness check started by [FaceIdHelper.startDetect]: the preparation, the
 * saved liveness file, and the outcome with the check's biz token.
 */
interface StartDetectCallBack {
    fun onDetectFinish(errorCode: Int, errorMessage: String, bizToken: String)

    fun onPreDetectFinish(errorCode: Int, errorMessage: String)

    fun onLivenessFileCallback(livenessFilePath: String)
}
