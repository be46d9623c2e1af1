/*
 * Reacts to the system's audio-becoming-noisy broadcast by pausing the shared voice player and
 * posting a VoicePlayInfo event on EventBus.
 */
package com.evdanix.duiba.luntan.voiceplay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import org.greenrobot.eventbus.EventBus

class HeadsetDetectReceiver : BroadcastReceiver(){
    override fun onReceive(context: Context?, intent: Intent?) {

        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent?.action) {//耳机断开
            // Posts no event and does nothing when no player exists.
            DuiaVoicePlayer.instance.mediaplayer?.apply {
                pause()
                EventBus.getDefault().post(VoicePlayInfo())
            }
        }
    }
}
