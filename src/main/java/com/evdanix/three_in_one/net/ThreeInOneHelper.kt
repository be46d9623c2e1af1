/*
 * Builds Retrofit service proxies for four backend hosts, all sharing one lazily created
 * OkHttpClient held in the companion object. Each factory method first makes sure that client
 * exists, then picks a base URL from AppInfo2.getEnvironment(): http hosts for the two listed
 * codes and https for any other value. Only the UnifyApi proxy is cached, while the three
 * ThreeInOneApi factories build a fresh Retrofit instance on every call. After destroy, the next
 * factory call builds a new client, but a cached UnifyApi keeps the client it was built with.
 */
package com.evdanix.three_in_one.net

import com.evdanix.signature.RequestInspector
import appinfo.AppInfo2
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ThreeInOneHelper {
    companion object {
        /**
         * Built once by makeUnifyApi and reused afterwards; destroy does not clear it.
         */
        private var unifyApi: UnifyApi? = null
        /**
         * Shared by every factory method; null until manualInitial runs, and null again after
         * destroy.
         */
        private var client: OkHttpClient? = null

        @JvmStatic
        fun destroy() {
            // Only the client reference is dropped; proxies already returned still hold the old
            // client.
            client = null
        }

        @JvmStatic
        fun manualInitial() {
            // BODY level logs headers plus full request and response bodies.
            val logInterceptor = HttpLoggingInterceptor()
            logInterceptor.level = HttpLoggingInterceptor.Level.BODY
            // OkHttp runs application interceptors in the order added, so the logger sees each
            // request after RequestInspector has handled it; the 7-second call timeout bounds the
            // whole call rather than a single read.
            client = OkHttpClient.Builder()
                .addInterceptor(RequestInspector())
                .addInterceptor(logInterceptor)
                .callTimeout(7, TimeUnit.SECONDS)
                .build()
        }

        /**
         * 统一接口
         */
        @JvmStatic
        fun makeUnifyApi(): UnifyApi {
            // Creates the client on demand, so callers need not call manualInitial first.
            if (client == null) {
                manualInitial()
            }
            // The base URL is fixed on first use, so a later change of environment code does not
            // reach the cached proxy.
            if (unifyApi == null) {
                val r = Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client!!)
                    .baseUrl(
                        // 127474: test environment, 193010: rd environment, anything else: release
                        when (AppInfo2.getEnvironment()) {
                            127474 -> "http://unify.api.test.school.example"
                            193010 -> "http://unify.api.rd.school.example"
                            else -> "https://unify.api.school.example"
                        }
                    )
                    .build()
                unifyApi = r.create(UnifyApi::class.java)
            }
            return unifyApi!!
        }


        @JvmStatic
        fun makeRequest(): ThreeInOneApi {
            if (client == null) {
                manualInitial()
            }
            // Unlike makeUnifyApi, this builds a new Retrofit and proxy on each call, so the
            // environment code is read every time.
            val r = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client!!)
                .baseUrl(
                    when (AppInfo2.getEnvironment()) {
                        127474 -> "http://ketang.api.test.school.example/"
                        193010 -> "http://ketang.api.rd.school.example/"
                        else -> "https://ketang.api.school.example/"
                    }
                )
                .build()
            return r.create(ThreeInOneApi::class.java)
        }

        @JvmStatic
        fun makeGuideRequest(): ThreeInOneApi {
            if (client == null) {
                manualInitial()
            }
            // Same per-call building as makeRequest, against the guide hosts.
            val r = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client!!)
                .baseUrl(
                    when (AppInfo2.getEnvironment()) {
                        127474 -> "http://guide.api.test.school.example"
                        193010 -> "http://guide.api.rd.school.example"
                        else -> "https://guide.api.school.example"
                    }
                )
                .build()
            return r.create(ThreeInOneApi::class.java)
        }


        @JvmStatic
        fun makeBangRequest(): ThreeInOneApi {
            if (client == null) {
                manualInitial()
            }
            // Same per-call building, against the bang hosts.
            val r = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client!!)
                .baseUrl(
                    when (AppInfo2.getEnvironment()) {
                        127474 -> "http://bang.test.school.example/"
                        193010 -> "http://bang.rd.school.example/"
                        else -> "https://bang.school.example/"
                    }
                )
                .build()
            return r.create(ThreeInOneApi::class.java)
        }
    }
}
