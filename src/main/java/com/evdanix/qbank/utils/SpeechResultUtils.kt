/*
 * Turns one dictation result string into plain text; null or empty input gives an empty string
 * instead of an exception.
 */
package com.evdanix.qbank.utils

import org.json.JSONObject

/**
 * Text of an iFlytek dictation result (json: ws[].cw[0].w joined).
 */
object SpeechResultUtils {
    @JvmStatic
    fun parseResult(json: String?): String {
        if (json.isNullOrEmpty()) return ""
        val sb = StringBuilder()
        // A JSON error anywhere in here still returns the words appended before it.
        try {
            val ws = JSONObject(json).optJSONArray("ws") ?: return ""
            for (i in 0 until ws.length()) {
                val cw = ws.getJSONObject(i).optJSONArray("cw") ?: continue
                if (cw.length() > 0) sb.append(cw.getJSONObject(0).optString("w"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sb.toString()
    }
}
