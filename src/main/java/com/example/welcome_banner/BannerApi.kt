/*
 * Two ad calls are declared as RxJava2 Observables wrapping BaseModle, and the companion builds
 * the Retrofit clients for them and for EventService and StatService. getInstance keeps one
 * BannerApi for the process, so the context passed on its first call fixes the base URL. The other
 * two getters build a new client on every call.
 */
package com.example.welcome_banner

import android.content.Context
import com.example.ad_banner.ADBanner
import com.evdanix.net.SignInterceptor
import com.google.gson.GsonBuilder
import io.reactivex.Observable
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The ad places of an sku and the click record, on the api host of the module's environment
 * ([UrlConfig.getApiBaseUrl]).
 */
interface BannerApi {

    @GET("appBack/getAdBanners")
    fun getADBanners(@Query("resKey") resKey: Int,
                     @Query("position") position: Int,
                     @Query("version") version: Int): Observable<BaseModle<List<ADBanner>>>

    @FormUrlEncoded
    @POST("appBack/recordAdClick")
    fun recordADClick(@Field("adId") adId: Long): Observable<BaseModle<Any>>

    companion object {
        // Volatile lets the unlocked first read in getInstance see an instance that was written
        // inside the lock.
        @Volatile
        private var instance: BannerApi? = null

        @JvmStatic
        fun getEventService(context: Context): EventService = retrofit(context).create(EventService::class.java)

        @JvmStatic
        fun getStatService(context: Context): StatService = retrofit(context).create(StatService::class.java)

        // There is no Rx call adapter here, so EventService and StatService methods must use
        // Retrofit's built-in return types such as Call.
        private fun retrofit(context: Context): Retrofit = Retrofit.Builder()
            .baseUrl(UrlConfig.getApiBaseUrl(context))
            .client(OkHttpClient.Builder().addInterceptor(SignInterceptor()).build())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()

        @JvmStatic
        fun getInstance(context: Context): BannerApi {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a client.
            return instance ?: synchronized(this) {
                instance ?: Retrofit.Builder()
                    .baseUrl(UrlConfig.getApiBaseUrl(context))
                    .client(OkHttpClient.Builder().addInterceptor(SignInterceptor()).build())
                    .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(BannerApi::class.java)
                    .also { instance = it }
            }
        }
    }
}
