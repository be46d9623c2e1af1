/*
 * Configures the form client behind apiService. It uses the same cache and converters as
 * AiDuaVideoApi, but its requests pass through RequestInspector, RequestLogInspector and a
 * body-level HTTP logger instead of the JSON signer. INSTANCE is created once, under a lock, on
 * first access.
 */
package com.evdanix.duiavideomiddle.net

import com.evdanix.duiavideomiddle.base.appContext
import com.evdanix.signature.RequestInspector
import com.evdanix.signature.RequestLogInspector
import com.google.gson.GsonBuilder
import java.io.File
import kotlin.LazyThreadSafetyMode
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class DuaVideoApi : BaseDuiaVideoNewWorkApi() {
    companion object {
        val INSTANCE: DuaVideoApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DuaVideoApi()
        }
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val cacheFile = File(appContext.cacheDir, "video_cache")
        // Cap: 1024 * 1024 * 10 = 10,485,760 bytes.
        val cache = Cache(cacheFile, (1024 * 1024 * 10).toLong())//缓存文件
        builder.cache(cache)
        builder.addInterceptor(RequestInspector())
        builder.addInterceptor(RequestLogInspector())
        // QbankLogHttpInter logs full request and response headers and bodies under the Qbank_Http
        // Logcat tag.
        builder.addInterceptor(QbankLogHttpInter())
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        return builder
    }
}
