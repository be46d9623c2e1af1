/*
 * Assembles a Retrofit service. getApi builds an OkHttp client and lets the subclass add a cache
 * and interceptors, then lets it add converters and call adapters before creating the proxy. Each
 * call builds a fresh client.
 */
package com.evdanix.duiavideomiddle.net

import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class BaseDuiaVideoNewWorkApi {
    private fun getOkHttpClient(): OkHttpClient {
        val builder=OkHttpClient.Builder()
         // with(builder) runs before setHttpClientBuilder, so the host-switching interceptor
         // precedes those the subclass adds.
         val build=RetrofitUrlManager.getInstance().with(builder)
        setHttpClientBuilder(builder)
              return build.build()
    }

    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder
    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder
    fun <T> getApi(serviceClass: Class<T>): T {
        val builder = Retrofit.Builder()
            .baseUrl(UrlManager.keTangUrl)
            .client(getOkHttpClient())
        return setRetrofitBuilder(builder).build().create(serviceClass)
    }
}
