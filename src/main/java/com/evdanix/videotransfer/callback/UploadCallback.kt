/*
 * Declares callbacks that report upload completion with a success flag, or a thrown error.
 */
package com.evdanix.videotransfer.callback

/**
 * 上传回调
 */
interface UploadCallback {
    fun onCompleted(isSuccess: Boolean)
    fun onError(e: Throwable)
}
