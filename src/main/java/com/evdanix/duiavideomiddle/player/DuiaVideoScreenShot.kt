package com.evdanix.duiavideomiddle.player

import android.graphics.Bitmap
import android.graphics.Canvas

/**
 * Takes a picture of the player. In full screen the share window opens on it directly
 * ([onFull]); otherwise it is handed to [onShot] (saved, with a preview to share from).
 */
object DuiaVideoScreenShot {
    @JvmStatic
    fun getScreenShot(player: DuiaVideoPlayer, onFull: (Bitmap) -> Unit, onShot: (Bitmap) -> Unit) {
        val bitmap = drawView(player) ?: return
        if (player.isIfCurrentIsFullscreen) onFull(bitmap) else onShot(bitmap)
    }

    private fun drawView(player: DuiaVideoPlayer): Bitmap? {
        if (player.width <= 0 || player.height <= 0) return null
        val bitmap = Bitmap.createBitmap(player.width, player.height, Bitmap.Config.ARGB_8888)
        player.draw(Canvas(bitmap))
        return bitmap
    }
}
