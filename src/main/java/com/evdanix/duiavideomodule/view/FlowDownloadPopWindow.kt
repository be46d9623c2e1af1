/*
 * Makes a download wait for the network check: showAt asks NetworkUtils2 for wifi and either runs
 * the stored callback at once or shows a centred confirmation whose OK button runs it. If no
 * callback has been set, neither path does anything beyond closing the window.
 */
package com.evdanix.duiavideomodule.view

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.evdanix.duiavideomodule.R
import network.NetworkUtils2

/**
 * Asks before a lesson downloads over mobile data: "continue" runs the callback set with
 * [setRunoffCallback]. On wifi nothing is asked and the callback runs at once.
 */
class FlowDownloadPopWindow(private val activity: Activity) {
    private var runoffCallback: (() -> Unit)? = null
    private var popupWindow: PopupWindow? = null

    fun setRunoffCallback(callback: () -> Unit) {
        runoffCallback = callback
    }

    fun showAt(anchor: View) {
        if (NetworkUtils2.isWifiConnected(activity)) {
            runoffCallback?.invoke()
            return
        }
        // A new view and window are built on each call that reaches this point; popupWindow keeps
        // only the latest, so dismiss closes that one.
        val view = LayoutInflater.from(activity).inflate(R.layout.video_flow_download_pop, null)
        val window = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.setBackgroundDrawable(ColorDrawable(0))
        view.findViewById<View>(R.id.video_tv_fdp_cancel).setOnClickListener { window.dismiss() }
        // The window closes before the callback runs, so it is gone before the download work
        // starts.
        view.findViewById<View>(R.id.video_tv_fdp_ok).setOnClickListener {
            window.dismiss()
            runoffCallback?.invoke()
        }
        popupWindow = window
        window.showAtLocation(anchor, Gravity.CENTER, 0, 0)
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }
}
