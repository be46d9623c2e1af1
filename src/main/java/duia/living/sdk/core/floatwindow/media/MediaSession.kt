/*
 * Holds app-wide audio focus for playback. requestAudioFocus fetches the AudioManager lazily and
 * asks for permanent focus on the music stream. abandonAudioFocus gives focus back and clears the
 * manager, so the next request fetches it again. Both calls use the one shared listener, because
 * abandoning focus must pass the same listener that requested it.
 */
package duia.living.sdk.core.floatwindow.media

import android.content.Context
import android.media.AudioManager
import android.util.Log
import com.evdanix.tool_core.helper.AppContextHelper
import duia.living.sdk.core.utils.LivingJumpAppUtils

object MediaSession {
    private var mAudioMgr: AudioManager? = null
    private  var mAudioFocusChangeListener: AudioManager.OnAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> Log.e("MediaSession", "(onAudioFocusChange:" + Thread.currentThread().stackTrace[2].lineNumber + ") " + "获取焦点")
            // Only permanent loss reacts here: it closes live and recorded playback, then releases
            // focus. Transient losses fall through the when and are ignored.
            AudioManager.AUDIOFOCUS_LOSS -> {
                Log.e("MediaSession", "(onAudioFocusChange:" + Thread.currentThread().stackTrace[2].lineNumber + ") " + "失去焦点")
                LivingJumpAppUtils.closeLivingAndRecord()
                abandonAudioFocus()
            }
        }
    }

    fun abandonAudioFocus() {
        if (mAudioMgr != null) {
            Log.e("MediaSession", "(requestAudioFocus:" + Thread.currentThread().stackTrace[2].lineNumber + ") " + "Abandon audio focus")
            mAudioMgr?.abandonAudioFocus(mAudioFocusChangeListener)
            mAudioMgr = null
        }
    }

    fun requestAudioFocus() {
        if (mAudioMgr == null) {
            mAudioMgr = AppContextHelper.getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
        if (mAudioMgr != null) {
            Log.e("MediaSession", "(requestAudioFocus:" + Thread.currentThread().stackTrace[2].lineNumber + ") " + "Request audio focus")
            val granted = mAudioMgr!!.requestAudioFocus(mAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
            // A refused request is only logged, and playback is not stopped.
            if (granted != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                Log.e("MediaSession", "(requestAudioFocus:" + Thread.currentThread().stackTrace[2].lineNumber + ") request audio focus fail. " + granted)
            }
        }
    }
}
