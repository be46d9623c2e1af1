/*
 * Creates CustomerServiceApi proxies through Retrofit, using RxJava2 call adapters and Gson
 * conversion, over one OkHttpClient kept in the companion object. That client is built when the
 * companion loads; after destroy() clears it, the next makeRequest() rebuilds it through
 * manualInitial(). Each call builds a new Retrofit whose base URL depends on the environment value
 * at that moment.
 */
package com.example.duia_customerService.network

import com.evdanix.signature.RequestInspector
import appinfo.AppInfo2
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class CustomerServiceHelper {

    companion object{
        @JvmStatic
        fun makeRequest():CustomerServiceApi{
            // Only true after destroy(), because the init block has already set a client.
            if (client == null) {
                manualInitial()
            }
            val builder: Retrofit.Builder = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
            // Any environment value other than the two listed falls through to the https host.
            val retrofit: Retrofit? =  builder.client(client!!)
                .baseUrl(when(AppInfo2.getEnvironment()){
                    /*测试环境*/
                    127474 -> "http://assistant.test.host.example/"
                    /*RD环境*/
                    193010 -> "http://assistant.rd.host.example/"
                    /*正式环境*/
                   else -> "https://assistant.host.example/"
                }
                )
                .build()
           return retrofit!!.create(CustomerServiceApi::class.java)
        }
        private var client: OkHttpClient? = null

        /**
         * Runs after the property initializer above, so this client replaces the null; swapping
         * their order would leave client null at load.
         */
        init {
            client = OkHttpClient.Builder().addInterceptor(RequestInspector()).build()
        }

        /**
         * 手动初始化 OkHttpClient
         */
        @JvmStatic
        fun manualInitial() {
            // Rebuilt clients log full request and response bodies, unlike the one made at load.
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            client = OkHttpClient.Builder()
                .addInterceptor(RequestInspector())
                .addInterceptor(loggingInterceptor)
                .build()
        }

        @JvmStatic
        fun destroy(){
            client = null
        }
    }
}
