/*
 * Creates CustomerServiceApi proxies for the advisor hosts over a companion-held OkHttpClient, and
 * assembles signed JSON parameter strings. As in CustomerServiceHelper, the client is built when
 * the companion loads and is rebuilt through manualInitial() only after destroy() nulls it.
 * createCommonParam() does not touch the client: it reads device, app and session values, signs
 * the map with HttpTool and serializes it with Gson.
 */
package com.example.duia_customerService.network

import com.blankj.utilcode.util.GsonUtils
import com.evdanix.signature.MD5
import appinfo.AppInfo2
import session.UserSession
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class CustomerServiceHelperForGuide {
    companion object{
        @JvmStatic
        fun makeRequest(): CustomerServiceApi {
            if (client == null) {
                manualInitial()
            }
            val builder: Retrofit.Builder = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
            val retrofit: Retrofit? = builder.client(client!!)
                .baseUrl(
                    when(AppInfo2.getEnvironment()){
                        /*测试环境*/
                        127474 -> "http://advisor.test.host.example/"
                        /*RD环境*/
                        193010 -> "http://advisor.rd.host.example/"
                        /*正式环境*/
                        else -> "https://advisor.host.example/"
                    }

                )
                .build()
            return retrofit!!.create(CustomerServiceApi::class.java)
        }

        private var client: OkHttpClient? = null

        init {
            // The load-time client has no interceptors, so requests go out with neither a
            // RequestInspector nor logging.
            client = OkHttpClient.Builder().build()
        }

        /**
         * 手动初始化 OkHttpClient
         */
        @JvmStatic
        fun manualInitial() {
            // A client rebuilt after destroy() adds body-level logging, still without a
            // RequestInspector.
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            client = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .build()
        }

        @JvmStatic
        fun destroy(){
            client = null
        }

        @JvmStatic
        fun createCommonParam(skuId:Int,position:String,scene:String):String{
            // MD5 of the device id joined with the current time in milliseconds, so calls made in
            // different milliseconds normally get different serial numbers.
            val serialNum = MD5.GetMD5Code(AppInfo2.getDeviceId() + System.currentTimeMillis())

            val deviceId = AppInfo2.getDeviceId()
            val appType = AppInfo2.getAppType()
            val channel = AppInfo2.getChannel()
            val mobile = UserSession.getMobile()

            // Mutable because signature and nonSign are added after signing; a blank mobile is
            // sent as "-1".
            val map = mutableMapOf<String,Any>(
                "action" to "5",
                "serialNum" to serialNum,
                "skuCode" to skuId,
                "deviceId" to deviceId,
                "platform" to "1",
                "appType" to appType,
                "channel" to channel,
                "scene" to scene,
                "position" to position,
                "mobile" to  mobile.ifBlank { "-1" },
                "wx" to "-1",
                "qq" to "-1"
            )
            // Computed before the next two puts, so signature and nonSign are not part of the
            // signed map.
            val signature = HttpTool.signature(map)
            map["signature"] = signature
            map["nonSign"] = ""

            // GsonUtils turns the map into one JSON object string, such as
            // {"action":"5",…,"nonSign":""}.
            return GsonUtils.toJson(map)
        }

    }

}
