/*
 * Receives speech-recognition callbacks from the iFlytek SDK and writes the recognized text into
 * the answer fragment's input box. Each result is parsed and appended. On the final result or on
 * an error, the fragment restores its input view and releases the recognizer. The volume, begin,
 * end and event callbacks only log.
 */
package com.evdanix.qbank.ui.answer

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.evdanix.qbank.utils.SpeechResultUtils
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError

class XunfeiRecognizerListener(private val fragment: QbankAnswerFragment) : RecognizerListener {

    override fun onVolumeChanged(volume: Int, data: ByteArray?) {
        Log.e("SpeechRecognizer", "onVolumeChanged i = $volume")
    }

    override fun onBeginOfSpeech() {
        Log.e("SpeechRecognizer", "onBeginOfSpeech")
    }

    override fun onEndOfSpeech() {
        Log.e("SpeechRecognizer", "onEndOfSpeech")
    }

    override fun onResult(result: RecognizerResult?, isLast: Boolean) {
        val str = SpeechResultUtils.parseResult(result?.resultString)
        Log.e("SpeechRecognizer", str)
        // The text is appended rather than replaced, so successive partial results build up, and
        // the selection at the text length moves the cursor to the end.
        fragment.select_layout.getEt().append(str)
        fragment.select_layout.getEt().setSelection(fragment.select_layout.getEt().text.toString().length)
        // Only the last chunk ends the session, so earlier chunks leave the recognizer running.
        if (isLast) {
            fragment.changeSpeechInputViewFinish()
            fragment.destroyAsr()
        }
    }

    override fun onError(error: SpeechError?) {
        // The error path does the same cleanup as a final result, after showing a retry toast.
        Toast.makeText(fragment.context, "语音识别失败，请重试", Toast.LENGTH_SHORT).show()
        fragment.changeSpeechInputViewFinish()
        fragment.destroyAsr()
        Log.e("SpeechRecognizer", "onError" + error?.errorCode + "," + error?.errorDescription + " , " + error?.message)
    }

    override fun onEvent(i: Int, i1: Int, i2: Int, bundle: Bundle?) {
        Log.e("SpeechRecognizer", "onEvent i=$i, i1 = $i1 , i2 = $i2")
    }
}
