package com.evdanix.duiba.base_core.http.cache

import android.content.Context
import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * The http layer's response cache: every successful answer that passes [interceptor] is kept under
 * its URL and request parameters, so that a page whose request fails can show the last answer it
 * had (getCacheObject with the same URL and parameters).
 */
object HttpCacheHelper {

    private const val PREFS = "duiabang_http_cache"

    /** Keeps the body of each successful answer under the request's URL and parameters. */
    val interceptor = Interceptor { chain ->
        val request = chain.request()
        val params = LinkedHashMap<String, Any?>()
        val url = request.url()
        for (name in url.queryParameterNames()) {
            params[name] = url.queryParameter(name)
        }
        val body = request.body()
        if (body is FormBody) {
            for (i in 0 until body.size()) {
                params[body.name(i)] = body.value(i)
            }
        }
        val response: Response = chain.proceed(request)
        val responseBody = response.body()
        if (!response.isSuccessful || responseBody == null) {
            return@Interceptor response
        }
        val text = responseBody.string()
        val base = url.newBuilder().query(null).build().toString()
        putCache(base, params, text)
        response.newBuilder().body(ResponseBody.create(responseBody.contentType(), text)).build()
    }

    fun cacheKey(url: String, params: Map<String, Any?>?): String {
        val query = params.orEmpty().entries
            .sortedBy { it.key }
            .joinToString("&") { "${it.key}=${it.value ?: ""}" }
        return "$url?$query"
    }

    fun putCache(url: String, params: Map<String, Any?>?, json: String) {
        val context = appContext() ?: return
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(cacheKey(url, params), json).apply()
    }

    fun getCacheString(url: String, params: Map<String, Any?>?): String? {
        val context = appContext() ?: return null
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(cacheKey(url, params), null)
    }

    private fun appContext(): Context? = try {
        ApplicationHelper.mAppContext
    } catch (e: IllegalStateException) {
        null
    }

    /** The kept answer for this URL and these parameters parsed as the token's type, or null. */
    fun <T> getCacheObject(url: String, params: Map<String, Any?>?, typeToken: TypeToken<T>): T? {
        val json = getCacheString(url, params) ?: return null
        return try {
            Gson().fromJson<T>(json, typeToken.type)
        } catch (e: Exception) {
            null
        }
    }
}
