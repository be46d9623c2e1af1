package duia.living.sdk.core.floatwindow.record

import duia.living.sdk.core.utils.ForegroundCallbacks

/**
 * The replay's float window pauses when the app goes to the background and plays on when it
 * comes back, while the window is shown.
 */
class InitForegroundListener : ForegroundCallbacks.Listener {
    private var pausedByBackground = false

    override fun onBecameForeground() {
        if (pausedByBackground && RecordCCKitControl.isShow) {
            RecordCCKitControl.player?.start()
        }
        pausedByBackground = false
    }

    override fun onBecameBackground() {
        val player = RecordCCKitControl.player ?: return
        if (RecordCCKitControl.isShow && player.isPlaying) {
            player.pause()
            pausedByBackground = true
        }
    }
}
