package com.evdanix.duiavideomiddle.player

import android.widget.Toast

import com.blankj.utilcode.util.SPUtils
import com.evdanix.modulevideo.GSYVideoManager
import com.evdanix.modulevideo.listener.GSYMediaPlayerListener

class DuiaMediaPlayerListener(val videoPlayer: DuiaVideoPlayer) : GSYMediaPlayerListener {
    override fun onPrepared() {
        val gsyVideoManager = GSYVideoManager.instance()
        // mTmpManager is the player prepared for the switch; when it is null this callback does
        // nothing.
        val tmpManager = videoPlayer.mTmpManager
        if (tmpManager != null) {
            tmpManager.apply {
                // Playback restarts only when the switch was not force-stopped.
                if (!videoPlayer.isStopForce) {
                    this.start()
                }
                this.seekTo(videoPlayer.currentPositionWhenPlaying.toLong())
                // Listeners move over after the manager switch so the new player reports to the
                // same listeners as the old one.
                GSYVideoManager.changeManager(this)
                this.setLastListener(gsyVideoManager.lastListener())
                this.setListener(gsyVideoManager.listener())
                // The surface is detached from the old manager before it is attached to the new
                // one.
                gsyVideoManager?.setDisplay(null)
                this.setDisplay(videoPlayer.currentSurface)
            }
            //修改按键状态
            videoPlayer.changeUiToPlayingClear()
            videoPlayer.resolveChangedResult()
            // The old manager's player is released only after the new one owns the surface and the
            // listeners.
            gsyVideoManager.releaseMediaPlayer()

        }
    }

    override fun onAutoCompletion() {
    }

    override fun onCompletion() {
    }

    override fun onBufferingUpdate(percent: Int) {
    }

    override fun onSeekComplete() {
    }

    override fun onError(what: Int, extra: Int) {
        val tmpManager = videoPlayer.mTmpManager
        tmpManager?.releaseMediaPlayer()
        // Cleared here so resolveChangedResult leaves the playing url as it is.
        videoPlayer.mTmpManager = null
        // The result handling and the toast are posted because this callback may arrive off the UI
        // thread. The definition goes back to the one still playing.
        videoPlayer.post {
            videoPlayer.sourceType = videoPlayer.playingSourceType
            SPUtils.getInstance().put("EXTRA_INT_SOURCE", videoPlayer.playingSourceType)
            videoPlayer.resolveChangedResult()
            Toast.makeText(videoPlayer.context, "change Fail", Toast.LENGTH_LONG).show()
        }
    }

    override fun onInfo(what: Int, extra: Int) {
    }

    override fun onBackFullscreen() {
    }

    override fun onVideoResume(seek: Boolean) {
    }

    override fun onVideoResume() {
    }

    override fun onVideoPause() {
    }

    override fun onVideoSizeChanged() {
    }
}
