/*
 * Tests microphone permission on devices where it cannot be queried, by actually recording. It
 * opens a 44100 Hz stereo 16-bit AudioRecord on the microphone, starts it and reads one buffer.
 * Failing to construct it, to reach the recording state or to read data counts as no permission,
 * and each path releases any recorder it created.
 */
package com.evdanix.duiba.duiabang_core.utils

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.tencent.mars.xlog.Log

/**
 *  录音权限检查
 * 6.0以下机型无法获得，只能通过audioRecord
 */
fun checkRecorderPermissionUndersix() :Boolean{
    //获取android系统提供的最小缓冲区大小
    val minBufferSize = AudioRecord.getMinBufferSize(44100,
                           AudioFormat.CHANNEL_IN_STEREO,AudioFormat.ENCODING_PCM_16BIT)
    var audioRecord:AudioRecord?= null
    // A constructor or startRecording exception is only logged. In that case audioRecord stays
    // null or not recording, and the check below returns false.
    try{
        //构造函数中的五个参数分别是audioSource(录音源)
        //SAMPLE_RATE_IN_HZ（采样率）
        //CHANNEL_CONFIGURATION(音频通道)
        //AUDIO_FORMAT(音频格式)
        // minBufferSize(缓冲区)
        audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC,
                                            44100,
                                            AudioFormat.CHANNEL_IN_STEREO,
                                            AudioFormat.ENCODING_PCM_16BIT,
                                            minBufferSize)
        audioRecord.startRecording()
    }catch  (e:Exception){
        //没有录音权限时初始化或开始录音会失败
        Log.e("checkRecorderPermissionUndersix", android.util.Log.getStackTraceString(e))
                e.printStackTrace()
    }
    // 根据开始录音判断是否有录音权限
    if (audioRecord == null || audioRecord.recordingState !=AudioRecord.RECORDSTATE_RECORDING){
        audioRecord?.release()
        return false   //无权限
    }
    val bytes = ByteArray(1024)
    // Reads up to 1024 bytes; a negative error code or zero bytes read counts as denied.
    val result = audioRecord.read(bytes, 0, bytes.size)   //如果读取音频数据没有出现错误，就将其作为有权限
    if (result == AudioRecord.ERROR_INVALID_OPERATION || result<=0){
        audioRecord.stop()
        audioRecord.release()
        return false   //无权限
    }
    // Already stopped means nothing needs stopping; the recorder is still released here as on
    // the false paths.
    if (audioRecord.recordingState == AudioRecord.RECORDSTATE_STOPPED){  //  录音状态
        audioRecord.release()
        return true
    }
    // Reached while still recording, so the recorder is stopped before it is released.
    audioRecord.stop()
    audioRecord.release()
  return true

}
