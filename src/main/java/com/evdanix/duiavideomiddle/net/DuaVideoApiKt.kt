@file:JvmName("DuaVideoApiKt")

package com.evdanix.duiavideomiddle.net

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor
import kotlin.LazyThreadSafetyMode

/**
 * Service built on the signed Ai client; use it only for endpoints whose bodies are JSON objects.
 */
val aiApiService: ApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    AiDuaVideoApi.INSTANCE.getApi(ApiService::class.java)
}

/**
 * Service for the form endpoints, built on the first read and then shared.
 */
val apiService: ApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    DuaVideoApi.INSTANCE.getApi(ApiService::class.java)
}

/**
 * 题库日志
 * @return HttpLoggingInterceptor?
 */
fun QbankLogHttpInter(): HttpLoggingInterceptor? {
    val httpLoggingInterceptor =
        HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                Log.i("Qbank_Http", message)
            }
        })
    //包含请求信息和响应信息
    httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
    return httpLoggingInterceptor
}

/** The form endpoints' service (the shared [apiService]). */
@JvmName("formApiService")
fun getApiService(): ApiService = apiService

/** The JSON endpoints' service on the signed Ai client (the shared [aiApiService]). */
@JvmName("jsonApiService")
fun getAiApiService(): ApiService = aiApiService
