/*
 * Handles poster-click broadcasts by reading a JSON string from the intent's bundle, turning it
 * into a PosterBean with Gson and passing it to SSXPosterManager.onPosterClick.
 */
package com.evdanix.ssx.app_ssx.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evdanix.posters.model.PosterBean
import com.evdanix.ssx.app_ssx.utils.SSXPosterManager
import com.google.gson.GsonBuilder

/**
 * 描述：
 *广播形式进行通信
 */
class SSXPosterReceiver : BroadcastReceiver() {

    /**
     * Both fields are written only when a non-null intent arrives, so a call with a null intent
     * keeps whatever this instance stored before.
     */
    private var bundle: Bundle? = null

    private var action: String? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            bundle = intent.getBundleExtra("POSTER_BUNDLE_NAME")
            action = intent.action
        }
        if (action != null) {
            // Any other action is ignored; the click data must be a PosterBean JSON under
            // POSTER_CLICK_DATA.
            if (action == "POSTER_CLICK_ACTION") {
                val clickData = bundle?.getString("POSTER_CLICK_DATA")
                val data = GsonBuilder().create().fromJson(clickData, PosterBean::class.java)
                SSXPosterManager.onPosterClick(context!!, data)
            }
        }
    }
}
