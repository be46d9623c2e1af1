/*
 * Exposes one JavaScript-callable method. interactiveFun parses the given JSON string, which
 * throws JSONException if malformed. When the type field equals 36, it passes the data string with
 * the stored context to AlibcTradeUtils.openTaboBykouling.
 */
package com.evdanix.teach_material.ui

import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface

import com.evdanix.posters.utils.AlibcTradeUtils

import org.json.JSONException
import org.json.JSONObject

class TMSupportJs constructor(private val context: Context) {


    @JavascriptInterface
    @Throws(JSONException::class)
    fun interactiveFun(json: String) {
        Log.e("poster", "interactiveFun :" + json)
        val jsonObject = JSONObject(json)
        if (jsonObject.optInt("type") == 36) {
            val goodsKouLing = jsonObject.optString("data")
            AlibcTradeUtils.openTaboBykouling(context, goodsKouLing)
        }
    }
}
