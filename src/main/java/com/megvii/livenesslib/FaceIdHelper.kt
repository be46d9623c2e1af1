/*
 * Wraps the liveness SDK for a face check. Construction copies the bundled model asset into an
 * app-specific external directory and keeps its absolute path, or null if the copy fails.
 * startDetect then sends that path, the fixed host and API key, and the caller's token to
 * LivenessManager.detect. Each SDK callback is logged and relayed to the caller's
 * StartDetectCallBack.
 */
package com.megvii.livenesslib

import android.content.Context
import android.util.Log
import ij.DetectRequest
import ij.DetectCallback
import ij.LivenessManager
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class FaceIdHelper(context: Context?) {
    val HOST = "https://api.megvii.com"
    val API_KEY = "YOUR_API_KEY"
    var context: Context? = null
    var modelPath: String? = null

    init {
        this.context = context
        // This must follow the assignment above, because saveAssets reads the context field rather
        // than the constructor parameter.
        modelPath = saveAssets("faceidmodel.bin", "model")
    }

    fun getBizToken(callback: BizTokenCallback?) {

    }

    //将模型拷贝到外置存储
    private fun saveAssets(FileName: String, Path: String): String? {
        val filesDir: File = File(context?.getExternalFilesDir("megvii"), Path)
        if (!filesDir.exists()) {
            // mkdirs also creates missing parents; if it fails, no copy is made and modelPath
            // becomes null.
            if (!filesDir.mkdirs()) {
                return null
            }
        }
        val des = File(filesDir, FileName)
        var os: FileOutputStream? = null
        var `is`: InputStream? = null
        try {
            val buffer = ByteArray(1024)
            // FileOutputStream truncates an existing file, so each new instance writes a fresh
            // copy of the model.
            os = FileOutputStream(des)
            `is` = context?.getAssets()?.open(FileName)
            var count = 0
            while (true) {
                if (`is` != null) {
                    count = `is`.read(buffer)
                    // read returns -1 at the end of the asset; any other count is bytes just read.
                    // For example, a 2500-byte asset reads 1024, 1024, 452, then -1.
                    if (count == -1) break
                }
                os.write(buffer, 0, count)
            }
            // This absolute path is what DetectRequest later receives as the model path.
            return des.absolutePath
        } catch (e: java.lang.Exception) {
            // A copy failure is only printed, and control falls through to return null.
            e.printStackTrace()
        } finally {
            try {
                os?.close()
                `is`?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * 开始人脸核验
     *
     * 使用[StartDetectCallBack.onDetectFinish]回调人脸核验结果
     *
     * @param token
     * 用于人脸核身请求的 token 参数
     */
    fun startDetect(token: String, callBack: StartDetectCallBack?) {
        val config = DetectRequest()
        config.setBizToken(token)
        config.setHost(HOST)
        config.setModelPath(modelPath)
        config.setApiKey(API_KEY)
        // Each SDK callback is logged under one tag and relayed with the same arguments; with a
        // null callBack only the logging happens.
        LivenessManager.getInstance()
            .detect(context, config, object : DetectCallback {
                override fun onDetectFinish(
                    errorCode: Int,
                    errorMessage: String,
                    delta: String
                ) {
                    Log.e("faceidv5", "errorCode=" + errorCode + ",errorMessage=" + errorMessage)
                    // The SDK's delta argument is passed into the parameter that
                    // StartDetectCallBack names bizToken.
                    callBack?.onDetectFinish(errorCode,errorMessage,delta)
                }

                override fun onPreDetectFinish(errorCode: Int, errorMessage: String) {
                    Log.e("faceidv5", "errorCode=" + errorCode + ",errorMessage=" + errorMessage)
                    callBack?.onPreDetectFinish(errorCode,errorMessage)
                }

                override fun onLivenessFileCallback(livenessFilePath: String) {
                    Log.e("faceidv5", "livenessFilePath=$livenessFilePath")
                    callBack?.onLivenessFileCallback(livenessFilePath)
                }
            })
        // This is read and logged right after detect is called, not when a callback fires.
        val version = LivenessManager.getInstance().version
        Log.e("faceidv5", "face version=" + version)
    }
}
