package com.evdanix.xn

import android.content.Context
import java.util.UUID

/**
 * The customer-service chat's visitor id of this install: made once, then kept in the app's
 * preferences, so a user who is not logged in keeps one conversation.
 */
object MeiQiaUtil {
    private const val PREFS = "meiqia"
    private const val KEY_ID = "meiqia_id"

    @JvmStatic
    fun getMeiQiaId(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        var id = prefs.getString(KEY_ID, null)
        if (id.isNullOrEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "")
            prefs.edit().putString(KEY_ID, id).apply()
        }
        return id
    }
}
