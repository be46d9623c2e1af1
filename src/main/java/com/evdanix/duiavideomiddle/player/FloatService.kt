package com.evdanix.duiavideomiddle.player

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.evdanix.duiavideomiddle.utils.floatUtil.FloatWindowUtil
import com.evdanix.modulevideo.GSYVideoWindowManager

/**
 * Keeps the floating window of the window player while the app is in the background: it shows
 * the window and starts its player when started and closes it when stopped.
 */
class FloatService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val player = GSYVideoWindowManager.instance().currentWindowPlayer
        if (player == null || !FloatWindowUtil.show(this, player)) {
            stopSelf()
            return START_NOT_STICKY
        }
        player.startPlayLogic()
        return START_STICKY
    }

    override fun onDestroy() {
        FloatWindowUtil.release()
        super.onDestroy()
    }
}
