package com.megvii.livenesslib

/**
 * Receives the results that FaceIdHelper.startDetect forwards, including the liveness file path.
 */
interface StartDetectCallBack {
    /**
     * @param errorCode   返回码
     * @param errorMessage   返回码描述信息
     */
    fun onDetectFinish(errorCode: Int, errorMessage: String, delta: String)

    fun onLivenessFileCallback(livenessFilePath: String)

    /**
     * @param errorCode   返回码
     * @param errorMessage   返回码描述信息
     */
    fun onPreDetectFinish(errorCode: Int, errorMessage: String)
}
