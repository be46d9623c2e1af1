/*
 * Builds Retrofit service proxies for a base URL string and timeout, caching one Retrofit per
 * "baseType#timeout" key in the companion map. createBaseService holds a lock on the HttpServer
 * class while it checks the map. On a miss it builds an OkHttp client with a fixed interceptor
 * chain and the given read, connect and write timeouts, then stores the Retrofit. It then creates
 * the requested interface from the stored entry. An inline interceptor rewrites a trailing resInfo
 * of -1 or "" to JSON null before Gson parses the body.
 */
package com.evdanix.duiba.base_core.http

import android.util.Log
import com.evdanix.signature.RequestLogInspector
import com.evdanix.signature.RequestInspector
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class HttpServer {
    companion object{
        /**
         * Keyed by the base string and the timeout joined with "#", so one base used with 10000
         * and with 120000 ms gets two separate Retrofit instances.
         */
        var mRetrofits: HashMap<String, Retrofit>? = HashMap()
        var readTimeNormal=10000L
        /**
         * 2 * 60000 = 120000 ms. It sets the client timeouts, and createBaseService also compares
         * the timeout against it when choosing the base URL.
         */
        var readTimeSendTopic= 2 * 60000L
        var NO_PAGING_IS_REQUIRED_SIZE = 1000
            private set
        /**
         * Each baseType and timeout pair gets its own client.
         */
        fun <T> createBaseService(baseType: String, domainInterFace: Class<T>, timeout: Long =readTimeNormal):T {
            // Lookup, build and create all run under one class-wide lock, so two threads asking
            // for the same key cannot both build a client. The block's last expression is the
            // method's return value.
            return synchronized(HttpServer::class){
                // The key must be built identically here, at the put and at the final get.
                if (mRetrofits?.get("$baseType#$timeout") == null) {
                    // A failed build is only printed and the key stays absent, so a later call
                    // with the same pair tries the build again.
                    try {
                        val gson = GsonBuilder().create()
                        // Application interceptors run in the order added, with the first
                        // outermost. The resInfo rewriter therefore sits nearest the network, and
                        // the cache, RequestInspector and RequestLogInspector interceptors all
                        // receive the rewritten body. Stetho is a network interceptor and runs
                        // below all of them.
                        val httpClient = OkHttpClient
                                .Builder()
                                .addInterceptor(com.evdanix.duiba.base_core.http.cache.HttpCacheHelper.interceptor)
                                .addNetworkInterceptor(StethoInterceptor())
                                .addInterceptor(RequestInspector())
                                .addInterceptor(RequestLogInspector())
                                .addInterceptor(object : Interceptor{
                                    override fun intercept(chain: Interceptor.Chain?): Response {
                                        val request = chain?.request()
                                        val response = chain?.proceed(request)
                                        val body = response?.body()
                                        //resInfo为-1或""时（没有返回值）替换为null
                                        var string:String = body!!.string()
                                        // Matches only resInfo as the last field of an object:
                                        // {"code":0,"resInfo":-1} becomes
                                        // {"code":0,"resInfo":null}. A resInfo followed by other
                                        // fields is left unchanged.
                                        if(string.contains("resInfo\":-1}")){
                                            string= string.replace("resInfo\":-1}","resInfo\":null}")
                                        }
                                        // Same rule for an empty string: ..."resInfo":""} becomes
                                        // ..."resInfo":null}.
                                        if(string.contains("resInfo\":\"\"}")){
                                            string=string.replace("resInfo\":\"\"}","resInfo\":null}")
                                        }
                                        // string() consumed the original body, so the edited text
                                        // needs a new body with the same content type to be
                                        // readable downstream.
                                        val newResponseBody = ResponseBody.create(body.contentType(), string)
                                        // Keeps the status, headers and request of the network
                                        // response and swaps only the body.
                                        val newResponse = response!!.newBuilder().body(newResponseBody).build()
                                        return newResponse
                                    }

                                })
                                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                                .connectTimeout(timeout,
                                        TimeUnit.MILLISECONDS)
                                .writeTimeout(timeout,
                                        TimeUnit.MILLISECONDS).build()

                        Log.e("time",timeout.toString())
                        Log.e("time",baseType)
                        val baseurl:String ="$baseType"
                        // With the send-topic timeout, the Bang API base URL replaces baseType.
                        val baseUrl:String = if(timeout==readTimeSendTopic)
                            HttpUrlUtils.baseUrl
                        else
                            baseurl
                        Log.e("time",baseUrl)
                        // Retrofit's baseUrl rejects a URL that does not end in "/", and that
                        // exception lands in the catch below.
                        val retrofit = Retrofit.Builder().baseUrl(baseUrl)
                                .client(httpClient)
                                .addConverterFactory(GsonConverterFactory.create(gson))
                                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                .build()
                        // Stored under the original baseType key even when the URL came from
                        // HttpUrlUtils, so later calls with the same pair reuse this instance.
                        mRetrofits?.put("$baseType#$timeout", retrofit)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Runs inside the lock; it relies on the entry stored above and is never removed.
                mRetrofits?.get("$baseType#$timeout")!!.create(domainInterFace)
            }
        }
    }

}
