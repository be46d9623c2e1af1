/*
 * Builds and caches one Retrofit per base URL, and hands out API proxies from it.
 * createBaseService checks the cache under a class lock, builds the OkHttp client and Retrofit on
 * a miss, and then creates the proxy. The client runs the shared cache, RequestInspector and
 * RequestLogInspector interceptors, then a local one that rewrites resInfo in the JSON before Gson
 * parses it.
 */
package com.evdanix.clockin.http

import com.evdanix.duiba.base_core.http.cache.HttpCacheHelper
import com.evdanix.signature.RequestInspector
import com.evdanix.signature.RequestLogInspector
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * description ：打卡http服务生产工厂
 */
class ClockHttpServerFactory {
    companion object {
        /**
         * Cache keyed by base URL string; createBaseService reads and writes it only while holding
         * the class lock.
         */
        var mRetrofits: HashMap<String, Retrofit>? = HashMap()

        var readTimeNormal: Long = 10000//10s

        /**
         * The timeout only applies when the Retrofit for baseUrl is first built; a later call with
         * the same baseUrl and another timeout reuses the existing client.
         */
        fun <T> createBaseService(baseUrl: String, apiClass: Class<T>, timeout: Long = readTimeNormal): T {
            var retrofit: Retrofit? = null
            // Check and insert share one lock, so two threads asking for the same new baseUrl
            // build only one Retrofit.
            synchronized(ClockHttpServerFactory::class) {
                if (mRetrofits?.get(baseUrl) == null) {
                    try {

                        val gson = GsonBuilder().create()
                        val okHttpClient = OkHttpClient.Builder()
                                .addInterceptor(HttpCacheHelper.interceptor)
                                .addInterceptor(RequestInspector())
                                .addInterceptor(RequestLogInspector())
                                .addInterceptor(object : Interceptor {
                                    // Added last, so this interceptor sits nearest the network,
                                    // and the earlier interceptors receive its rewritten response.
                                    // string() consumes the body, so a new ResponseBody has to be
                                    // built.
                                    override fun intercept(chain: Interceptor.Chain?): Response {
                                        val request = chain?.request()

                                        val response = chain?.proceed(request)
                                        val responseBody = response?.body()
                                        val body = responseBody!!.string()

                                        var s = body

                                        // Only a resInfo that closes its object is matched:
                                        // {"code":0,"resInfo":-1} becomes
                                        // {"code":0,"resInfo":null}, but a resInfo followed by
                                        // another field is left as it is.
                                        if (s.contains("resInfo\":-1}")) {
                                            s = s.replace("resInfo\":-1}", "resInfo\":null}")
                                        }

                                        if (s.contains("resInfo\":\"\"}")) {
                                            s = s.replace("resInfo\":\"\"}", "resInfo\":null}")
                                        }

                                        val newResponseBody = ResponseBody.create(responseBody.contentType(), s)
                                        val newResponse = response!!.newBuilder().body(newResponseBody).build()
                                        return newResponse

                                    }

                                })
                                .readTimeout(timeout, TimeUnit.MILLISECONDS)//读取
                                .connectTimeout(timeout, TimeUnit.MILLISECONDS)//链接超时
                                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                                .build()
                        val newRetrofit = Retrofit.Builder()
                                .baseUrl(baseUrl)
                                .client(okHttpClient)
                                .addConverterFactory(GsonConverterFactory.create(gson))
                                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                .build()

                        mRetrofits?.put(baseUrl, newRetrofit!!)

                    } catch (e: Exception) {
                        // A failed build is printed and not cached, so the next call for this
                        // baseUrl tries to build again.
                        e.printStackTrace()
                    }
                }
                // Read inside the lock, so it cannot race with a put from another thread.
                retrofit = mRetrofits?.get(baseUrl)
            }

            // Retrofit.create makes a new proxy on each call; only the Retrofit and its client are
            // shared.
            return retrofit!!.create(apiClass)
        }
    }
}
