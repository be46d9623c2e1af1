/*
 * Builds Retrofit CoursesApi instances over one OkHttpClient kept in the companion object. That
 * client starts with only RequestInspector. manualInitial swaps in one that also logs full bodies,
 * and destroy clears it. Both make methods rebuild the client through manualInitial when it is
 * null, then create a fresh Retrofit and API object on every call. makeRequest adapts calls for
 * RxJava2 and makeLiveDataRequest for LiveData, and both pick the base URL from
 * AppInfo2.environmentCode.
 */
package com.android.duia.courses.net

import com.evdanix.signature.RequestInspector
import appinfo.AppInfo2
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class CourseHelper {
    companion object {

        /**
         * Until manualInitial runs, requests go through this client without the logging
         * interceptor.
         */
        private var client: OkHttpClient? = OkHttpClient.Builder()
            .addInterceptor(RequestInspector())
            .build()

        @JvmStatic
        fun manualInitial() {
            val logInterceptor = HttpLoggingInterceptor()
            // BODY logs request and response lines, headers and bodies.
            logInterceptor.level = HttpLoggingInterceptor.Level.BODY
            // Replaces the shared client; Retrofit instances built earlier keep the client they
            // were given.
            client = OkHttpClient.Builder()
                .addInterceptor(RequestInspector())
                .addInterceptor(logInterceptor)
                .build()
        }

        /**
         * After this, makeRequest and makeLiveDataRequest rebuild the client with logging.
         */
        @JvmStatic
        fun destroy() {
            client = null
        }

        @JvmStatic
        fun makeRequest(): CoursesApi {

            // This null check is what keeps the `client!!` below from throwing after destroy.
            if (client == null) {
                manualInitial()
            }

            return Retrofit.Builder()
                .addCallAdapterFactory(
                    RxJava2CallAdapterFactory.create()
                )
                .addConverterFactory(
                    GsonConverterFactory.create()
                )
                .client(client!!)
                .baseUrl(
                    // 按环境代码选择服务地址
                    when (AppInfo2.environmentCode()) {
                        // Code 193010 selects the rd host, 127474 selects the test host, and every
                        // other code falls to the https host.
                        193010 -> {
                            "http://api.rd.classroom.example/"
                        }
                        127474 -> {
                            "http://api.test.classroom.example/"
                        }
                        else -> "https://api.classroom.example/"
                    }
                )
                .build().create(CoursesApi::class.java)
        }

        /**
         * Like makeRequest, this rebuilds the client if destroy has cleared it.
         */
        @JvmStatic
        fun makeLiveDataRequest(): CoursesApi {
            if (client == null) {
                manualInitial()
            }

            // With this factory every CoursesApi method must return LiveData<…>; any other return
            // type makes the factory throw when that method is first called.
            return Retrofit.Builder()
                .addCallAdapterFactory(
                    LiveDataCallAdapterFactory()
                )
                .addConverterFactory(
                    GsonConverterFactory.create()
                )
                .client(client!!)
                .baseUrl(
                    when (AppInfo2.environmentCode()) {
                        // Repeats the mapping in makeRequest, so a host change must be made in
                        // both places.
                        193010 -> {
                            "http://api.rd.classroom.example/"
                        }
                        127474 -> {
                            "http://api.test.classroom.example/"
                        }
                        else -> "https://api.classroom.example/"
                    }
                )
                .build().create(CoursesApi::class.java)
        }
    }
}
