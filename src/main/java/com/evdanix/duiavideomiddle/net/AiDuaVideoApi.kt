/*
 * Configures the signed Ai client by filling BaseDuiaVideoNewWorkApi's two hooks. It adds a
 * response cache, a body-signing interceptor and a logger to the OkHttp builder, and Gson plus
 * RxJava2 adapters to Retrofit. INSTANCE is built once on first use and backs aiApiService.
 */
package com.evdanix.duiavideomiddle.net

import com.evdanix.duiavideomiddle.base.appContext
import com.evdanix.signature.RequestLogInspector
import com.google.gson.GsonBuilder
import java.io.File
import kotlin.LazyThreadSafetyMode
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class AiDuaVideoApi : BaseDuiaVideoNewWorkApi() {
    companion object {
        val INSTANCE: AiDuaVideoApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AiDuaVideoApi()
        }
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val cacheFile = File(appContext.cacheDir, "video_cache")
        val cache = Cache(cacheFile, (1024 * 1024 * 10).toLong())//缓存文件
        builder.cache(cache)
        // Application interceptors run in the order they are added, so AiRequestInspector rewrites
        // the body before RequestLogInspector sees the request.
        builder.addInterceptor(AiRequestInspector())
        builder.addInterceptor(RequestLogInspector())
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        return builder
    }
}
