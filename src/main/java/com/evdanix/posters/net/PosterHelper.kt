/*
 * Builds Retrofit PosterApi instances for two host families, course and ads, over one OkHttpClient
 * shared in the companion object. Each make call first creates the client through manualInitial if
 * it is absent. It then picks a base URL from AppInfo2.apiEnvironment() and builds a new Retrofit
 * with RxJava2 call adapters and Gson conversion. destroy clears the shared client, so the next
 * make call builds a new one.
 */
package com.evdanix.posters.net

import appinfo.AppInfo2
import com.evdanix.signature.RequestInspector
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class PosterHelper {
    companion object {
        /**
         * Shared by both make methods. It is null until manualInitial runs, and null again after
         * destroy.
         */
        private var client: OkHttpClient? = null

        /**
         * 海报模块主动销毁sdk内部的网络库。
         *
         */
        @JvmStatic
        fun destroy() {
            // PosterApi objects built earlier keep the old client. Only later make calls pick up a
            // freshly built one.
            client = null
        }

        /**
         * 生成课堂接口的[PosterApi]实例。
         * @return Rx形式的[PosterApi]对象
         */
        @JvmStatic
        fun makeDuiaRequest(): PosterApi {
            // manualInitial is evaluated only when client is null, and client!! below relies on
            // the assignment it makes.
            client ?: manualInitial()
            return Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).client(client!!).baseUrl(when(AppInfo2.apiEnvironment()){
                // The environment code selects the host: 127474 gives the test URL, 193010 the rd
                // URL, and any other value falls back to the https URL.
                127474-> {
                    "http://course.api.test.example/"
                }
                193010-> {
                    "http://course.api.rd.example/"
                }
                else-> {
                    "https://course.api.example/"
                }
            }).build().create(PosterApi::class.java)
        }

        /**
         * 生成广告接口的[PosterApi]实例。
         * @return Rx形式的[PosterApi]对象
         */
        @JvmStatic
        fun makeRequest(): PosterApi {
            client ?: manualInitial()

            // Same environment selection as makeDuiaRequest, applied to the ads hosts.
            return Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).client(client!!).baseUrl(when(AppInfo2.apiEnvironment()){
                127474-> {
                    "http://ads.api.test.example/"
                }
                193010-> {
                    "http://ads.api.rd.example/"
                }
                else-> {
                    "https://ads.api.example/"
                }
            }).build().create(PosterApi::class.java)
        }

        /**
         * 手动初始化网络客户端。
         */
        @JvmStatic
        fun manualInitial() {
            val loggingInterceptor = HttpLoggingInterceptor()
            // BODY logs headers and full bodies of both requests and responses.
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            // Application interceptors run in the order added, so the logger sees the request as
            // RequestInspector passed it on. callTimeout caps the whole call at 7 seconds, and
            // hostname checks defer to the platform default verifier.
            client = OkHttpClient.Builder()
                    .addInterceptor(RequestInspector())
                    .addInterceptor(loggingInterceptor)
                    .callTimeout(7, TimeUnit.SECONDS)
                    .hostnameVerifier(HostnameVerifier { hostname, session ->
                        HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
                    })
                    .build()
        }
    }
}
