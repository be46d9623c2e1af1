/*
 * Creates Retrofit clients for AcqAPI over one shared OkHttpClient. The client starts with only
 * RequestInspector. After destroy() clears it, the next makeRequest rebuilds it through
 * manualInitial, which also adds body-level logging.
 */
package com.example.duia_customerService.acq

import com.evdanix.signature.RequestInspector

import appinfo.AppInfo2

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class AcqServiceHelper {
    companion object {
        private var client: OkHttpClient? = OkHttpClient.Builder().addInterceptor(RequestInspector()).build()


        @JvmStatic
        fun destroy() {
            client = null
        }

        @JvmStatic
        fun makeRequest(): AcqAPI {
            if (client == null) manualInitial()
            val builder = Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
            // 127474 为测试环境
            return builder.client(client!!).baseUrl(
                    if (AppInfo2.getEnvironment() == 127474)
                        "http://course-api.test.example/"
                    else
                        "https://course-api.example/").build().create(AcqAPI::class.java)
        }

        @JvmStatic
        fun manualInitial() {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            // This replaces the client outright, so calling it without destroy() also discards the
            // earlier client.
            client = OkHttpClient.Builder().addInterceptor(RequestInspector())
                    .addInterceptor(interceptor)
                    .build()
        }
    }
}
