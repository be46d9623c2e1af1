package com.evdanix.duiavideomiddle.utils.floatUtil

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.evdanix.duiavideomiddle.view.FloatPlayerView
import com.evdanix.modulevideo.GSYVideoWindowManager

/**
 * The floating window over other apps (needs the overlay permission): holds the window player.
 */
object FloatWindowUtil {
    private var windowView: FloatPlayerView? = null

    /** The window's content (FloatPlayerView) that holds the player, while the window shows. */
    @JvmStatic
    fun floatView(): FloatPlayerView? = windowView

    /** Shows the player in the window; false without the overlay permission. */
    @JvmStatic
    fun show(context: Context, player: View): Boolean {
        if (windowView != null && player.parent === windowView) return true
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(context)) return false
        release()
        val wm = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val density = context.resources.displayMetrics.density
        val params = WindowManager.LayoutParams(
            (240 * density).toInt(), (135 * density).toInt(),
            if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.END or Gravity.BOTTOM
        (player.parent as? android.view.ViewGroup)?.removeView(player)
        val view = FloatPlayerView(context)
        view.addView(player)
        wm.addView(view, params)
        windowView = view
        return true
    }

    /** Takes the window away (the player goes back to the app). */
    @JvmStatic
    fun release() {
        val view = windowView ?: return
        windowView = null
        val wm = view.context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        try {
            wm.removeView(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Closes the window and its playback. */
    @JvmStatic
    fun dismiss() {
        release()
        GSYVideoWindowManager.instance().currentWindowPlayer?.releaseVideos()
        GSYVideoWindowManager.instance().currentWindowPlayer = null
    }
}
